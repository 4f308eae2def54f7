/*
 * Renders the user-center task list in adapter_task rows. convert writes the title and a
 * "+amount元" reward, then picks one of three drawables for iv_finish from the task's status.
 */
package com.pelrerix.yun.adapter;

import androidx.annotation.Nullable;

import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.UserCenterDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * One task: title, reward and iv_finish, whose image tells "go" (-1), "claim" (0) and "done" (1).
 */
public class TaskAdapter extends BaseQuickAdapter<UserCenterDTO.DataBean.TaskBean, BaseViewHolder> {

    public TaskAdapter(@Nullable List<UserCenterDTO.DataBean.TaskBean> data) {
        super(R.layout.adapter_task, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, UserCenterDTO.DataBean.TaskBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // amount "0.3" shows as "+0.3元"; the string is not parsed.
        helper.setText(R.id.tv_amount, "+" + item.getAmount() + "元");
        if (item.getStatus() == -1) {
            helper.setImageResource(R.id.iv_finish, R.drawable.ic_task_go);
        } else if (item.getStatus() == 0) {
            helper.setImageResource(R.id.iv_finish, R.drawable.ic_task_claim);
        } else {
            // Every status other than -1 and 0 gets the done image, so an unlisted status value is
            // drawn as finished.
            helper.setImageResource(R.id.iv_finish, R.drawable.ic_task_done);
        }
    }
}
