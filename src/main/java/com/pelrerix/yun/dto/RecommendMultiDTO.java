/*
 * Row type for RecommendMultiAdapter; it adds nothing to GroundMultiDTO but its own name.
 */
package com.pelrerix.yun.dto;

public class RecommendMultiDTO extends GroundMultiDTO {
    public RecommendMultiDTO(int itemType, Object object) {
        super(itemType, object);
    }
}
