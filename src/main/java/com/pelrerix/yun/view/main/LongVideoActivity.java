/*
 * Shows a list of long videos that loads page by page with pull-to-refresh and load-more.
 * initViews builds the Api around this activity's handler, sets up the list and refresh layout,
 * then calls onRefresh itself to fetch page 1. Later pulls call onRefresh or onLoadMore, and each
 * sends a request tagged with what 31 and the current page. Replies come back as messages to the
 * handler, which parses them with Gson and then either appends the items or passes the page count
 * to PageUtils.pageFailed. Tapping an item opens VideoListActivity with that item's works_id.
 */
package com.pelrerix.yun.view.main;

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
import com.pelrerix.yun.adapter.LongVideoAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.LongVideoDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.PageUtils;
import com.pelrerix.yun.utils.StatusBarUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class LongVideoActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private LongVideoAdapter mAdapter;
    /**
     * Last page number requested. onRefresh sets it to 1 and onLoadMore raises it before each
     * request. On failure it takes whatever PageUtils.pageFailed returns, so the next load-more
     * counts from that value.
     */
    private int page;

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity. A message whose arg1 is -1 is a failed request, not parsed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that lands after the screen is gone, its views unbound, is dropped.
            if (isDestroyed()) return;
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 31:
                        LongVideoDTO longVideoDTO = mGson.fromJson(msg.obj.toString(), LongVideoDTO.class);
                        // A ret of 200 ends the refresh and load-more animations and appends
                        // this page's items; any other ends them as failed.
                        if (longVideoDTO.getRet() == 200) {
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore();
                            mAdapter.addData(longVideoDTO.getData().getList());
                        } else {
                            page = PageUtils.pageFailed(mSmartRefresh, page);
                        }
                        break;
                    default:
                        break;
                }
            } else if (msg.what == 31) {
                page = PageUtils.pageFailed(mSmartRefresh, page);
            }
        }
    };

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);

        mGson = new Gson();
        // mGson and mApi are inherited, not declared here. The Api must be built with this handler
        // before onRefresh below sends the first request, because replies to its requests are the
        // messages handleMessage parses.
        mApi = new Api(handler, this);

        mTvTitle.setText("长视频");
        mIvMore.setVisibility(View.GONE);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive only through addData in the handler.
        mAdapter = new LongVideoAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Loads page 1 by calling the listener method directly instead of waiting for a pull.
        onRefresh(mSmartRefresh);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_long_video;
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The more icon is hidden in initViews, and a click on it does nothing.
            case R.id.iv_more:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After a refresh page is 1, so the first load-more asks for page 2 and the next for page
        // 3.
        page++;
        mApi.getLongVideoList(31, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The list is emptied before the request, so a successful page-1 reply is appended to an
        // empty adapter instead of after the old rows.
        mAdapter.setNewInstance(null);
        mApi.getLongVideoList(31, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's data, whose items are the ListBean objects added from
        // each page's list.
        LongVideoDTO.DataBean.ListBean programLongVideo = (LongVideoDTO.DataBean.ListBean) adapter
                .getData().get(position);
        startActivity(new Intent(this, VideoListActivity.class)
                .putExtra("works_id", programLongVideo.getWorks_id()));
    }
}
