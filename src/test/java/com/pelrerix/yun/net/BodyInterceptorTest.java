/*
 * Checks that BodyInterceptor keeps a form request's own fields and adds the stored user id and
 * token as uid and token, plus a channel field. A second interceptor placed after it reads the
 * form as it would go out and answers by itself, so no request reaches the network.
 */
package com.pelrerix.yun.net;

import static org.junit.Assert.assertEquals;

import com.pelrerix.yun.AppTestBase;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BodyInterceptorTest extends AppTestBase {

    @Test
    public void everyRequestKeepsItsFieldsAndCarriesUserAndChannel() throws Exception {
        // The base class clears SPUtils before each test, so these two values are the only stored
        // ones.
        SPUtils.getInstance().put("USER_ID", "u1");
        SPUtils.getInstance().put("USER_TOKEN", "token-u1");
        Map<String, String> sent = new HashMap<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BodyInterceptor())
                .addInterceptor(chain -> {
                    // This cast fails if the body passed on is no longer a form.
                    FormBody body = (FormBody) chain.request().body();
                    for (int i = 0; i < body.size(); i++) {
                        sent.put(body.name(i), body.value(i));
                    }
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                }).build();
        client.newCall(new Request.Builder().url(backend.baseUrl() + "ground/list")
                .post(new FormBody.Builder().add("page", "2").build()).build()).execute();
        assertEquals("2", sent.get("page"));
        assertEquals("u1", sent.get("uid"));
        assertEquals("token-u1", sent.get("token"));
        assertEquals("AiShare", sent.get("channel"));
    }
}
