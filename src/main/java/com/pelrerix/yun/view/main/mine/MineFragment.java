/*
 * Shows the signed-in user's profile and task list on the mine tab, and opens the settings, VIP,
 * refund, red packet, about and web pages. Every network call goes through mApi, whose replies
 * come back on the handler as Messages keyed by the request code passed in. Code 1 (user info)
 * stores the user's id and token, fills the header and then asks for code 28 (task list), which
 * replaces the adapter's rows and ends the pull-down. Task buttons either start the task's action
 * or claim its red packet (code 34), and both the daily sign (code 29) and a claim reload the task
 * list. The user info chain is started by initViews, by a pull-down, and each time the tab becomes
 * visible after creation.
 */
package com.pelrerix.yun.view.main.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.TaskAdapter;
import com.pelrerix.yun.base.BaseFragment;
import com.pelrerix.yun.dto.AppInfoDTO;
import com.pelrerix.yun.dto.BaseResultDTO;
import com.pelrerix.yun.dto.RedPacketDataDTO;
import com.pelrerix.yun.dto.UserCenterDTO;
import com.pelrerix.yun.dto.UserInfoDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.net.RequestWhatI;
import com.pelrerix.yun.view.dialog.RedPacketDialog;
import com.pelrerix.yun.view.main.MainActivity;
import com.pelrerix.yun.view.main.PublishActivity;
import com.pelrerix.yun.view.main.WebActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment implements RequestWhatI, OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_mine_red)
    ImageView mIvMineRed;
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Built in initViews around handler; every reply to this fragment's requests arrives through
     * that handler.
     */
    private Api mApi;

    /**
     * Cast in initViews, so the fragment must be hosted by MainActivity or the cast throws
     * ClassCastException.
     */
    private MainActivity mMainActivity;

    /**
     * Holds UserCenterDTO task beans; the list starts empty and is replaced on each successful
     * code 28 reply.
     */
    private TaskAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        mMainActivity = (MainActivity) getActivity();

        // Parser used by every handler case to read msg.obj as JSON text.
        mGson = new Gson();
        mApi = new Api(handler, getActivity());

        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TaskAdapter(null);
        mRecycleView.setAdapter(mAdapter);

        // Only the iv_finish button inside a row raises onItemChildClick; taps elsewhere in a row
        // are not handled here.
        mAdapter.addChildClickViewIds(R.id.iv_finish);
        mAdapter.setOnItemChildClickListener(this);

        mSmartRefresh.setOnRefreshListener(this);
        // Pull-up loading is off because the task list is fetched whole each time.
        mSmartRefresh.setEnableLoadMore(false);

        // The first load is started by calling the listener directly, which runs the same user
        // info then task list chain as a pull-down.
        onRefresh(mSmartRefresh);
    }

    @OnClick({R.id.iv_mine_red, R.id.tv_setting, R.id.ll_a, R.id.ll_b, R.id.ll_c,
            R.id.ll_d, R.id.ll_e, R.id.ll_f, R.id.ll_g, R.id.ll_h, R.id.iv_ad})
    public void onViewClicked(View view) {
        // Several ids share a target: iv_ad and ll_b both open VipCenterActivity, and iv_mine_red
        // and tv_setting both open SettingActivity.
        switch (view.getId()) {
            case R.id.iv_ad: {
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
            } break;

            case R.id.iv_mine_red:
            case R.id.tv_setting: {  // 设置

                startActivity(new Intent(getActivity(), SettingActivity.class));
            } break;
            case R.id.ll_a: {  // 创作中心

                startActivity(new Intent(getActivity(), CreateCenterActivity.class));
            } break;
            case R.id.ll_b: {  // VIP中心

                startActivity(new Intent(getActivity(), VipCenterActivity.class));
            } break;
            case R.id.ll_c: {  // 退款历史

                startActivity(new Intent(getActivity(), RefundActivity.class));
            } break;
            case R.id.ll_d: {  // 红包记录

                startActivity(new Intent(getActivity(), RedPacketCenterActivity.class));
            } break;
            case R.id.ll_e: {  // 客服中心

                // No page opens at this point; the code 2 reply carries the content that case 2
                // passes to WebActivity.
                mApi.getH5(2, "service_center");
            } break;
            case R.id.ll_f: {  // 关于我们

                startActivity(new Intent(getActivity(), AboutUsActivity.class));
            } break;
            case R.id.ll_g: {  // 免责声明

                mApi.getH5(2, "disclaimer");
            } break;
            case R.id.ll_h: {  // 隐私协议

                mApi.getH5(2, "privacy_agreement");
            } break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "mine");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the cast holds as long as every row is a
        // TaskBean, as case 28 supplies.
        UserCenterDTO.DataBean.TaskBean bean = (UserCenterDTO.DataBean.TaskBean) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.iv_finish: {

                // Status -1 runs the task's own action, chosen by type: 1 posts the daily sign
                // (reply 29), 2 opens PublishActivity, and 3 and 4 switch MainActivity tabs; any
                // other type does nothing. Status 0 claims the task's red packet (reply 34), and
                // any other status does nothing.
                if (bean.getStatus() == -1) {

                    if (bean.getType() == 1) {

                        mApi.postDailySign(29);
                    } else if (bean.getType() == 2) {

                        startActivity(new Intent(getActivity(), PublishActivity.class));
                    } else if (bean.getType() == 3) {

                        mMainActivity.moveToVideo();
                    } else if (bean.getType() == 4) {

                        mMainActivity.moveToGround();
                    }
                } else if (bean.getStatus() == 0) {

                    mApi.postGetRedPacket(34, bean.getType());
                }
            } break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only user info is requested here. The task list follows only after a 200 reply; a
        // failed or refused code 1 or 28 reply also finishes the refresh.
        mApi.getUserInfo(1);
    }

    /**
     * Receives every reply from mApi: msg.what holds the request code that was given to mApi, and
     * msg.obj holds the JSON body.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A reply that lands after the fragment has left its activity, its views unbound, is
            // dropped.
            if (getActivity() == null) return;

            // An arg1 of -1 is a failed request: no case runs for it, and a refresh ends.
            if (msg.arg1 == -1) {
                if (msg.what == 1 || msg.what == 28) mSmartRefresh.finishRefresh(false);
                return;
            }

            switch (msg.what) {
                case 1: {  // 获取用户信息

                    UserInfoDTO dto = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                    if (dto.getRet() == 200) {

                        // Each successful user info reply overwrites the stored USER_ID and
                        // USER_TOKEN with the server's current values.
                        SPUtils.getInstance().put("USER_ID", dto.getData().getUid());

                        SPUtils.getInstance().put("USER_TOKEN", dto.getData().getAccess_token());

                        // getActivity() is non-null here: a reply that lands after the fragment
                        // has left its activity was dropped above.
                        Glide.with(getActivity()).load(dto.getData().getHead_img()).into(mIvUserImg);
                        mTvUserName.setText(dto.getData().getNick_name());

                        // After the header is filled, the task list request keeps the pull-down
                        // open until its code 28 reply ends it.
                        mTvVipName.setText(dto.getData().getLevel_name());

                        // 刷新用户任务中心
                        mApi.getUserCenter(28);
                    } else {
                        // A non-200 user info reply ends the refresh as failed, and the task list
                        // is not fetched.
                        mSmartRefresh.finishRefresh(false);
                    }
                } break;

                case 29: {  // 签到

                    BaseResultDTO dto = mGson.fromJson(msg.obj.toString(), BaseResultDTO.class);
                    // Only a 200 reply shows the server's message and reloads the task list; any
                    // other ret is dropped without a toast.
                    if (dto.getRet() == 200) {

                        ToastUtils.showShort(dto.getMsg());

                        // 刷新用户任务中心
                        mApi.getUserCenter(28);
                    }
                } break;

                case 34: {  // 领取红包

                    RedPacketDataDTO dto = mGson.fromJson(msg.obj.toString(), RedPacketDataDTO.class);
                    // On success the task list is reloaded first, then a dialog shows the packet's
                    // title and amount; confirming it switches MainActivity to its shop tab.
                    if (dto.getRet() == 200) {

                        // 刷新用户任务中心
                        mApi.getUserCenter(28);

                        RedPacketDialog dialog = new RedPacketDialog();
                        dialog.setTitle(dto.getData().getTitle());
                        dialog.setMoney(dto.getData().getAmount());
                        dialog.setConfirmListener(new RedPacketDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                mMainActivity.moveToShop();
                            }
                        });
                        dialog.show(getChildFragmentManager(), "");
                    }
                } break;

                case 28: {  // 获取用户任务数据

                    UserCenterDTO dto = mGson.fromJson(msg.obj.toString(), UserCenterDTO.class);
                    if (dto.getRet() == 200) {

                        mSmartRefresh.finishRefresh();
                        // Clearing with setNewInstance(null) before addData replaces the rows
                        // rather than appending, e.g. a reload returning 3 tasks after an earlier
                        // 3 leaves 3 rows, not 6.
                        mAdapter.setNewInstance(null);
                        mAdapter.addData(dto.getData().getTask());
                    } else {
                        mSmartRefresh.finishRefresh(false);
                    }
                } break;

                case 2: {  // 免责声明、客服中心、隐私协议

                    // The same case serves the service center, disclaimer and privacy keys: a 200
                    // reply opens WebActivity with data.content as the url extra.
                    AppInfoDTO dto = mGson.fromJson(msg.obj.toString(), AppInfoDTO.class);
                    if (dto.getRet() == 200) {

                        startActivity(new Intent(getActivity(), WebActivity.class)
                                .putExtra("url", dto.getData().getContent()));
                    }
                } break;

            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before the view exists, and mApi is only built in initViews, so
        // until isCreated is true nothing is requested.
        if (!isCreated) {
            Log.e("setUserVisibleHint", "mine--un-create");
            return;
        }

        if (isVisibleToUser) {
            Log.e("setUserVisibleHint", "mine--true");
            // Each time the tab becomes visible, the user info then task list chain runs again,
            // e.g. switching back to this tab refills the header and replaces the task rows with
            // fresh server data.
            mApi.getUserInfo(1);
        } else {
            Log.e("setUserVisibleHint", "mine--false");
        }
    }
}
