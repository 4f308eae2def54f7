/*
 * Shows the user's name, level, red packet balance and avatar above a list of shop items, and runs
 * the exchange flow for an item. initViews creates the Api with this fragment's handler and
 * requests the shop list (code 7) and user info (code 1); handler treats msg.what as the request
 * code, obj as the JSON body and arg1 -1 as failure. An exchange starts in the item's
 * ExchangeDialog and moves through codes 19, 28, 29 and 34, with mRedExchangeDTO and dialog
 * carrying state from one reply to the next. User info is also reloaded on pull-to-refresh, on
 * becoming visible and after a successful exchange or red packet.
 */
package com.pelrerix.yun.view.main.shop;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.ShopAdapter;
import com.pelrerix.yun.base.BaseFragment;
import com.pelrerix.yun.dto.BaseResultDTO;
import com.pelrerix.yun.dto.RedExchangeDTO;
import com.pelrerix.yun.dto.RedPacketDataDTO;
import com.pelrerix.yun.dto.ShopListDTO;
import com.pelrerix.yun.dto.UserCenterDTO;
import com.pelrerix.yun.dto.UserInfoDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.view.dialog.ExchangeDialog;
import com.pelrerix.yun.view.dialog.ExchangeRedDialog;
import com.pelrerix.yun.view.dialog.RedPacketDialog;
import com.pelrerix.yun.view.main.MainActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopFragment extends BaseFragment implements OnItemClickListener, OnRefreshListener, OnItemChildClickListener {

    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private ShopAdapter mAdapter;
    /**
     * Host activity, kept so the dialog callbacks can call its moveToVideo, moveToGround and
     * moveToShop methods.
     */
    private MainActivity mMainActivity;
    /**
     * Set when the code 28 reply shows the dialog; the code 29 reply dismisses it.
     */
    private ExchangeRedDialog dialog;
    /**
     * Kept from the code 19 reply because the code 28 reply passes its data into
     * ExchangeRedDialog.
     */
    private RedExchangeDTO mRedExchangeDTO;

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews() {
        // The cast requires MainActivity as the host; any other host throws ClassCastException
        // here.
        mMainActivity = (MainActivity) getActivity();

        mGson = new Gson();
        // Api reports back through handler, so it must exist before the requests below are sent.
        mApi = new Api(handler, getActivity());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ShopAdapter(null);
        mRecycleView.setAdapter(mAdapter);
        mApi.getShopList(7);

        mAdapter.setOnItemClickListener(this);
        // Only taps on the tv_exchange child reach onItemChildClick; no other child view is
        // registered.
        mAdapter.addChildClickViewIds(R.id.tv_exchange);
        mAdapter.setOnItemChildClickListener(this);

        mSmartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; the list has no paging.
        mSmartRefresh.setEnableLoadMore(false);
        // Starts the first user-info load by hand. Every case 1 reply, and a failed one, finishes
        // the refresh indicator.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mApi.getUserInfo(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "ShopFragment");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the tapped position; the listener below captures it, so its id is read when
        // the user confirms, not when the dialog opens.
        ShopListDTO.DataBean.ListBean listBean = (ShopListDTO.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_exchange:
                ExchangeDialog exchangeDialog = new ExchangeDialog();
                exchangeDialog.setData(listBean);
                exchangeDialog.setConfirmListener(new ExchangeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mApi.postRedExchange(19, listBean.getId());
                    }
                });
                exchangeDialog.show(getChildFragmentManager(), "");
                break;
        }
    }

    // Request codes: 1 user info, 7 shop list, 19 red packet exchange, 28 user center, 29 daily sign, 34 get red packet
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that lands after the fragment has left its activity, its views unbound, is
            // dropped.
            if (getActivity() == null) return;
            // Any message with arg1 -1 is dropped, whatever its request code; a failed user-info
            // request still ends a refresh.
            if (msg.arg1 == -1) {
                if (msg.what == 1) mSmartRefresh.finishRefresh(false);
                return;
            }
            switch (msg.what) {
                case 1:
                    // Parses the string form of obj as JSON; ret 200 fills the header, and any
                    // other ret ends the refresh as failed.
                    UserInfoDTO userInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    if (userInfoDTO.getRet() == 200) {
                        mSmartRefresh.finishRefresh();
                        mTvUserName.setText(userInfoDTO.getData().getNick_name());
                        mTvVipName.setText(userInfoDTO.getData().getLevel_name());
                        mTvMoney.setText(userInfoDTO.getData().getRedpacket_balance() + "元");
                        Glide.with(getActivity())
                                .load(userInfoDTO.getData().getHead_img())
                                .into(mIvUserImg);
                    } else {
                        mSmartRefresh.finishRefresh(false);
                    }
                    break;
                case 7:
                    ShopListDTO shopListDTO = mGson.fromJson(msg.obj.toString(), ShopListDTO.class);
                    if (shopListDTO.getRet() == 200) {
                        // Clears the old items before adding, so a repeated reply replaces the
                        // list instead of growing it. Only the first data group is shown: with
                        // three groups, only the list from get(0) appears.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(shopListDTO.getData().get(0).getList());
                    }
                    break;
                case 19:
                    mRedExchangeDTO = mGson.fromJson(msg.obj.toString(), RedExchangeDTO.class);
                    // ret 200 shows the message and reloads user info so the balance updates;
                    // 50010 shows no toast and fetches the user center (code 28) to build
                    // ExchangeRedDialog; any other ret only shows the message.
                    if (mRedExchangeDTO.getRet() == 200) {
                        ToastUtils.showShort(mRedExchangeDTO.getMsg());
                        mApi.getUserInfo(1);
                    } else if (mRedExchangeDTO.getRet() == 50010) {
                        mApi.getUserCenter(28);
                    } else {
                        ToastUtils.showShort(mRedExchangeDTO.getMsg());
                    }
                    break;
                case 28:
                    UserCenterDTO userCenterDTO = mGson.fromJson(msg.obj.toString(), UserCenterDTO.class);
                    if (userCenterDTO.getRet() == 200) {
                        // Combines the stored code 19 data with the user center task list; in this
                        // class only a 50010 reply to code 19 requests code 28, so mRedExchangeDTO
                        // is set by then.
                        dialog = new ExchangeRedDialog(mRedExchangeDTO.getData(), userCenterDTO.getData().getTask());
                        dialog.setConfirmListener(new ExchangeRedDialog.OnConfirmListener() {
                            @Override
                            public void onSign() {
                                // Each callback either sends a further request (29 for the daily
                                // sign, 34 for a red packet by id) or moves MainActivity to
                                // another page.
                                mApi.postDailySign(29);
                            }

                            @Override
                            public void onMoveToVideo() {
                                mMainActivity.moveToVideo();
                            }

                            @Override
                            public void onMoveToGround() {
                                mMainActivity.moveToGround();
                            }

                            @Override
                            public void onGetRed(int id) {
                                mApi.postGetRedPacket(34, id);
                            }
                        });
                        dialog.show(getChildFragmentManager(), "");
                    }
                    break;
                case 34:
                    RedPacketDataDTO redPacketDataDTO = mGson.fromJson(msg.obj.toString(), RedPacketDataDTO.class);
                    if (redPacketDataDTO.getRet() == 200) {
                        // Reloads user info so the balance includes the new red packet, then shows
                        // its title and amount in a RedPacketDialog whose confirm moves
                        // MainActivity to the shop.
                        mApi.getUserInfo(1);
                        RedPacketDialog redPacketDialog = new RedPacketDialog();
                        redPacketDialog.setTitle(redPacketDataDTO.getData().getTitle());
                        redPacketDialog.setMoney(redPacketDataDTO.getData().getAmount());
                        redPacketDialog.setConfirmListener(new RedPacketDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mMainActivity.moveToShop();
                            }
                        });
                        redPacketDialog.show(getChildFragmentManager(), "");
                    }
                    break;
                case 29:
                    BaseResultDTO baseResultDTO = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    if (baseResultDTO.getRet() == 200) {
                        ToastUtils.showShort(baseResultDTO.getMsg());
                        // Closes the ExchangeRedDialog opened in case 28; a sign reply whose ret
                        // is not 200 leaves the dialog open and shows no message.
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The Log call below is the only body of this if; the comment lines are not statements.
        if (isCreated == false)
            //如果view还未加载完成，不执行下面的逻辑
            //如果view还未创建完成就不需要去网络加载等实时数据，直接退出
            Log.e("setUserVisibleHint", "ShopFragment--un-create");
        else if (isVisible == true) {
            Log.e("setUserVisibleHint", "ShopFragment--true");
            // Once the views exist, each time the fragment becomes visible user info is reloaded,
            // but the shop list is not.
            mApi.getUserInfo(1);
        } else {
            Log.e("setUserVisibleHint", "ShopFragment--false");
        }
    }
}
