/*
 * Lists RecordListDTO entries in adapter_record rows; convert copies the three string fields
 * straight into their text views.
 */
package com.pelrerix.yun.adapter;

import androidx.annotation.Nullable;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.RecordListDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * One red packet or refund record: title, time and amount.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordListDTO.DataBean, BaseViewHolder> {

    public RecordAdapter(@Nullable List<RecordListDTO.DataBean> data) {
        super(R.layout.adapter_record, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RecordListDTO.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        // amount arrives as a string and is shown unparsed with 元 appended, so "1.50" becomes
        // "1.50元".
        helper.setText(R.id.tv_amount, item.getAmount() + "元");
    }
}
