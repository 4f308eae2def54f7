/*
 * Gson model of one page of a work's videos. Each DataBean feeds a VideoInfoAdapter row, which
 * plays video_url and passes video_id, price, description and h to its listener.
 */
package com.pelrerix.yun.dto;

import java.util.List;

/**
 * One page of a work's videos. h above 0 marks a VIP-only video.
 */
public class VideoInfoListDTO extends BaseResultDTO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String video_id;
        private String title;
        private String description;
        private String video_url;
        private String cover_img;
        /**
         * price and h are ints, so Gson leaves them at 0 when their keys are missing, and a
         * missing h then reads as not VIP-only.
         */
        private int price;
        private int h;

        public String getVideo_id() {
            return video_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getPrice() {
            return price;
        }

        public int getH() {
            return h;
        }
    }
}
