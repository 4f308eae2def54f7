/*
 * Fetches one post and fills in the author, text, counts and picture list from the reply.
 * initViews sets up Gson, the Api bound to the handler and an empty picture adapter before it
 * sends the request with code 9, so the handler finds all three ready. A failed request or a ret
 * other than 200 leaves the screen as first drawn, with its fixed title.
 */
package com.pelrerix.yun.view.main.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.DetailImageAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.GroundListDTO;
import com.pelrerix.yun.dto.PostDetailDTO;
import com.pelrerix.yun.net.Api;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

/**
 * One post (extra post_id): its author, text, counts and pictures.
 */
public class HomeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_user_img)
    ImageView mIvUserImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.tv_eye)
    TextView mTvEye;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * setNewInstance replaces the whole list, so each reply shows only its own pictures.
     */
    private DetailImageAdapter mAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An arg1 of -1 marks a failed request with no body to parse, so it is ignored.
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                case 9:
                    PostDetailDTO postDetail = mGson.fromJson(msg.obj.toString(), PostDetailDTO.class);
                    if (postDetail.getRet() == 200) {
                        // The detail's data uses the same bean type as the rows of the ground
                        // list.
                        GroundListDTO.DataBean dataBean = postDetail.getData();
                        Glide.with(HomeDetailActivity.this).load(dataBean.getUser_head_img()).into(mIvUserImg);
                        mTvUserName.setText(dataBean.getUser_nick_name());
                        mTvContent.setText(dataBean.getTopic_post_content());
                        // Counts get a word after them: 12 loves show as "12 赞".
                        mTvLike.setText(dataBean.getTopic_post_loves() + " 赞");
                        mTvEye.setText(dataBean.getTopic_post_looks() + " 浏览");
                        mAdapter.setNewInstance(dataBean.getTopic_post_imgs());
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);

        mTvTitle.setText("详情");
        mIvMore.setVisibility(View.GONE);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DetailImageAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        // The post id comes only from the launch intent, and code 9 returns as msg.what to pick
        // the branch above.
        mApi.getPostDetail(9, getIntent().getStringExtra("post_id"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
