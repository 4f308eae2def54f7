package com.pelrerix.yun.dto;

/**
 * A page behind a getH5 key; content is its address.
 */
public class AppInfoDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
