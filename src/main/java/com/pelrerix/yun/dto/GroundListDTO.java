/*
 * Gson model of the ground feed: data is a list of posts, and each DataBean flattens the post, its
 * bar (topic_*) and its author (user_*) into one object. Gson fills the private fields by name, so
 * each field name must match its JSON key exactly. Other answers subclass or embed this bean, so a
 * field added here also appears in bar posts, the user's own posts and post detail.
 */
package com.pelrerix.yun.dto;

import java.util.List;

public class GroundListDTO extends BaseResultDTO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A post with its bar and author. The counts come as strings.
     */
    public static class DataBean {
        private String topic_post_id;
        private String topic_post_uid;
        private String topic_id;
        private String topic_title;
        private String topic_cover_img;
        private String topic_follows;
        private String topic_post_content;
        private int topic_post_type;
        private String topic_post_cover_img;
        /**
         * Gson leaves this null, not an empty list, when the key is absent from the JSON.
         */
        private List<String> topic_post_imgs;
        private String topic_post_loves;
        private String topic_post_looks;
        private int topic_post_is_love;
        private String user_nick_name;
        private String user_head_img;

        public String getTopic_post_id() {
            return topic_post_id;
        }

        public String getTopic_post_uid() {
            return topic_post_uid;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public String getTopic_cover_img() {
            return topic_cover_img;
        }

        public String getTopic_follows() {
            return topic_follows;
        }

        public String getTopic_post_content() {
            return topic_post_content;
        }

        public int getTopic_post_type() {
            return topic_post_type;
        }

        public String getTopic_post_cover_img() {
            return topic_post_cover_img;
        }

        public List<String> getTopic_post_imgs() {
            return topic_post_imgs;
        }

        public String getTopic_post_loves() {
            return topic_post_loves;
        }

        /**
         * The love count and love flag are the only fields with setters, so a list can change them
         * in place. The count is a string, so changing it means parsing and reformatting it, for
         * example "12" to "13".
         */
        public void setTopic_post_loves(String topic_post_loves) {
            this.topic_post_loves = topic_post_loves;
        }

        public String getTopic_post_looks() {
            return topic_post_looks;
        }

        public int getTopic_post_is_love() {
            return topic_post_is_love;
        }

        public void setTopic_post_is_love(int topic_post_is_love) {
            this.topic_post_is_love = topic_post_is_love;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getUser_head_img() {
            return user_head_img;
        }
    }
}
