/*
 * Shows the user's own notes as a paged list that grows on pull-up and restarts on pull-down.
 * Refresh and load more both send the notes request with code 13 for the current page. Api answers
 * through the handler, which turns a good answer into rows and appends them. The page field is
 * shared by both listeners and the handler: the listeners set or raise it before asking, and a
 * failed or refused answer hands it to PageUtils.pageFailed, whose result becomes the new page.
 */
package com.pelrerix.yun.view.main.mine;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.CreateCenterMultiAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.GroundMultiDTO;
import com.pelrerix.yun.dto.MyNoteListDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.PageUtils;
import com.pelrerix.yun.view.main.PublishActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CreateCenterActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private CreateCenterMultiAdapter mAdapter;
    /**
     * Page last asked for: 1 after a refresh, and raised by one before each load more.
     */
    private int page;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that lands after the screen is gone, its views unbound, is dropped.
            if (isDestroyed()) return;
            // A failed request (arg1 -1) carries no JSON: a failed page ends like a refused one.
            if (msg.arg1 == -1) {
                if (msg.what == 13) page = PageUtils.pageFailed(mSmartRefresh, page);
                return;
            }
            switch (msg.what) {
                case 13:
                    MyNoteListDTO myNoteList = mGson.fromJson(msg.obj.toString(), MyNoteListDTO.class);
                    if (myNoteList.getRet() == 200) {
                        // One reply can end either a refresh or a load more, so both indicators
                        // are stopped.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        List<GroundMultiDTO> list = new ArrayList<>();
                        for (MyNoteListDTO.DataBean bean : myNoteList.getData()) {
                            // Every note is wrapped with the same item type, 18001.
                            list.add(new GroundMultiDTO(18001, bean));
                        }
                        // Appends, so pages pile up; only onRefresh empties the list.
                        mAdapter.addData(list);
                    } else {
                        page = PageUtils.pageFailed(mSmartRefresh, page);
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, PublishActivity.class));
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_create_center;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        // Api answers into this activity's handler, and it must exist before the first onRefresh
        // below uses it.
        mApi = new Api(handler, this);

        mTvTitle.setText("创作中心");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CreateCenterMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The old rows go before page 1 arrives, because the reply is appended, not swapped in.
        mAdapter.setNewInstance(null);
        mApi.getMyNoteList(13, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; if the request fails, the handler replaces it with what
        // pageFailed returns.
        page++;
        mApi.getMyNoteList(13, page);
    }
}
