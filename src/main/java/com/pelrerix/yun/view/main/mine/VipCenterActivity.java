package com.pelrerix.yun.view.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;

public class VipCenterActivity extends BaseActivity {
    ImageView mIvBack;
    TextView mTvTitle;
    RecyclerView mRecycleView;
    RecyclerView mRecycleViewIcon;
    CircleImageView mIvUserImg;
    TextView mTvUserName;
    TextView mTvVipName;
    TextView mTvVipDay;
    LinearLayout mLlChat;
    LinearLayout mLlZhifubao;
    View mViewLinePay;
    LinearLayout mLlPay;
    TextView mTvSend;
    ImageView mIvAgree;
    TextView mTvProtocol;

    public void onViewClicked(View view) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initViews() {
    }
}
