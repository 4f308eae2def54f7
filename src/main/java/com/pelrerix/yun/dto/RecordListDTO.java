/*
 * Gson model of a list of records, which fits both the red packet and the refund record requests.
 * Title, amount and time are all strings, and RecordAdapter shows them as is.
 */
package com.pelrerix.yun.dto;

import java.util.List;

/**
 * Red packet or refund records.
 */
public class RecordListDTO extends BaseResultDTO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String amount;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }
    }
}
