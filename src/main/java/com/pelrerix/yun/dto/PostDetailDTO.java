/*
 * Gson model of one post's detail, reusing the ground feed's post bean.
 */
package com.pelrerix.yun.dto;

public class PostDetailDTO extends BaseResultDTO {
    private GroundListDTO.DataBean data;

    public GroundListDTO.DataBean getData() {
        return data;
    }
}
