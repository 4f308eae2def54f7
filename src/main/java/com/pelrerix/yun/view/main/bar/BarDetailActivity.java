/*
 * Loads a bar's posts by topic id, page by page, and lists them with pull-to-refresh and
 * load-more. initViews creates Gson and the Api bound to the handler, then starts the first
 * refresh. onRefresh and onLoadMore both request with code 5, and the handler parses each reply on
 * the main thread, rewriting the header and appending rows. The page field is shared by the
 * listeners and the handler: it moves forward before a request, and after a failure it is replaced
 * by PageUtils.pageFailed's result. Tapping a post row opens that post's detail.
 */
package com.pelrerix.yun.view.main.bar;

import android.content.Intent;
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
import com.pelrerix.yun.adapter.BarMultiAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.BarPostListDTO;
import com.pelrerix.yun.dto.GroundMultiDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.CornersTransform;
import com.pelrerix.yun.utils.PageUtils;
import com.pelrerix.yun.view.main.home.HomeDetailActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One bar: its cover, title and follower count above its posts, paged.
 */
public class BarDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_bar_follow_num)
    TextView mTvFollowNum;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private BarMultiAdapter mAdapter;
    private String topicId;
    /**
     * The page last requested: it is reset to 1 on refresh and incremented before each load-more.
     */
    private int page;

    /**
     * Api delivers replies here. The request code passed to getBarPostList comes back as msg.what,
     * and the body comes back in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that lands after the screen is gone, its views unbound, is dropped.
            if (isDestroyed()) return;
            // A failed request (arg1 -1) carries no JSON: a failed page ends like a refused one.
            if (msg.arg1 == -1) {
                if (msg.what == 5) page = PageUtils.pageFailed(mSmartRefresh, page);
                return;
            }
            switch (msg.what) {
                case 5:
                    // A ret of 200 marks success; any other value is treated like a failed page.
                    BarPostListDTO barPostList = mGson.fromJson(msg.obj.toString(), BarPostListDTO.class);
                    if (barPostList.getRet() == 200) {
                        // Both finishers are called because the same reply answers either a
                        // refresh or a load-more.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        BarPostListDTO.DataBean bar = barPostList.getData();
                        // Every page rewrites the header, so the title, follower count and cover
                        // always show the latest reply.
                        mTvTitle.setText(bar.getTitle());
                        mTvFollowNum.setText("关注人数：" + bar.getFollows());
                        Glide.with(BarDetailActivity.this).load(bar.getCover_img())
                                .transform(new CornersTransform(BarDetailActivity.this, 8))
                                .into(mIvCover);
                        List<GroundMultiDTO> list = new ArrayList<>();
                        for (BarPostListDTO.DataBean.ListBean listBean : bar.getList()) {
                            // 18001 is the row type that onItemClick checks before it opens a
                            // post.
                            list.add(new GroundMultiDTO(18001, listBean));
                        }
                        // addData appends, so page 2's rows go after page 1's. onRefresh empties
                        // the list first, so a refresh never duplicates rows.
                        mAdapter.addData(list);
                    } else {
                        page = PageUtils.pageFailed(mSmartRefresh, page);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_bar_detail;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);
        // topic_id picks the bar for every request this screen makes.
        topicId = getIntent().getStringExtra("topic_id");

        mIvMore.setVisibility(View.GONE);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive only through the handler.
        mAdapter = new BarMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Calling the refresh directly fills the screen without any pull gesture.
        onRefresh(mSmartRefresh);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset and the rows are cleared before the request, so page 1's reply lands
        // in an empty list.
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getBarPostList(5, topicId, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request: after page 2 has loaded, this asks for page
        // 3. If that fails, pageFailed's result replaces page.
        page++;
        mApi.getBarPostList(5, topicId, page);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GroundMultiDTO groundMultiDTO = (GroundMultiDTO) adapter.getData().get(position);
        // Only post rows open a detail; rows of any other type ignore the tap.
        if (groundMultiDTO.getItemType() == 18001) {
            BarPostListDTO.DataBean.ListBean listBean = (BarPostListDTO.DataBean.ListBean) groundMultiDTO.getObject();
            startActivity(new Intent(this, HomeDetailActivity.class)
                    .putExtra("post_id", listBean.getTopic_post_id()));
        }
    }
}
