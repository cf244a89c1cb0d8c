/*
 * OkHttp interceptor that logs each exchange under a tag chosen by the caller and returns the
 * response unchanged.
 */
package com.cyteto.chinamovie.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request with its body and, when showResponse is set, the response body, which it
 * leaves unread for the caller.
 */
public class LoggerInterceptor implements Interceptor {
    private String tag;
    private boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            // The body is copied into a buffer to be read, and the request then proceeds with its
            // original body. This works for bodies that can be written more than once, as
            // in-memory bodies can.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(tag, request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        if (showResponse) {
            // With a limit of Long.MAX_VALUE, peekBody copies the whole response into memory,
            // however large.
            Log.d(tag, response.code() + " " + response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
