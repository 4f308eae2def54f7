package com.pelrerix.yun.dto;

import java.util.List;

/**
 * The user's own posts, in the same shape as the ground feed.
 */
public class MyNoteListDTO extends BaseResultDTO {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends GroundListDTO.DataBean {
    }
}
