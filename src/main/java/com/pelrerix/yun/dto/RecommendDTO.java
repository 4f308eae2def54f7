/*
 * Gson model of the recommendation answer: sections, each with a title and a list of works.
 * RecommendMultiAdapter casts its 17002 and 17003 rows to this ListBean.
 */
package com.pelrerix.yun.dto;

import java.util.List;

/**
 * Recommendation sections, each a title and its works.
 */
public class RecommendDTO extends BaseResultDTO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * works_id is kept as a string. LongVideoDTO's ListBean inherits it along with the
             * title and cover.
             */
            private String works_id;
            private String title;
            private String cover_img;

            public String getWorks_id() {
                return works_id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_img() {
                return cover_img;
            }
        }
    }
}
