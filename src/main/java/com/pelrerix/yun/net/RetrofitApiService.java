package com.pelrerix.yun.net;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Every backend call is a form POST to a path under the base URL, answered with JSON text.
 */
public interface RetrofitApiService {
    @FormUrlEncoded
    @POST("{path}")
    Call<String> post(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> fields);
}
