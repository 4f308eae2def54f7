/*
 * Gson model of the upload token answer: data holds a single token string.
 */
package com.pelrerix.yun.dto;

public class UploadTokenDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
