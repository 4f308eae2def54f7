/*
 * Lets the user pick a VIP offer and a pay method, then pay for it. initViews asks for the user's
 * header and the offer list; their answers fill the header and the two lists, and the first offer
 * becomes the choice. The chosen offer lives in mVip, and each row is drawn by comparing it to
 * mVip by reference. The pay method lives in the selected state of the two pay rows, and agreement
 * in that of iv_agree. Sending needs both agreement and an offer, and a paid answer asks for the
 * header again so the new level and days show.
 */
package com.pelrerix.yun.view.main.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.AppInfoDTO;
import com.pelrerix.yun.dto.BaseResultDTO;
import com.pelrerix.yun.dto.UserInfoDTO;
import com.pelrerix.yun.dto.VipListDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.CornersTransform;
import com.pelrerix.yun.view.main.WebActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * VIP offers and privileges, pay method and agreement. Handler codes: 1 user info, 2 terms page,
 * 3 VIP list, 4 pay.
 */
public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.recycleView_icon)
    RecyclerView mRecycleViewIcon;
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_vip_day)
    TextView mTvVipDay;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.ll_zhifubao)
    LinearLayout mLlZhifubao;
    @BindView(R.id.view_line_pay)
    View mViewLinePay;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    /**
     * Null until an offer list with at least one entry arrives; each row tap sets it again.
     */
    private VipListDTO.DataBean.VipBean mVip;

    private BaseQuickAdapter<VipListDTO.DataBean.VipBean, BaseViewHolder> mVipAdapter =
            new BaseQuickAdapter<VipListDTO.DataBean.VipBean, BaseViewHolder>(R.layout.item_vip) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, VipListDTO.DataBean.VipBean item) {
                    // The price gets a yuan sign in front, so 30 shows as ¥30.
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_price, "¥" + item.getPrice());
                    // The chosen offer is marked by the selected background.
                    helper.itemView.setSelected(item == mVip);
                }
            };

    /**
     * Privileges, two per row, each with its name and an icon loaded through Glide with
     * CornersTransform.
     */
    private BaseQuickAdapter<VipListDTO.DataBean.PrivilegeBean, BaseViewHolder> mIconAdapter =
            new BaseQuickAdapter<VipListDTO.DataBean.PrivilegeBean, BaseViewHolder>(R.layout.adapter_choose_bar) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, VipListDTO.DataBean.PrivilegeBean item) {
                    helper.setText(R.id.tv_title, item.getName());
                    Glide.with(getContext()).load(item.getIcon())
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) helper.getView(R.id.iv_img));
                }
            };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Failed requests are dropped without a message, so the screen keeps what it already
            // showed.
            if (msg.arg1 == -1)
                return;

            switch (msg.what) {
                case 1: {
                    UserInfoDTO dto = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    // Glide refuses a screen that is already gone.
                    if (dto.getRet() == 200 && !isDestroyed()) {
                        Glide.with(VipCenterActivity.this).load(dto.getData().getHead_img()).into(mIvUserImg);
                        mTvUserName.setText(dto.getData().getNick_name());
                        mTvVipName.setText(dto.getData().getLevel_name());
                        // For example, vip_day 30 shows as 剩余30天.
                        mTvVipDay.setText("剩余" + dto.getData().getVip_day() + "天");
                    }
                } break;

                case 3: {
                    VipListDTO dto = mGson.fromJson(msg.obj.toString(), VipListDTO.class);
                    if (dto.getRet() == 200) {
                        // The first offer starts chosen.
                        if (!dto.getData().getVip().isEmpty())
                            mVip = dto.getData().getVip().get(0);
                        // Both lists are replaced, not appended, so a second answer does not
                        // double them.
                        mVipAdapter.setNewInstance(dto.getData().getVip());
                        mIconAdapter.setNewInstance(dto.getData().getPrivilege());
                    }
                } break;

                case 4: {
                    // The payment's answer (e.g. 支付未完成) is shown either way; only a paid order
                    // reloads the header.
                    BaseResultDTO dto = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    ToastUtils.showShort(dto.getMsg());
                    if (dto.getRet() == 200)
                        mApi.getUserInfo(1);
                } break;

                case 2: {
                    AppInfoDTO dto = mGson.fromJson(msg.obj.toString(), AppInfoDTO.class);
                    if (dto.getRet() == 200) {
                        // The terms text comes back as content and is handed to WebActivity under
                        // the url extra.
                        startActivity(new Intent(VipCenterActivity.this, WebActivity.class)
                                .putExtra("url", dto.getData().getContent()));
                    }
                } break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initViews() {
        mGson = new Gson();
        mApi = new Api(handler, this);

        mTvTitle.setText("VIP中心");
        findViewById(R.id.iv_more).setVisibility(View.GONE);
        // WeChat is the pay method until the user taps the other row.
        mLlChat.setSelected(true);

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mVipAdapter);
        // A tap moves the choice, and every row is rebound because both the old and the new row
        // change look, compared by reference in convert.
        mVipAdapter.setOnItemClickListener((adapter, view, position) -> {
            mVip = mVipAdapter.getItem(position);
            mVipAdapter.notifyDataSetChanged();
        });
        mRecycleViewIcon.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycleViewIcon.setAdapter(mIconAdapter);

        // The two requests are separate, and their answers are handled in whatever order they
        // arrive.
        mApi.getUserInfo(1);
        mApi.getVipList(3);
    }

    @OnClick({R.id.iv_back, R.id.ll_chat, R.id.ll_zhifubao, R.id.tv_send, R.id.iv_agree, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_chat:
            case R.id.ll_zhifubao:
                // Exactly one of the two rows stays selected: the tapped one turns on and the
                // other turns off.
                mLlChat.setSelected(view.getId() == R.id.ll_chat);
                mLlZhifubao.setSelected(view.getId() == R.id.ll_zhifubao);
                break;
            case R.id.iv_agree:
                // Each tap flips agreement.
                mIvAgree.setSelected(!mIvAgree.isSelected());
                break;
            case R.id.tv_protocol:
                // Asks for the page keyed vip_agreement; its answer comes back as code 2 and opens
                // in WebActivity.
                mApi.getH5(2, "vip_agreement");
                break;
            case R.id.tv_send:
                // Agreement is checked first; if agreement is given but no offer has loaded,
                // nothing is sent and nothing is shown.
                if (!mIvAgree.isSelected()) {
                    ToastUtils.showShort("请先阅读并同意《会员服务协议》");
                } else if (mVip != null) {
                    // The selected pay row decides the method: ll_chat gives wechat, and otherwise
                    // it is alipay.
                    mApi.postVipPay(4, mVip.getId(), mLlChat.isSelected() ? "wechat" : "alipay");
                }
                break;
        }
    }
}
