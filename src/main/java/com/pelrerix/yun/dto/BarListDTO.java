/*
 * Gson model of the bar list answer: each bar has an id, title, cover, follower count and the
 * user's follow flag. The flag is the only field with a setter, so it can change in place.
 */
package com.pelrerix.yun.dto;

import java.util.List;

public class BarListDTO extends BaseResultDTO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String topic_id;
        private String title;
        private String cover_img;
        /**
         * follows arrives as a string, not a number.
         */
        private String follows;
        private int is_follow;

        public String getTopic_id() {
            return topic_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getFollows() {
            return follows;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
