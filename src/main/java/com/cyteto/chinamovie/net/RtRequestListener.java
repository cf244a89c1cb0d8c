/*
 * Request operations exposed by the network helper. Each takes a JSON request string, a url, an
 * httpFlag and a callback for the parsed result.
 */
package com.cyteto.chinamovie.net;

public interface RtRequestListener {
    void getVideoList(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback);
    void sendVideoViewCount(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback);
    void getRecommendList(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback);
    void getSearchList(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback);
    /**
     * Its helper implementation parses a response shape different from getSearchList.
     */
    void getSearchList1(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback);
    void sendAppName(String jsonStar, String url, int httpFlag, RtResultCallbackListener resultCallback);
}
