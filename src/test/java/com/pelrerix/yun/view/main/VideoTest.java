/*
 * Covers the home recommendations, the long video list, and VideoListActivity's vertical feed with
 * its autoplay and watch-time task. feed builds the feed for one works id and waits until the
 * first player is playing. The tests then end videos by calling onAutoCompletion on
 * GSYVideoManager's current player. The watch-time test steers the count through the SPUtils keys
 * VideoLookTime and finishTask. It pauses and resumes the controller so the activity saves and
 * reloads them, and it checks the backend's task status over HTTP.
 */
package com.pelrerix.yun.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerix.yun.AppTestBase;
import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.UserCenterDTO;
import com.pelrerix.yun.view.dialog.BaseConfirmDialog;
import com.pelrerix.yun.view.main.home.HomeBFragment;
import com.pelrerix.yun.view.main.home.HomeFragment;
import com.pelrerix.yun.view.main.mine.VipCenterActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.nio.charset.StandardCharsets;

public class VideoTest extends AppTestBase {

    /**
     * The player inside the feed row at that adapter position.
     */
    private static StandardGSYVideoPlayer player(RecyclerView rv, int position) {
        return row(rv, position).findViewById(R.id.video_play_ngv);
    }

    private static ActivityController<VideoListActivity> feed(String worksId) {
        ActivityController<VideoListActivity> c;
        // the backend answers only after the first layout has shown the empty view
        synchronized (backend) {
            // setup() creates, starts and resumes the activity in one call, all while the lock is
            // held.
            c = Robolectric.buildActivity(VideoListActivity.class, new Intent().putExtra("works_id", worksId)).setup();
        }
        // The feed counts as ready once more than one item has arrived and row 0's player is in
        // the playing state.
        waitUntil(() -> c.get().mRecyclerview.getAdapter().getItemCount() > 1 && player(c.get().mRecyclerview, 0)
                .getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        return c;
    }

    private static BaseConfirmDialog dialog(FragmentActivity a) {
        // Idles the main looper first, so a dialog shown by a posted call is attached before the
        // lookup; the result is null if no dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        return frag(a.getSupportFragmentManager(), BaseConfirmDialog.class);
    }

    @Test
    public void recommendationsOpenVideosLongVideosAndVip() {
        MainActivity a = start(MainActivity.class, null);
        View page = frag(frag(a.getSupportFragmentManager(), HomeFragment.class)
                .getChildFragmentManager(), HomeBFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.recycleView);
        // Eight items arrive. Row 2 takes one span while rows 3 and 5 take two, so the grid mixes
        // narrow and wide cells.
        waitUntil(() -> rv.getAdapter().getItemCount() == 8);
        assertEquals("热门推荐", text(row(rv, 0), R.id.tv_title));
        assertEquals("动物世界", text(row(rv, 2), R.id.tv_title));
        GridLayoutManager.SpanSizeLookup span = ((GridLayoutManager) rv.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, span.getSpanSize(2));
        assertEquals(2, span.getSpanSize(3));
        assertEquals(2, span.getSpanSize(5));

        // A cell passes its works id to VideoListActivity; row 2 holds w2.
        click(row(rv, 2));
        Intent i = next(a);
        assertEquals(VideoListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("w2", i.getStringExtra("works_id"));
        click(page.findViewById(R.id.iv_long_video));
        assertEquals(LongVideoActivity.class.getName(), next(a).getComponent().getClassName());
        click(page.findViewById(R.id.iv_ad));
        assertEquals(VipCenterActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void longVideosReloadAndOpenTheirWork() {
        LongVideoActivity a = start(LongVideoActivity.class, null);
        waitUntil(() -> a.mRecycleView.getAdapter().getItemCount() == 2);
        // a failed page ends the indicator
        backend.failNext(500);
        drag(a.mSmartRefresh, true);
        // Calling onRefresh directly empties the list at once, before the reply brings the 2 items
        // back.
        a.onRefresh(a.mSmartRefresh);
        assertEquals(0, a.mRecycleView.getAdapter().getItemCount());
        waitUntil(() -> a.mRecycleView.getAdapter().getItemCount() == 2);
        assertEquals("长篇纪录片", text(row(a.mRecycleView, 0), R.id.tv_title));

        click(row(a.mRecycleView, 1));
        assertEquals("w6", next(a).getStringExtra("works_id"));
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedPlaysTheFirstVideoPagesAndCloses() {
        ActivityController<VideoListActivity> c = feed("w1");
        VideoListActivity a = c.get();
        assertEquals(player(a.mRecyclerview, 0), GSYVideoManager.getCurrentPlayer());
        assertEquals("城市夜景 第1集", text(row(a.mRecyclerview, 0), R.id.tv_title));
        assertEquals(5, a.mRecyclerview.getAdapter().getItemCount());
        // a refused page ends the indicators and is asked for again
        backend.failNext(50001);
        // drag with false pulls up to load more; the refused page leaves the 5 items in place.
        drag(a.mSmartRefresh, false);
        assertEquals(5, a.mRecyclerview.getAdapter().getItemCount());
        // Asked again, the page arrives and adds 2 items, taking the count from 5 to 7.
        a.onLoadMore(a.mSmartRefresh);
        waitUntil(() -> a.mRecyclerview.getAdapter().getItemCount() == 7);

        // an ordinary video ends without a prompt
        GSYVideoManager.getCurrentPlayer().onAutoCompletion();
        assertEquals(null, dialog(a));
        click(row(a.mRecyclerview, 0).findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
        c.pause();
    }

    @Test
    public void vipVideoEndOffersVip() {
        ActivityController<VideoListActivity> c = feed("w3");
        GSYVideoManager.getCurrentPlayer().onAutoCompletion();
        View d = dialog(c.get()).getView();
        assertEquals("提示", text(d, R.id.tv_title));
        // The end of w3's first episode opens the confirm dialog offering membership, and
        // confirming opens VipCenterActivity.
        assertEquals("深夜剧场 第1集，开通会员后观看完整内容", text(d, R.id.tv_content));
        assertEquals("开通", text(d, R.id.tv_confirm));
        click(d.findViewById(R.id.tv_confirm));
        assertEquals(VipCenterActivity.class.getName(), next(c.get()).getComponent().getClassName());
        c.pause();
    }

    /**
     * Gives the time left of the 300-second task as minutes and seconds; for example, 241 watched
     * gives 59 left, "0分59秒".
     */
    private static String left(long watched) {
        return (300 - watched) / 60 + "分" + (300 - watched) % 60 + "秒";
    }

    /**
     * Reads the user centre straight from the backend and returns the status of the third task,
     * the one the watch count finishes.
     */
    private static int lookTaskStatus() {
        try {
            String centre = new String(new URL(backend.baseUrl() + "user/center").openStream().readAllBytes(), StandardCharsets.UTF_8);
            return new Gson().fromJson(centre, UserCenterDTO.class).getData().getTask().get(2).getStatus();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void watchTaskCountsSavesFinishesAndRestartsNextDay() {
        // 240 of 300 seconds are already watched, so the first pause must save more than 240 but
        // less than 300.
        SPUtils.getInstance().put("VideoLookTime", 240L);
        ActivityController<VideoListActivity> c = feed("w1");
        VideoListActivity a = c.get();
        waitUntil(() -> a.mTvRedTime.length() > 0);
        c.pause();
        shadowOf(Looper.getMainLooper()).idle();
        long saved = SPUtils.getInstance().getLong("VideoLookTime");
        assertTrue(saved > 240 && saved < 300);
        assertEquals(left(saved), a.mTvRedTime.getText().toString());
        // Each resume goes on from the saved count, so one tick later the text shows one second
        // less left.
        c.resume();
        waitUntil(() -> left(saved + 1).equals(a.mTvRedTime.getText().toString()));

        c.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // Setting 299 puts the count one second before the end, so the next tick finishes the
        // task: the toast shows, the progress bar is hidden and the backend task turns to status
        // 0.
        SPUtils.getInstance().put("VideoLookTime", 299L);
        c.resume();
        waitUntil(() -> "任务完成".equals(toast()));
        assertEquals(View.GONE, a.findViewById(R.id.ll_progress).getVisibility());
        waitUntil(() -> lookTaskStatus() == 0);

        // finished on an earlier day: the count starts again at 0
        SPUtils.getInstance().put("finishTask", "1000");
        c.pause().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_progress).getVisibility());
        // After the restart one tick counts 1 second watched, and 300 - 1 = 299 shows as "4分59秒".
        waitUntil(() -> "4分59秒".equals(a.mTvRedTime.getText().toString()));
        // later on that day a resume goes on from the saved seconds
        c.pause();
        shadowOf(Looper.getMainLooper()).idle();
        long today = SPUtils.getInstance().getLong("VideoLookTime");
        c.resume();
        assertTrue(today > 0);
        // Resuming reads the saved value without changing it.
        assertEquals(today, SPUtils.getInstance().getLong("VideoLookTime"));
        waitUntil(() -> left(today + 1).equals(a.mTvRedTime.getText().toString()));
        // a tick still queued when the screen is rebuilt, as on turning the phone, is dropped
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        c.pause();
    }
}
