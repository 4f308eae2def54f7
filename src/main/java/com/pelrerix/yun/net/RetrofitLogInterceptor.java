package com.pelrerix.yun.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its answer. The answer is peeked, so the caller still reads the whole body.
 */
public class RetrofitLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Buffer buffer = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(buffer);
        }
        Log.d("http", request.method() + " " + request.url() + " " + buffer.readUtf8());
        Response response = chain.proceed(request);
        Log.d("http", response.code() + " " + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
