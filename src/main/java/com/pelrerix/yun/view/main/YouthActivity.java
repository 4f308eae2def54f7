/*
 * Shows recommended works in a two-column grid for youth mode and lets the user leave that mode.
 * initViews sets up the grid and requests code 12 through Api. The handler turns each group of the
 * reply into a full-width title row followed by its items, then replaces the adapter's data.
 * Tapping an item opens VideoListActivity for that work with is_young set to 1, and the more
 * button opens PwdDialog, whose close callback returns to MainActivity.
 */
package com.pelrerix.yun.view.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.RecommendMultiAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.RecommendDTO;
import com.pelrerix.yun.dto.RecommendMultiDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.SpaceItemDecoration;
import com.pelrerix.yun.utils.StatusBarUtils;
import com.pelrerix.yun.view.dialog.PwdDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class YouthActivity extends BaseActivity implements OnItemClickListener {


    private MainActivity mMainActivity;

    private RecommendMultiAdapter mAdapter;

    /**
     * Rebuilt from each successful reply and then copied into the adapter.
     */
    private List<RecommendMultiDTO> mList = new ArrayList<>();
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_youth;
    }

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);
        mGson = new Gson();
        // The handler field is already set at this point, because field initializers run when the
        // object is built, before initViews is called.
        mApi = new Api(this.handler, this);
        // Types 17001 and 17003 take both columns and all others take one. 17005 is also full
        // width, though this screen builds no items of that type.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int type = mAdapter.getItemViewType(i);
                return type == 17001 || type == 17003 || type == 17005 ? 2 : 1;
            }
        });
        mRecycleView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10)));
        mRecycleView.setLayoutManager(manager);
        mAdapter = new RecommendMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mApi.getRecommend(12);
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only video items open a list; title rows carry a String instead of a ListBean and are
        // ignored.
        RecommendMultiDTO recommendMultiDTO = (RecommendMultiDTO) adapter.getData().get(position);
        if (recommendMultiDTO.getItemType() == 17002 || recommendMultiDTO.getItemType() == 17003) {
            RecommendDTO.DataBean.ListBean listBean = (RecommendDTO.DataBean.ListBean) recommendMultiDTO.getObject();
            // is_young 1 makes VideoListActivity send youth mode with each list request.
            startActivity(new Intent(this, VideoListActivity.class).putExtra("works_id", listBean.getWorks_id()).putExtra("is_young", 1));
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Failed requests (arg1 -1), and replies whose ret is not 200, leave the grid as it
            // is.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 12:
                        RecommendDTO dto = mGson.fromJson(msg.obj.toString(), RecommendDTO.class);
                        if (dto.getRet() == 200) {
                            // A reply with no data still clears the grid, since the empty list
                            // replaces the adapter's rows.
                            mList.clear();
                            if (dto.getData() != null) {
                                for (int i = 0; i < dto.getData().size(); i++) {
                                    mList.add(new RecommendMultiDTO(17001, dto.getData().get(i).getTitle()));
                                    // A group of five items gives a title row, items 0 and 1 side
                                    // by side, item 2 across both columns, then items 3 and 4 side
                                    // by side.
                                    for (int j = 0; j < dto.getData().get(i).getList().size(); j++) {
                                        // 每组第三项以大图展示
                                        if (j == 2) {
                                            mList.add(new RecommendMultiDTO(17003, dto.getData().get(i).getList().get(j)));
                                        } else {
                                            mList.add(new RecommendMultiDTO(17002, dto.getData().get(i).getList().get(j)));
                                        }
                                    }
                                }
                            }
                            // The adapter is emptied before adding, so each reply replaces the
                            // grid rather than extending it.
                            mAdapter.setNewInstance(null);
                            mAdapter.addData(mList);
                        }
                        break;
                }
            }
        }
    };

    /**
     * tv_title is bound too, but the switch only handles tv_more, so tapping the title does
     * nothing.
     */
    @OnClick({R.id.tv_more, R.id.tv_title})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                PwdDialog pwdDialog = new PwdDialog();
                pwdDialog.setConfimListener(new PwdDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onOpenYouthModel() {
                        pwdDialog.dismiss();
                        ToastUtils.showShort("开启青少年模式");
                    }

                    @Override
                    public void onCloseYouthModel() {
                        // Closing starts MainActivity and finishes this screen, so pressing back
                        // does not return here.
                        pwdDialog.dismiss();
                        ToastUtils.showShort("关闭青少年模式");
                        startActivity(new Intent(YouthActivity.this, MainActivity.class));
                        finish();
                    }
                });
                pwdDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

}
