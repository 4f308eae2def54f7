package com.pelrerix.yun.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a multi-type list: its item type and the bean it shows.
 */
public class GroundMultiDTO implements MultiItemEntity {
    private int itemType;
    private Object object;

    public GroundMultiDTO(int itemType, Object object) {
        this.itemType = itemType;
        this.object = object;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getObject() {
        return object;
    }
}
