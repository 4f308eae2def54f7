/*
 * Shows a paged feed of posts with like, report, image preview and detail navigation. The fragment
 * uses the same Api and handler pairing with four codes: 4 for a feed page, 8 for a like toggle,
 * 15 for the list of report reasons and 16 for submitting a report. Each post is wrapped in a
 * GroundMultiDTO of item type 18001, and that is the only type the click handlers act on. A report
 * takes two steps: a tap stores itemPostId and fetches the reasons, then the reason dialog's
 * confirm posts the report for the stored id.
 */
package com.pelrerix.yun.view.main.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.GroundMultiAdapter;
import com.pelrerix.yun.base.BaseFragment;
import com.pelrerix.yun.dto.BaseResultDTO;
import com.pelrerix.yun.dto.GroundListDTO;
import com.pelrerix.yun.dto.GroundMultiDTO;
import com.pelrerix.yun.dto.ReportListDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.PageUtils;
import com.pelrerix.yun.view.dialog.ReportDialog;
import com.pelrerix.yun.view.dialog.ShowPicDialog;
import com.pelrerix.yun.view.main.bar.BarDetailActivity;
import com.pelrerix.yun.view.main.mine.VipCenterActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAFragment extends BaseFragment implements OnItemChildClickListener, OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private GroundMultiAdapter mAdapter;

    /**
     * Page number: 1 after a refresh, raised by load-more, and replaced by PageUtils.pageFailed's
     * return value when a page fails.
     */
    private int page;
    /**
     * Position of the row whose like request is in flight, read when the code 8 reply arrives.
     */
    private int itemPos;
    /**
     * The row's like state at tap time, which decides whether the reply lowers or raises the
     * count.
     */
    private int isLove;
    private int isFollow;
    /**
     * initViews assigns this field, and every request in this class goes through it.
     */
    private Api mApi;
    /**
     * Post id captured when report is tapped and read when the dialog confirms; another report tap
     * before confirming changes which post is reported.
     */
    private String itemPostId;

    /**
     * Rebuilt for each page reply: cleared, filled with wrapped posts, then passed to addData.
     */
    private List<GroundMultiDTO> mList = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that lands after the fragment has left its activity, its views unbound, is
            // dropped.
            if (getActivity() == null) return;
            // A failed request (arg1 -1) carries no JSON: a failed feed page ends like a refused one.
            if (msg.arg1 == -1) {
                if (msg.what == 4) page = PageUtils.pageFailed(mSmartRefresh, page);
                return;
            }
            switch (msg.what) {
                case 4:
                    GroundListDTO groundList = mGson.fromJson(msg.obj.toString(), GroundListDTO.class);
                    if (groundList.getRet() == 200) {
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        // Clearing first means mList holds only this page's posts, and the earlier
                        // pages already sit in the adapter.
                        mList.clear();
                        for (int i = 0; i < groundList.getData().size(); i++) {
                            // 18001 tags a feed post; onItemClick and onItemChildClick ignore rows
                            // of any other type.
                            mList.add(new GroundMultiDTO(18001, groundList.getData().get(i)));
                        }
                        mAdapter.addData(mList);
                    } else {
                        page = PageUtils.pageFailed(mSmartRefresh, page);
                    }
                    break;
                case 8:
                    BaseResultDTO noteLove = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (noteLove.getRet() == 200) {
                        // The row that was tapped, found through the position stored at tap time.
                        GroundListDTO.DataBean dataBean = (GroundListDTO.DataBean)
                                mAdapter.getData().get(itemPos).getObject();
                        if (isLove == 1) {
                            dataBean.setTopic_post_is_love(0);
                            // The count is stored as a string, so it is parsed, changed by one and
                            // stored back. Example: "12" with isLove 1 becomes "11" and is_love
                            // becomes 0. A non-numeric count makes Integer.parseInt throw
                            // NumberFormatException.
                            dataBean.setTopic_post_loves(String.valueOf(Integer.parseInt(dataBean.getTopic_post_loves()) - 1));
                        } else {
                            dataBean.setTopic_post_is_love(1);
                            dataBean.setTopic_post_loves(String.valueOf(Integer.parseInt(dataBean.getTopic_post_loves()) + 1));
                        }
                        mAdapter.notifyItemChanged(itemPos);
                    }
                    break;
                case 15:
                    ReportListDTO reportList = mGson.fromJson(msg.obj.toString(), ReportListDTO.class);
                    if (reportList.getRet() == 200) {
                        // The dialog lists the fetched reasons. Its confirm posts code 16 with
                        // itemPostId as it stands when confirm is pressed.
                        ReportDialog dialog = new ReportDialog(reportList.getData());
                        dialog.setConfirmListener(new ReportDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(@NonNull String reason) {
                                mApi.postReport(16, itemPostId, reason);
                            }
                        });
                        // The child fragment manager keeps the dialog inside this fragment.
                        dialog.show(getChildFragmentManager(), "");
                    }
                    break;
                case 16:
                    BaseResultDTO report = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (report.getRet() == 200) {
                        // The server's message is shown whatever ret is.
                        ToastUtils.showShort(report.getMsg());
                    } else {
                        ToastUtils.showShort(report.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_a;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GroundMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Only these ids produce child clicks; ll_img_double and ll_img_more share one case below.
        mAdapter.addChildClickViewIds(R.id.iv_like, R.id.iv_report, R.id.iv_img_single, R.id.ll_img_double, R.id.ll_img_more, R.id.iv_img);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(R.layout.empty_ground);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mAdapter.setNewInstance(null);
        mApi.getGroundList(4, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mApi.getGroundList(4, page);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        GroundMultiDTO groundMultiDTO = (GroundMultiDTO) adapter.getData().get(position);
        if (groundMultiDTO.getItemType() == 18001) {
            GroundListDTO.DataBean dataBean = (GroundListDTO.DataBean) groundMultiDTO.getObject();
            switch (view.getId()) {
                case R.id.iv_like:
                    itemPos = position;
                    // The state is taken before the request, since the handler needs the
                    // pre-toggle value.
                    isLove = dataBean.getTopic_post_is_love();
                    // Code 8 routes the reply to the like branch of the handler.
                    mApi.postNoteLove(8, dataBean.getTopic_post_uid(), dataBean.getTopic_post_id());
                    break;
                case R.id.iv_report:
                    itemPostId = dataBean.getTopic_post_id();
                    // Only the reasons are fetched here; the report itself goes out later from the
                    // dialog.
                    mApi.getReportList(15);
                    break;
                case R.id.iv_img: // 进入话题详情页
                    startActivity(new Intent(getActivity(), BarDetailActivity.class)
                            .putExtra("topic_id", dataBean.getTopic_id()));
                    break;
                case R.id.iv_img_single: // 显示单图
                    // Single, double and multi images all open the preview at index 0 with the
                    // full image list.
                    showPic(0, dataBean.getTopic_post_imgs());
                    break;
                case R.id.ll_img_double: // 显示双图
                case R.id.ll_img_more: // 显示多图
                    showPic(0, dataBean.getTopic_post_imgs());
                    break;
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GroundMultiDTO groundMultiDTO = (GroundMultiDTO) adapter.getData().get(position);
        if (groundMultiDTO.getItemType() == 18001) {
            GroundListDTO.DataBean dataBean = (GroundListDTO.DataBean) groundMultiDTO.getObject();
            startActivity(new Intent(getActivity(), HomeDetailActivity.class)
                    .putExtra("post_id", dataBean.getTopic_post_id()));
        }
    }

    /**
     * Copies imgs into a new ArrayList and shows the preview dialog starting at index. A null imgs
     * makes addAll throw NullPointerException.
     */
    private void showPic(int index, List<String> imgs) {
        ArrayList<String> pics = new ArrayList<>();
        pics.addAll(imgs);
        ShowPicDialog dialog = new ShowPicDialog(index, pics);
        dialog.show(getChildFragmentManager(), "");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_ad, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }
}
