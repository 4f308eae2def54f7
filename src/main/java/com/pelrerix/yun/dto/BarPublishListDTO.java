package com.pelrerix.yun.dto;

import java.util.List;

/**
 * The bars a post can be published in.
 */
public class BarPublishListDTO extends BaseResultDTO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BarListDTO.DataBean {
    }
}
