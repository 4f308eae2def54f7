/*
 * Sends a search word to the server and lists the matching posts. initViews prepares Gson, the Api
 * and an empty adapter, and nothing loads until tv_search is tapped with a non-blank word, which
 * sends a request with code 10. The handler wraps each returned post as a row and replaces the
 * list, so every search shows only its own results. Tapping a row opens HomeDetailActivity with
 * that post's id.
 */
package com.pelrerix.yun.view.main.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.GroundMultiAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.GroundListDTO;
import com.pelrerix.yun.dto.GroundMultiDTO;
import com.pelrerix.yun.net.Api;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches posts by a word; rows as on the ground page, a tapped row opens the post.
 */
public class SearchActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private GroundMultiAdapter mAdapter;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A failed request is ignored, and the previous results stay on screen.
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                case 10:
                    GroundListDTO groundList = mGson.fromJson(msg.obj.toString(), GroundListDTO.class);
                    if (groundList.getRet() == 200) {
                        List<GroundMultiDTO> list = new ArrayList<>();
                        // Each post becomes a type-18001 row, the same row type the ground page
                        // uses.
                        for (int i = 0; i < groundList.getData().size(); i++) {
                            list.add(new GroundMultiDTO(18001, groundList.getData().get(i)));
                        }
                        // The list is replaced rather than appended; a reply with no posts empties
                        // it.
                        mAdapter.setNewInstance(list);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroundMultiAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming makes a word of only spaces count as empty, and " cat " is sent as
                // "cat".
                String word = mEtSearch.getText().toString().trim();
                if (word.isEmpty()) {
                    // A blank word shows a toast and sends no request.
                    ToastUtils.showShort("请输入搜索内容");
                    return;
                }
                mApi.getSearchList(10, word);
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast relies on every row holding a GroundListDTO.DataBean, which holds because the
        // handler is the only place rows come from.
        GroundListDTO.DataBean dataBean = (GroundListDTO.DataBean) ((GroundMultiDTO) adapter.getData().get(position)).getObject();
        startActivity(new Intent(this, HomeDetailActivity.class)
                .putExtra("post_id", dataBean.getTopic_post_id()));
    }
}
