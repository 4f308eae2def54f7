package com.pelrerix.yun.dto;

import java.util.List;

/**
 * The reasons a post can be reported for.
 */
public class ReportListDTO extends BaseResultDTO {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
