/*
 * Hosts four tabs in a ViewPager (home, bar, shop, mine, in that order) above a bottom bar. The
 * bar's buttons and the pager's own swipes both go through showWith, which sets the page and swaps
 * each tab icon to its selected or normal image. initViews first sends a user-info request tagged
 * with what 1, and the handler stores the uid, token and level in SPUtils when the reply's ret is
 * 200. onResume hands off to YouthActivity whenever the stored isYouth flag is true. A back press
 * exits only if another one came within TIME_EXIT milliseconds.
 */
package com.pelrerix.yun.view.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.MainPageAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.UserInfoDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.net.RequestWhatI;
import com.pelrerix.yun.utils.StatusBarUtils;
import com.pelrerix.yun.view.main.bar.BarFragment;
import com.pelrerix.yun.view.main.home.HomeFragment;
import com.pelrerix.yun.view.main.mine.MineFragment;
import com.pelrerix.yun.view.main.shop.ShopFragment;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements RequestWhatI, ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_main_home)
    ImageView mIvMainHome;
    @BindView(R.id.tv_main_home)
    TextView mTvMainHome;
    @BindView(R.id.iv_main_bar)
    ImageView mIvMainBar;
    @BindView(R.id.tv_main_bar)
    TextView mTvMainBar;
    @BindView(R.id.iv_main_shop)
    ImageView mIvMainShop;
    @BindView(R.id.tv_main_shop)
    TextView mTvMainShop;
    @BindView(R.id.iv_main_mine)
    ImageView mIvMainMine;
    @BindView(R.id.tv_main_mine)
    TextView mTvMainMine;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private MainPageAdapter mAdapter;
    /**
     * List order is the tab index used by showWith and the public move methods: 0 home, 1 bar, 2
     * shop, 3 mine.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private HomeFragment mHomeFragment;
    private BarFragment mBarFragment;
    private ShopFragment mShopFragment;
    private MineFragment mMineFragment;
    /**
     * Stays 0 until the first back press, so that press always falls outside the window and only
     * shows the toast.
     */
    private long mBackPressed; //用于退出定时计时

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled. Failed requests and replies with another ret leave the
            // stored values unchanged.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 1:
                        UserInfoDTO userInfoDTO = mGson.fromJson(msg.obj.toString(), UserInfoDTO.class);
                        if (userInfoDTO.getRet() == 200) {
                            // Each value goes to the default SPUtils store, replacing any earlier
                            // one under the same key.
                            SPUtils.getInstance().put("USER_ID", userInfoDTO.getData().getUid());
                            SPUtils.getInstance().put("USER_TOKEN", userInfoDTO.getData().getAccess_token());
                            SPUtils.getInstance().put("USER_VIP", userInfoDTO.getData().getLevel());
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);

        mGson = new Gson();
        mApi = new Api(handler, this);

        // Sent before the tabs are built. The reply arrives later on handler, which was passed
        // into mApi just above.
        mApi.getUserInfo(1);

        mLlBottom.setVisibility(View.VISIBLE);
        // Clearing first keeps the list at exactly four fragments, matching the four cases of
        // showWith.
        mFragmentList.clear();
        mHomeFragment = new HomeFragment();
        mBarFragment = new BarFragment();
        mShopFragment = new ShopFragment();
        mMineFragment = new MineFragment();
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mBarFragment);
        mFragmentList.add(mShopFragment);
        mFragmentList.add(mMineFragment);
        mAdapter = new MainPageAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Tab 0 is shown before the page listener is attached, so this first selection is applied
        // directly.
        showWith(0);
        mViewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.ll_home, R.id.ll_bar, R.id.ll_publish, R.id.ll_shop, R.id.ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                showWith(0);
                break;
            case R.id.ll_bar:
                showWith(1);
                break;
            // Publish opens PublishActivity without changing tabs, which is why the shop and mine
            // buttons map to indexes 2 and 3.
            case R.id.ll_publish:
                startActivity(new Intent(this, PublishActivity.class));
                break;
            case R.id.ll_shop:
                showWith(2);
                break;
            case R.id.ll_mine:
                showWith(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe lands here and updates the icons. A button press calls showWith, whose
        // setCurrentItem may report the page here and call showWith again. That second
        // setCurrentItem targets the page already current, which ViewPager does not report again,
        // so the cycle stops.
        showWith(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only positions 0 to 3 do anything; any other changes neither the page nor the icons. The tab
     * labels are never touched.
     */
    private void showWith(int position) {
        switch (position) {
            case 0:
                mViewPager.setCurrentItem(0);
                mIvMainHome.setImageResource(R.mipmap.ic_home_s);
                mIvMainBar.setImageResource(R.mipmap.ic_bar_n);
                mIvMainShop.setImageResource(R.mipmap.ic_shop_n);
                mIvMainMine.setImageResource(R.mipmap.ic_mine_n);
                break;
            case 1:
                mViewPager.setCurrentItem(1);
                mIvMainHome.setImageResource(R.mipmap.ic_home_n);
                mIvMainBar.setImageResource(R.mipmap.ic_bar_s);
                mIvMainShop.setImageResource(R.mipmap.ic_shop_n);
                mIvMainMine.setImageResource(R.mipmap.ic_mine_n);
                break;
            case 2:
                mViewPager.setCurrentItem(2);
                mIvMainHome.setImageResource(R.mipmap.ic_home_n);
                mIvMainBar.setImageResource(R.mipmap.ic_bar_n);
                mIvMainShop.setImageResource(R.mipmap.ic_shop_s);
                mIvMainMine.setImageResource(R.mipmap.ic_mine_n);
                break;
            case 3:
                mViewPager.setCurrentItem(3);
                mIvMainHome.setImageResource(R.mipmap.ic_home_n);
                mIvMainBar.setImageResource(R.mipmap.ic_bar_n);
                mIvMainShop.setImageResource(R.mipmap.ic_shop_n);
                mIvMainMine.setImageResource(R.mipmap.ic_mine_s);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not just the first, so once isYouth is set this screen is
        // replaced by YouthActivity the next time it comes back. finish keeps it off the back
        // stack.
        if (SPUtils.getInstance().getBoolean("isYouth")) {
            startActivity(new Intent(this, YouthActivity.class));
            finish();
        }
    }

    /**
     * mHomeFragment exists only after initViews has run. Each of these methods first switches to
     * the home tab, then asks HomeFragment to show its section.
     */
    public void moveToVideo() {
        showWith(0);
        mHomeFragment.showVideo();
    }

    public void moveToGround() {
        showWith(0);
        mHomeFragment.showGround();
    }

    public void moveToShop() {
        showWith(2);
    }

    @Override
    public void onBackPressed() {
        // With a press at 10000 ms, a second press at 11500 exits, since 10000 + 2000 > 11500. A
        // press at 12500 instead shows the toast again and restarts the window from 12500.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastUtils.showShort("再点击一次退出");
            mBackPressed = System.currentTimeMillis();
        }
    }

    /**
     * Window in milliseconds for the second back press.
     */
    private static final int TIME_EXIT = 2000;
}
