package com.pelrerix.yun.dto;

/**
 * The envelope of every backend answer: {"ret": 200, "msg": "...", "data": ...}.
 */
public class BaseResultDTO {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
