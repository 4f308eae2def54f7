package com.pelrerix.yun.dto;

/**
 * The answer to an exchange. With ret 50010 data says how much the balance lacks.
 */
public class RedExchangeDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;
        private String balance;
        private String lack;

        public String getPrice() {
            return price;
        }

        public String getBalance() {
            return balance;
        }

        public String getLack() {
            return lack;
        }
    }
}
