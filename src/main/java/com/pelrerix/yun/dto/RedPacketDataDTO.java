/*
 * Gson model of a red packet answer: a title and an amount. The amount is kept as a string, like
 * the other amounts in these models.
 */
package com.pelrerix.yun.dto;

public class RedPacketDataDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }
    }
}
