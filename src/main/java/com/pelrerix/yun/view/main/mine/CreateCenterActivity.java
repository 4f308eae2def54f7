package com.pelrerix.yun.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;

public class CreateCenterActivity extends BaseActivity {
    ImageView mIvBack;
    TextView mTvTitle;
    ImageView mIvMore;
    RecyclerView mRecycleView;
    SmartRefreshLayout mSmartRefresh;

    public void onViewClicked(View view) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_create_center;
    }

    @Override
    protected void initViews() {
    }
}
