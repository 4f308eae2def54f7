/*
 * Plays a vertically paged video list for one work and runs a five-minute viewing task on top of
 * it. initViews builds the snapping RecyclerView and requests page 1. onRefresh and onLoadMore
 * send request code 25 through Api, and the reply comes back to the handler, which appends rows
 * and tells ScrollCalculatorHelper2 to pick the video to play. Separately, onResume starts a
 * MyThread that posts a tick every second. The handler advances startTime to 300, then reports the
 * task, stores the finish time and calls stopTime, which onPause also calls. The count lives in
 * SPUtils under VideoLookTime, and onResume resets it on a later day once finishTask is stored.
 */
package com.pelrerix.yun.view.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.VideoInfoAdapter;
import com.pelrerix.yun.base.BaseActivity;
import com.pelrerix.yun.dto.VideoInfoListDTO;
import com.pelrerix.yun.dto.VideoMultiListDTO;
import com.pelrerix.yun.net.Api;
import com.pelrerix.yun.utils.PageUtils;
import com.pelrerix.yun.utils.ScrollCalculatorHelper2;
import com.pelrerix.yun.utils.StatusBarUtils;
import com.pelrerix.yun.view.dialog.BaseConfirmDialog;
import com.pelrerix.yun.view.main.mine.VipCenterActivity;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoListActivity extends BaseActivity implements OnItemChildClickListener, OnRefreshLoadMoreListener {


    /**
     * Kept so onScrolled can read the first and last visible positions.
     */
    LinearLayoutManager linearLayoutManager;
    private VideoInfoAdapter mAdapter;
    /**
     * Scratch buffer: the handler fills it from one reply, hands it to the adapter and clears it,
     * so it is empty between replies.
     */
    private List<VideoMultiListDTO> mVideoList = new ArrayList<>();
    /**
     * While true, onScrolled does not report scrolls to scrollCalculatorHelper.
     */
    boolean mFull = false;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerview;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Sent with every list request; it is 1 only when the intent carries is_young 1, as
     * YouthActivity sends, and 0 otherwise.
     */
    private int is_young_model = 0;

    //控制列表刷新计算playposition
    private ScrollCalculatorHelper2 scrollCalculatorHelper;

    private boolean isloadTouTiaoAdView = false;
    private boolean isloadTenXunAdView = false;

    /**
     * Set from each good reply: false when the reply held fewer than 5 rows.
     */
    private boolean isHasMore = true;

    private boolean isAdLoadSuccess = false;

    public static int FIRST_AD_POSITION = 4;
    public static int ITEMS_PER_AD = 4;

    private static final int TIME_START = 108801;
    private static final int TIME_STOP = 108802;

    /**
     * Stop flag for MyThread: 0 keeps it ticking and stopTime sets 101. Because it is static,
     * every instance of this activity shares it.
     */
    private static int RUN = 0;
    /**
     * Seconds watched toward the task, from 0 to 300, loaded from and saved to VideoLookTime.
     */
    private long startTime;

    // 广告数量
    public static final int AD_COUNT = 2;
    // 分页信息
    public static final int ITEMS_COUNT = 30;

    private boolean mIsLoading = true;

    /**
     * Page of the last list request: onRefresh resets it to 1, onLoadMore raises it, and on
     * failure it is replaced by what PageUtils.pageFailed returns.
     */
    private int page = 1;

    private int txAdType = 1;

    public static int REQUEST_RECHARGE_CODE = 0x1117;

    private boolean mHasShowDownloadActive = false;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_red_time)
    TextView mTvRedTime;
    @BindView(R.id.ll_progress)
    LinearLayout mLlProgress;

    /**
     * Runs on the main thread. Messages with arg1 == -1 are failed requests, which carry no JSON;
     * the others are either timer ticks or the response to request code 25 sent by
     * onRefresh/onLoadMore.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A list reply or timer tick that lands after the screen is gone, its views unbound,
            // is dropped. TIME_STOP touches no view and still saves the count.
            if (isDestroyed() && msg.what != TIME_STOP) return;
            if (msg.arg1 == -1) {
                if (msg.what == 25) page = PageUtils.pageFailed(mSmartRefresh, page);
            } else {
                switch (msg.what) {
                    case TIME_START:
                        // Each tick adds one second and shows the rest as minutes and seconds; at
                        // startTime 75 the bar shows 75 and the text shows 225 s, that is 3分45秒.
                        if (startTime < 300) {
                            startTime++;
                            mProgress.setProgress((int) startTime);
                            int time = 300 - (int) startTime;
                            int minute = time / 60;
                            int second = time % 60;
                            mTvRedTime.setText(minute + "分" + second + "秒");
                        } else {
                            mApi.postTaskOfLookTime(32);
                            SPUtils.getInstance().put("finishTask", String.valueOf(System.currentTimeMillis()));
                            ToastUtils.showShort("任务完成");
                            mLlProgress.setVisibility(View.GONE);
                            stopTime();
                        }
                        break;
                    case TIME_STOP:
                        // Saves the count as it stood after every tick queued before this message.
                        SPUtils.getInstance().put("VideoLookTime", startTime);
                        break;
                    case 25:
                        // A reply's obj holds JSON text, and each of its rows is wrapped as a
                        // TYPE_NORMAL item.
                        VideoInfoListDTO videoListDTO = mGson.fromJson(msg.obj.toString(), VideoInfoListDTO.class);
                        if (videoListDTO.getRet() == 200) {
                            Log.e("视频", "视频加载成功,获取" + videoListDTO.getData().size() + "条数据");
                            mSmartRefresh.finishRefresh();
                            mSmartRefresh.finishLoadMore();
                            // Fewer than 5 rows means no further page is expected; for example, 3
                            // rows set isHasMore to false.
                            if (videoListDTO.getData().size() < 5) {
                                isHasMore = false;
                            } else {
                                isHasMore = true;
                            }

                            for (int i = 0; i < videoListDTO.getData().size(); i++) {
                                mVideoList.add(new VideoMultiListDTO(TYPE_NORMAL, videoListDTO.getData().get(i)));
                            }

                            // On page 1 the adapter is emptied first, so a refresh replaces the
                            // list instead of adding to it.
                            if (page == 1) {
                                mAdapter.setNewInstance(null);
                            }

                            mAdapter.addData(mVideoList);
                            mVideoList.clear();
                            // A list that already showed its empty view reports no scroll after this
                            // layout, so the band is checked once the rows are laid out.
                            mRecyclerview.post(() -> scrollCalculatorHelper.onScrollStateChanged(mRecyclerview, RecyclerView.SCROLL_STATE_IDLE));
                        } else {
                            // A reply whose ret is not 200 is handled like a failed request.
                            page = PageUtils.pageFailed(mSmartRefresh, page);
                        }
                        break;

                }
            }
        }
    };

    /**
     * Posts a TIME_START tick every second while RUN is 0. RUN is static, so every running
     * instance stops when it changes. The interrupt from stopTime also ends the loop, even when a
     * quick resume has set RUN back to 0 before this thread looks at it again.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            // The sleep comes before the post, so the first tick lands one second after start. An
            // interrupt during the sleep throws, and the catch ends the thread.
            while (RUN == 0) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = TIME_START;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    /**
     * The thread started by the latest onResume; it stays null until a resume finds the task
     * unfinished.
     */
    private Thread thread;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initViews() {
        BarUtils.transparentStatusBar(this);
        StatusBarUtils.setTextDark(this, false);
        mGson = new Gson();
        mApi = new Api(this.handler, this);
        // A missing extra reads as -1 and so gives 0.
        int extraId = getIntent().getIntExtra("is_young", -1);
        if (extraId == 1) {
            is_young_model = 1;
        } else {
            is_young_model = 0;
        }
        // Builds a band 200dp high centred on the screen; on a 2000 px screen at 3 px per dp it
        // runs from 700 to 1300 px. It is passed to ScrollCalculatorHelper2 with the player view
        // id.
        int topMargin = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, 100);
        int bottomMargin = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, 100);
        scrollCalculatorHelper = new ScrollCalculatorHelper2(R.id.video_play_ngv, topMargin, bottomMargin);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        //往下滑动时 首選項顯示到屏幕的頂端
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerview);

        // Callbacks from the adapter's players; only onComplete acts.
        mAdapter = new VideoInfoAdapter(null, this, new VideoInfoAdapter.OnVideoComplete() {
            @Override
            public void onStart(String videoId) {

            }

            @Override
            public void onComplete(String videoId, int price, String description, int h) {
                // A positive h shows a dialog with the given description, and its confirm button
                // opens VipCenterActivity; zero or less does nothing.
                if (h > 0) {
                    BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog();
                    baseConfirmDialog.setTvTitle("提示");
                    baseConfirmDialog.setTvContent(description);
                    baseConfirmDialog.setTvConfirm("开通");
                    baseConfirmDialog.setTvCancel("取消");
                    baseConfirmDialog.setConfirmListener(() -> {
                        startActivity(new Intent(VideoListActivity.this, VipCenterActivity.class));
                    });
                    baseConfirmDialog.show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onVipClick(String url) {

            }
        });

        mRecyclerview.setAdapter(mAdapter);
        // Shown while the adapter holds no rows, as before the first reply arrives.
        mAdapter.setEmptyView(R.layout.item_empty_video_list);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                // 停止滚动且到达底部时标记为加载中
                if (!mIsLoading) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        mIsLoading = true;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onConfigurationChanged later uses currentItemPosition to find the player to
                // rotate.
                currentItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Only a normal video row at the top drives the play position.
                if (!mFull && mAdapter.getItemViewType(firstVisibleItem) == TYPE_NORMAL) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, 1);
                }

                // Playback pauses when an FK_TYPW or FK_TYPW2 item reaches the top, unless the
                // stored USER_VIP level is above 0.
                if ((mAdapter.getItemViewType(firstVisibleItem) == FK_TYPW || mAdapter.getItemViewType(firstVisibleItem) == FK_TYPW2)) {
                    if (SPUtils.getInstance().getInt("USER_VIP") <= 0) {
                        GSYVideoManager.onPause();
                    }
                }

            }
        });

        // All four ids reach onItemChildClick, but only iv_back acts there, closing the screen.
        mAdapter.addChildClickViewIds(R.id.video_play_iv_feed, R.id.video_play_rel_pic, R.id.iv_ad, R.id.iv_back);
        mAdapter.setOnItemChildClickListener(this);

        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        //首次进入刷新
        onRefresh(mSmartRefresh);

    }

    private int firstVisibleItem, lastVisibleItem, itemPosition;

    private int sendFlowerNum;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private int currentItemPosition;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a normal row holds a video_play_ngv player, and the player handles the rotation
        // with the adapter's orientationUtils.
        if (mAdapter.getItemViewType(currentItemPosition) == TYPE_NORMAL) {
            //如果旋转了就全屏
            StandardGSYVideoPlayer gsyVideoPlayer = (StandardGSYVideoPlayer) mAdapter.getViewByPosition(currentItemPosition, R.id.video_play_ngv);
            gsyVideoPlayer.onConfigurationChanged(this, newConfig, mAdapter.orientationUtils, true, true);
        }
    }

    @Override
    public void onBackPressed() {

        // When GSYVideoManager reports that it handled the press, as by leaving a full-screen
        // window, the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        // thread is still null if every resume so far found the task already done.
        if (thread != null) {
            stopTime();
        }

    }

    /**
     * Ends the tick loop by setting RUN and interrupting the sleeping thread. It then saves the
     * count twice: once now and again from the queued TIME_STOP.
     */
    private void stopTime() {
        RUN = 101;
        thread.interrupt();
        thread.run();
        // Saved now for a screen rebuilt at once, as on turning the phone, whose onResume runs
        // before the queue. TIME_STOP is queued behind any pending ticks, so the persisted count
        // includes them.
        SPUtils.getInstance().put("VideoLookTime", startTime);
        Message msg = new Message();
        msg.what = TIME_STOP;
        handler.sendMessage(msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
        // The stored count is zeroed only when a finished task's time lies on another day. An
        // unfinished count carries over from day to day, and an unreadable finishTask also counts
        // as another day.
        startTime = SPUtils.getInstance().getLong("VideoLookTime");
        String timeString = SPUtils.getInstance().getString("finishTask");
        if (!StringUtils.isEmpty(timeString)) {
            if (!isSameDate(String.valueOf(System.currentTimeMillis()), timeString)) {
                startTime = 0;
                SPUtils.getInstance().put("VideoLookTime", startTime);
                SPUtils.getInstance().remove("finishTask");
            }
        }
        // Below 300 the bar is shown, RUN is cleared and a fresh thread is started; at 300 or more
        // the bar stays hidden and no thread runs.
        if (startTime < 300) {
            RUN = 0;
            mLlProgress.setVisibility(View.VISIBLE);
            thread = new Thread(new MyThread());
            thread.start();
        } else {
            mLlProgress.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player so none keeps playing after the screen closes.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Item view types as returned by the adapter; TYPE_NORMAL rows are the ones built from the
     * list reply.
     */
    private static final int FK_TYPW = 1802;
    private static final int FK_TYPW2 = 1803;
    private static final int TYPE_NORMAL = 1801;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; if the request fails, the handler passes the page
        // to PageUtils.pageFailed.
        page++;
        mApi.getWorkInfoList(25, getIntent().getStringExtra("works_id"), page, is_young_model);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mApi.getWorkInfoList(25, getIntent().getStringExtra("works_id"), page, is_young_model);
    }

    /**
     * Takes two millisecond times as decimal strings. Each is formatted to text and parsed back,
     * which drops the milliseconds, and the two are then compared by era, year and day of year in
     * the default time zone. A string that is not a number, or any other exception, gives false.
     */
    public static boolean isSameDate(String millis1, String millis2) {
        boolean isSame = false;
        try {
            //使用Calendar对象设置时间等
            Calendar instance1 = Calendar.getInstance();
            Calendar instance2 = Calendar.getInstance();

            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            Long mi1 = new Long(millis1);
            Long mi2 = new Long(millis2);
            String d1 = sdf1.format(mi1);
            String d2 = sdf2.format(mi2);
            Date date1 = sdf1.parse(d1);
            Date date2 = sdf2.parse(d2);
            instance1.setTime(date1);
            instance2.setTime(date2);
            isSame = isSameDay(instance1, instance2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSame;
    }

    /**
     * Determines if two calendars are within the same day.
     *
     * @param cal1 The first calendar, not altered.
     * @param cal2 The second calendar, not altered.
     * @return <code>true</code> if both calendars are non-null and within the same day.
     */
    public static boolean isSameDay(final Calendar cal1, final Calendar cal2) {
        // Both must be non-null; 23:59 and 00:01 of the next day differ in DAY_OF_YEAR and so give
        // false.
        return cal1 != null && cal2 != null && cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }


}
