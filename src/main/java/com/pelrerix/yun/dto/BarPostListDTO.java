/*
 * Gson model for one page of a bar's posts. DataBean inherits the bar fields from
 * BarListDTO.DataBean and adds the post list. Each ListBean inherits every post field from
 * GroundListDTO.DataBean and adds the author's level title, background color and badge image.
 */
package com.pelrerix.yun.dto;

import java.util.List;

/**
 * A bar and one page of its posts.
 */
public class BarPostListDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BarListDTO.DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A post with its author's level badge.
         */
        public static class ListBean extends GroundListDTO.DataBean {
            private String user_level_title;
            private String user_level_bg_color;
            private String user_level_cover_img;

            public String getUser_level_title() {
                return user_level_title;
            }

            public String getUser_level_bg_color() {
                return user_level_bg_color;
            }

            public String getUser_level_cover_img() {
                return user_level_cover_img;
            }
        }
    }
}
