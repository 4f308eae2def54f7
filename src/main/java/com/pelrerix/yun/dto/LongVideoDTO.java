/*
 * Gson model of one page of long videos. ListBean reuses RecommendDTO's works fields (id, title,
 * cover) unchanged, so LongVideoAdapter reads the same getters.
 */
package com.pelrerix.yun.dto;

import java.util.List;

public class LongVideoDTO extends BaseResultDTO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends RecommendDTO.DataBean.ListBean {
        }
    }
}
