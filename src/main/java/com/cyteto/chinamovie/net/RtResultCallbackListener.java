/*
 * Receives a request's result object with a tag, or an error signal.
 */
package com.cyteto.chinamovie.net;

public interface RtResultCallbackListener<T> {
   void onCompleted(T obj,int tag);

   void onErr();
}
