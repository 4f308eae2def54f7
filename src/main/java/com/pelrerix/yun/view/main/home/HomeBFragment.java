/*
 * Shows a recommendation grid loaded with one request (code 12) at start, with no paging or
 * refresh. The handler flattens the reply into sections: a title row of type 17001, then each item
 * as a small cell of type 17002, except the third item of a section, which becomes a large cell of
 * type 17003. A two-column GridLayoutManager reads these types through its span lookup, so titles
 * and large cells take the full width while small cells pair up. Tapping a small or large cell
 * opens the video list for that item's works id.
 */
package com.pelrerix.yun.view.main.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.RecommendMultiAdapter;
import com.pelrerix.yun.base.BaseFragment;
import com.pelrerix.yun.dto.RecommendDTO;
import com.pelrerix.yun.dto.RecommendMultiDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.SpaceItemDecoration;
import com.pelrerix.yun.view.main.LongVideoActivity;
import com.pelrerix.yun.view.main.VideoListActivity;
import com.pelrerix.yun.view.main.mine.VipCenterActivity;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HomeBFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private RecommendMultiAdapter mAdapter;

    /**
     * Rebuilt from scratch on each reply, then handed to the adapter.
     */
    private List<RecommendMultiDTO> mList = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A failed request is dropped without changes, leaving the grid as it was.
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                case 12:
                    RecommendDTO recommendList = mGson.fromJson(msg.obj.toString(), RecommendDTO.class);
                    if (recommendList.getRet() == 200) {
                        mList.clear();
                        // A null data list still ends in setNewInstance(null), so the grid is
                        // emptied.
                        if (recommendList.getData() != null) {
                            for (int i = 0; i < recommendList.getData().size(); i++) {
                                // Example: a section with four items gives title, small, small,
                                // large, small, which shows as a title row, two cells side by
                                // side, a full-width cell and one small cell alone.
                                mList.add(new RecommendMultiDTO(17001, recommendList.getData().get(i).getTitle()));
                                for (int j = 0; j < recommendList.getData().get(i).getList().size(); j++) {
                                    if (j == 2) { // 第三项大图显示
                                        mList.add(new RecommendMultiDTO(17003, recommendList.getData().get(i).getList().get(j)));
                                    } else { // 小图显示
                                        mList.add(new RecommendMultiDTO(17002, recommendList.getData().get(i).getList().get(j)));
                                    }
                                }
                            }
                        }
                        // The grid is replaced, not appended to: the old rows are cleared and then
                        // the new list is added.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(mList);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_b;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span lookup reads the adapter's view type, which is the item type set when
                // the list was built.
                int viewType = mAdapter.getItemViewType(position); // 通过不同的ItemViewType设置不同的合并行数
                switch (viewType) {
                    case 17001: // 显示标题
                    case 17003: // 显示大图
                    // 17005 also takes the full row.
                    case 17005:
                        return 2; // 占用一行的两个
                    default:
                        // Every other type takes one of the two columns.
                        return 1;
                }
            }
        });
        // The 10 dp spacing is converted to pixels for the device's screen density.
        mRecycleView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10f)));
        mRecycleView.setLayoutManager(manager);
        mAdapter = new RecommendMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The only request this fragment makes; its reply fills the grid.
        mApi.getRecommend(12);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RecommendMultiDTO recommendMultiDTO = (RecommendMultiDTO) adapter.getData().get(position);
        // Title rows hold a string and not a ListBean, so only the cell types are cast and opened.
        if (recommendMultiDTO.getItemType() == 17002 ||
                recommendMultiDTO.getItemType() == 17003) {
            RecommendDTO.DataBean.ListBean listBean = (RecommendDTO.DataBean.ListBean) recommendMultiDTO.getObject();
            startActivity(new Intent(getActivity(), VideoListActivity.class)
                    .putExtra("works_id", listBean.getWorks_id()));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_ad, R.id.iv_long_video})
    public void onViewClicked(View view) {
        // Bound by the view binding class: the ad opens the VIP center and iv_long_video opens the
        // long video screen.
        switch (view.getId()) {
            case R.id.iv_ad:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.iv_long_video:
                startActivity(new Intent(getActivity(), LongVideoActivity.class));
                break;
        }
    }
}
