/*
 * Gson model of the user center answer. Its task list feeds TaskAdapter, which shows each task's
 * title and amount and picks the row's image from status.
 */
package com.pelrerix.yun.dto;

import java.util.List;

public class UserCenterDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TaskBean> task;

        public List<TaskBean> getTask() {
            return task;
        }

        /**
         * type: 1 daily sign, 2 publish, 3 watch videos, 4 ground. status: -1 to do, 0 to claim,
         * 1 claimed.
         */
        public static class TaskBean {
            /**
             * TaskAdapter does not read type; only status changes how a row looks.
             */
            private int type;
            private int status;
            private String title;
            /**
             * amount is a string and is shown between a + and 元.
             */
            private String amount;

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
