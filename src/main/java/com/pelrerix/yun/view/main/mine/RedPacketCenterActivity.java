/*
 * Lists records in one request, with no paging. Each pull-down, and the first load from initViews,
 * calls loadRecords, and the answer arriving on the handler with code 35 replaces the whole list.
 * The title and the request are the two hooks, getRecordTitle and loadRecords, that a subclass
 * overrides. Its request must answer with code 35 for the handler to take it.
 */
package com.pelrerix.yun.view.main.mine;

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
import com.pelrerix.yun.adapter.RecordAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.RecordListDTO;
import com.pelrerix.yun.net.Api;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The red packets claimed and spent. RefundActivity lists refunds the same way.
 */
public class RedPacketCenterActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private RecordAdapter mAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that lands after the screen is gone, its views unbound, is dropped.
            if (isDestroyed()) return;
            // A failed request (arg1 -1) carries no JSON; it still ends a refresh.
            if (msg.arg1 == -1) {
                if (msg.what == 35) mSmartRefresh.finishRefresh(false);
                return;
            }
            switch (msg.what) {
                case 35:
                    RecordListDTO dto = mGson.fromJson(msg.obj.toString(), RecordListDTO.class);
                    // A ret other than 200 means refusal; msg.obj holds the response body as text.
                    if (dto.getRet() == 200) {
                        mSmartRefresh.finishRefresh();
                        // Set only now, so the empty view does not show while loading.
                        mAdapter.setEmptyView(R.layout.empty_record);
                        // Replaces rather than appends, so a refresh never duplicates rows.
                        mAdapter.setNewInstance(dto.getData());
                    } else {
                        // A refused answer ends the pull in the failure state and keeps the rows
                        // already shown.
                        mSmartRefresh.finishRefresh(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        // mApi must be built before onRefresh runs at the end of this method.
        mApi = new Api(handler, this);

        mTvTitle.setText(getRecordTitle());
        mIvMore.setVisibility(View.GONE);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mSmartRefresh.setOnRefreshListener(this);
        // Pull-up is switched off because one answer carries the whole list.
        mSmartRefresh.setEnableLoadMore(false);
        onRefresh(mSmartRefresh);
    }

    /**
     * Title hook; a subclass returns its own text.
     */
    protected String getRecordTitle() {
        return "红包记录";
    }

    /** Answers with request code 35. */
    protected void loadRecords() {
        mApi.getRedPacketRecord(35);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes through the hook, so a subclass's request is the one sent, on the first load as on
        // every pull.
        loadRecords();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
