/*
 * Shows a paged list of bars with pull-to-refresh, load-more and a follow button on each row.
 * initViews builds an Api around the handler, and the handler switches on the same request codes
 * passed to the Api calls: 3 for a list page and 6 for a follow. Each reply's msg.obj is parsed as
 * JSON with Gson, and the adapter is updated from it. The page, itemPos and isFollow fields are
 * set before a request goes out, so the reply can tell which page or row it belongs to. Tapping a
 * row opens the bar's detail screen, and the ad image opens the VIP center.
 */
package com.pelrerix.yun.view.main.bar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.BarListAdapter;
import com.pelrerix.yun.base.BaseFragment;
import com.pelrerix.yun.dto.BarListDTO;
import com.pelrerix.yun.dto.BaseResultDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.PageUtils;
import com.pelrerix.yun.view.main.mine.VipCenterActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class BarFragment extends BaseFragment implements OnItemChildClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Holds the rows, and its data list is what itemPos indexes into when a follow reply arrives.
     */
    private BarListAdapter mAdapter;

    /**
     * Adapter position of the row whose follow request is in flight, set in onItemChildClick and
     * read in case 6; there is one slot, so a second tap before the reply replaces it.
     */
    private int itemPos;
    /**
     * Current page number: 1 after a refresh, raised by load-more, and replaced by
     * PageUtils.pageFailed's return value when a page fails.
     */
    private int page;
    /**
     * The row's follow state at tap time, so the reply knows which way to flip it.
     */
    private int isFollow;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * every Api reply is handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that lands after the fragment has left its activity, its views unbound, is
            // dropped.
            if (getActivity() == null) return;
            // A failed request (arg1 -1) carries no JSON: a failed list page ends like a refused one.
            if (msg.arg1 == -1) {
                if (msg.what == 3) page = PageUtils.pageFailed(mSmartRefresh, page);
                return;
            }
            switch (msg.what) {
                case 3:
                    // Page 1 lands in an adapter that onRefresh has already emptied, and later
                    // pages append to it. Both finish calls run because code 3 serves refresh and
                    // load-more alike.
                    BarListDTO barList = mGson.fromJson(msg.obj.toString(), BarListDTO.class);
                    if (barList.getRet() == 200) {
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        mAdapter.addData(barList.getData());
                    } else {
                        page = PageUtils.pageFailed(mSmartRefresh, page);
                    }
                    break;
                case 6:
                    BaseResultDTO barFollow = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (barFollow.getRet() == 200) {
                        // Example: the row at position 4 had is_follow 0 when tapped, so isFollow
                        // is 0; a 200 reply sets it to 1, and notifyItemChanged(4) rebinds only
                        // that row.
                        if (isFollow == 1) {
                            mAdapter.getData().get(itemPos).setIs_follow(0);
                        } else {
                            mAdapter.getData().get(itemPos).setIs_follow(1);
                        }
                        mAdapter.notifyItemChanged(itemPos);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_bar;
    }

    @Override
    protected void initViews() {
        // mGson and mApi are not declared here, so they come from BaseFragment. The Api receives
        // this fragment's handler, which is how replies get back to it.
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; onRefresh resets it the same way with
        // setNewInstance(null).
        mAdapter = new BarListAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BarListDTO.DataBean barList = (BarListDTO.DataBean) adapter.getData().get(position);
                // Passes the row's topic id under the key "topic_id".
                startActivity(new Intent(getActivity(), BarDetailActivity.class)
                        .putExtra("topic_id", barList.getTopic_id()));
                Log.e("topic_id", barList.getTopic_id());
            }
        });
        // The adapter reports child clicks only for ids registered here, so only tv_bar_follow
        // reaches onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.tv_bar_follow);
        mAdapter.setOnItemChildClickListener(this);
        // Shown while the adapter holds no rows, for example between a refresh clearing the list
        // and page 1 arriving, or when page 1 is empty.
        mAdapter.setEmptyView(R.layout.empty_bar);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // The first load goes through onRefresh, so page starts at 1 and the list starts empty.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        BarListDTO.DataBean barList = (BarListDTO.DataBean) adapter.getData().get(position);
        itemPos = position;
        switch (view.getId()) {
            case R.id.tv_bar_follow:
                if (barList.getIs_follow() == 1) {
                    isFollow = 1;
                    startActivity(new Intent(getActivity(), BarDetailActivity.class)
                            .putExtra("topic_id", barList.getTopic_id()));
                } else {
                    isFollow = 0;
                    mApi.postFollowBar(6, barList.getTopic_id());
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so after page 1 the next call asks for page 2.
        page++;
        mApi.getBarList(3, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page and clearing the rows before the request means the reply's addData
        // rebuilds the list from the top.
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getBarList(3, page);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_ad)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
        }
    }
}
