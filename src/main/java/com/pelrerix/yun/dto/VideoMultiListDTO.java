/*
 * A video list row that passes its item type and bean unchanged to GroundMultiDTO.
 */
package com.pelrerix.yun.dto;

public class VideoMultiListDTO extends GroundMultiDTO {
    public VideoMultiListDTO(int itemType, Object object) {
        super(itemType, object);
    }
}
