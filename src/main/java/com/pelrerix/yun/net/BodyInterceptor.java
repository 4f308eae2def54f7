/*
 * Rewrites each outgoing request into a form POST that keeps its original form fields and adds the
 * stored user id, token and install channel. Fields of a form body are copied through as they are;
 * any other body is dropped, so such a request leaves with only the three added fields.
 */
package com.pelrerix.yun.net;

import com.pelrerix.yun.MyApplication;
import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored user id and token and the install channel to every form request.
 */
public class BodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        FormBody.Builder builder = new FormBody.Builder();
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                // addEncoded keeps the already encoded pairs as they are, so they are not encoded
                // a second time.
                builder.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
        }
        builder.add("uid", SPUtils.getInstance().getString("USER_ID"))
                .add("token", SPUtils.getInstance().getString("USER_TOKEN"))
                .add("channel", String.valueOf(MyApplication.getChannel()));
        return chain.proceed(request.newBuilder().post(builder.build()).build());
    }
}
