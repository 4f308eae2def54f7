/*
 * Publishes a post in a chosen bar with text and optional pictures. Api answers come back to the
 * handler keyed by code: 9 fills the bar list, 10 gives an upload token, 11 is the publish result.
 * Each picked picture is copied to a cache file, its path queued and a token requested; each token
 * uploads the oldest queued path to Qiniu, and complete records the key on success. Publishing
 * sends the bar id, the text and the keys recorded so far, joined by commas.
 */
package com.pelrerix.yun.view.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.MyApplication;
import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.ChooseBarAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.BarPublishListDTO;
import com.pelrerix.yun.dto.BaseResultDTO;
import com.pelrerix.yun.dto.UploadTokenDTO;
import com.pelrerix.yun.net.Api;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Publishes a post: a chosen bar, the text, and pictures from the gallery, each uploaded to Qiniu
 * first so that only their keys are sent.
 */
public class PublishActivity extends BaseActivity implements OnItemClickListener, UpCompletionHandler {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_add_img)
    TextView mTvAddImg;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private ChooseBarAdapter mAdapter;
    private String topicId;
    /**
     * Cache paths waiting for an upload token, oldest first.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Qiniu keys of finished uploads; only these go into the post.
     */
    private List<String> keys = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is dropped before any JSON parsing.
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                case 9:
                    BarPublishListDTO barList = mGson.fromJson(msg.obj.toString(), BarPublishListDTO.class);
                    if (barList.getRet() == 200) {
                        // ret 200 replaces the adapter's rows with the server's bar list; any
                        // other ret leaves the list as it was.
                        mAdapter.setNewInstance(barList.getData());
                    }
                    break;
                case 10:
                    UploadTokenDTO token = mGson.fromJson(msg.obj.toString(), UploadTokenDTO.class);
                    // If ret is not 200 the path stays queued, and the next token to arrive
                    // uploads it instead.
                    if (token.getRet() == 200) {
                        // Each picked picture asked for one token, so each token uploads one.
                        File file = new File(paths.remove(0));
                        // The key is "post/" plus the cache file's name; the result arrives in
                        // complete on this activity.
                        MyApplication.getUploadManager().put(file.getPath(), "post/" + file.getName(),
                                token.getData().getToken(), PublishActivity.this, null);
                    }
                    break;
                case 11:
                    BaseResultDTO publish = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    ToastUtils.showShort(publish.getMsg());
                    if (publish.getRet() == 200) {
                        // The server's message is shown either way; the screen closes only on ret
                        // 200, so a failed publish keeps the text and keys for another try.
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initViews() {
        // Both are set before the first request below, since the handler parses every answer with
        // mGson.
        mGson = new Gson();
        mApi = new Api(handler, this);

        mTvTitle.setText("发布");
        mIvMore.setVisibility(View.GONE);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseBarAdapter(null) {
            // With no bar chosen topicId is null and equals gives false, so no row is tinted.
            @Override
            protected void convert(@NotNull BaseViewHolder helper, BarPublishListDTO.DataBean item) {
                super.convert(helper, item);
                // The chosen bar's row is tinted.
                helper.itemView.setBackgroundColor(item.getTopic_id().equals(topicId)
                        ? Color.parseColor("#335441a9") : Color.TRANSPARENT);
            }
        };
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mApi.getPublishBarList(9);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        topicId = mAdapter.getData().get(position).getTopic_id();
        // Rebinds every row so the old choice loses its tint and the new one gets it.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_img, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_img:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_publish:
                String content = mEtContent.getText().toString();
                // Checks run in this order: a bar first, then non-empty text; pictures are
                // optional.
                if (topicId == null) {
                    ToastUtils.showShort("请选择要发布的吧");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入内容");
                } else {
                    // Two finished uploads give "post/a.jpg,post/b.jpg"; a picture still uploading
                    // is not included.
                    mApi.postPublish(11, topicId, content, TextUtils.join(",", keys));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or a missing intent is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The picture is copied to a cache file, since the uploader reads a path.
            File file = new File(getCacheDir(), UUID.randomUUID() + ".jpg");
            try {
                FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(data.getData()));
            } catch (FileNotFoundException e) {
                ToastUtils.showShort("图片读取失败");
                // On a read failure nothing is queued and no token is requested.
                return;
            }
            paths.add(file.getPath());
            // The path is queued before the token request goes out, so it is there when the code
            // 10 answer arrives.
            mApi.getUploadToken(10);
        }
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            keys.add(key);
            // The label counts finished uploads; after two it reads 添加图片（2）.
            mTvAddImg.setText("添加图片（" + keys.size() + "）");
        } else {
            // A failed upload adds no key, so that picture is left out of the post.
            ToastUtils.showShort("图片上传失败");
        }
    }
}
