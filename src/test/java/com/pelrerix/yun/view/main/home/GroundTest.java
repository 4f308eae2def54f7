/*
 * Tests the ground feed, the first inner page of the home tab, with its post rows, likes, report
 * dialog and links, and the search and detail screens it leads to. feed starts MainActivity,
 * switches to ground, keeps the HomeAFragment in the field ground and waits for the four seeded
 * posts. Rows and their child views are then reached through the BaseQuickAdapter. Posts and
 * failures are set up on the backend first, through the app's own ApiService or backend.failNext,
 * before a refresh or page load.
 */
package com.pelrerix.yun.view.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrerix.yun.AppTestBase;
import com.pelrerix.yun.MyApplication;
import com.pelrerix.yun.R;
import com.pelrerix.yun.view.dialog.ReportDialog;
import com.pelrerix.yun.view.dialog.ShowPicDialog;
import com.pelrerix.yun.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * A 2000dp tall screen, so that all the feed rows the tests read through getViewByPosition are
 * laid out at once.
 */
@Config(qualifiers = "h2000dp")
public class GroundTest extends AppTestBase {
    private MainActivity main;
    private HomeAFragment ground;

    /** The last fragment of that class under fm. */
    private static <T> T find(FragmentManager fm, Class<T> cls) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            T child = find(f.getChildFragmentManager(), cls);
            found = cls.isInstance(f) ? cls.cast(f) : child != null ? child : found;
        }
        return found;
    }

    private static BaseQuickAdapter<?, ?> adapter(View root) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recycleView)).getAdapter();
    }

    private BaseQuickAdapter<?, ?> feed() {
        main = start(MainActivity.class, null);
        main.moveToGround();
        ground = find(main.getSupportFragmentManager(), HomeAFragment.class);
        waitUntil(() -> adapter(ground.getView()).getData().size() == 4);
        return adapter(ground.getView());
    }

    /**
     * Returns the view with that id inside the row at adapter position pos.
     */
    private static View row(BaseQuickAdapter<?, ?> a, int pos, int id) {
        return a.getViewByPosition(pos, id);
    }

    private static String text(BaseQuickAdapter<?, ?> a, int pos, int id) {
        return ((android.widget.TextView) row(a, pos, id)).getText().toString();
    }

    @Test
    public void feedShowsRowsByTypeReloadsAndPages() throws Exception {
        BaseQuickAdapter<?, ?> a = feed();
        // newest first: video, four pictures, two, one
        assertEquals(View.VISIBLE, row(a, 0, R.id.fl_video).getVisibility());
        assertEquals(View.GONE, row(a, 0, R.id.iv_img_single).getVisibility());
        assertEquals(View.VISIBLE, row(a, 1, R.id.ll_img_more).getVisibility());
        // The four-picture row shows its picture count.
        assertEquals("4张", text(a, 1, R.id.tv_size));
        assertEquals(View.VISIBLE, row(a, 2, R.id.ll_img_double).getVisibility());
        assertEquals(View.VISIBLE, row(a, 3, R.id.iv_img_single).getVisibility());
        assertEquals(View.GONE, row(a, 3, R.id.ll_img_more).getVisibility());
        assertEquals("海边的日落", text(a, 3, R.id.tv_content));
        assertEquals("12", text(a, 3, R.id.tv_like));
        assertEquals("300", text(a, 3, R.id.tv_eye));
        assertEquals("旅行吧", text(a, 3, R.id.tv_bar_name));
        assertEquals("关注人数：120", text(a, 3, R.id.tv_look));

        for (int i = 1; i <= 7; i++) {
            // Publishes seven text posts through the app's API client, each run synchronously with
            // execute, so all of them exist before the refresh.
            MyApplication.getApiService().post("post/publish", Map.of("topic_id", "t2", "content", "新帖" + i)).execute();
        }
        ground.onRefresh(ground.mSmartRefresh);
        // The refresh returns the first page of 10 out of the 11 posts, newest first, and the
        // load-more call then adds the last one.
        waitUntil(() -> a.getData().size() == 10);
        assertEquals("新帖7", text(a, 0, R.id.tv_content));
        // text posts show no media, also on the rows that held the video and the four pictures
        for (int id : new int[] {R.id.fl_video, R.id.iv_img_single, R.id.ll_img_double, R.id.ll_img_more}) {
            assertEquals(View.GONE, row(a, 0, id).getVisibility());
            assertEquals(View.GONE, row(a, 1, id).getVisibility());
        }
        ground.onLoadMore(ground.mSmartRefresh);
        waitUntil(() -> a.getData().size() == 11);

        // a failed page ends the indicators and is asked for again
        drag(ground.mSmartRefresh, true);
        backend.failNext(500);
        drag(ground.mSmartRefresh, false);
        assertEquals(10, a.getData().size());
        drag(ground.mSmartRefresh, false);
        assertEquals(11, a.getData().size());
    }

    @Test
    public void heartTogglesLikeAndCount() {
        BaseQuickAdapter<?, ?> a = feed();
        // Row 3 starts at 12 likes with the empty heart. One click likes it, giving 13 and the
        // filled icon, and a second click takes the like back.
        click(row(a, 3, R.id.iv_like));
        waitUntil(() -> "13".equals(text(a, 3, R.id.tv_like)));
        assertEquals(R.mipmap.icon_ground_like_s,
                shadowOf(((ImageView) row(a, 3, R.id.iv_like)).getDrawable()).getCreatedFromResId());
        click(row(a, 3, R.id.iv_like));
        waitUntil(() -> "12".equals(text(a, 3, R.id.tv_like)));
        assertEquals(R.mipmap.icon_ground_like_n,
                shadowOf(((ImageView) row(a, 3, R.id.iv_like)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reportDialogSendsChosenReason() {
        BaseQuickAdapter<?, ?> a = feed();
        click(row(a, 0, R.id.iv_report));
        waitUntil(() -> find(ground.getChildFragmentManager(), ReportDialog.class) != null);
        View dialog = find(ground.getChildFragmentManager(), ReportDialog.class).getView();
        RadioGroup reasons = dialog.findViewById(R.id.rg_reason);
        assertEquals(4, reasons.getChildCount());

        // With no reason chosen the dialog refuses, and nothing reaches the backend.
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请选择举报原因", toast());
        assertTrue(backend.reports.isEmpty());

        click(reasons.getChildAt(1));
        click(dialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> "举报成功，我们会尽快处理".equals(toast()));
        // Each entry is a post id and the reason text; row 0 is post p4, the newest.
        assertEquals(List.of("p4:色情低俗"), backend.reports);
    }

    @Test
    public void rowOpensPicturesBarAdSearchAndDetail() {
        BaseQuickAdapter<?, ?> a = feed();
        // A single picture opens the viewer with one image, and the four-picture row opens it with
        // all four, starting at the first.
        click(row(a, 3, R.id.iv_img_single));
        View pics = find(ground.getChildFragmentManager(), ShowPicDialog.class).getView();
        assertEquals(1, adapter(pics).getData().size());
        click(row(a, 1, R.id.ll_img_more));
        pics = find(ground.getChildFragmentManager(), ShowPicDialog.class).getView();
        assertEquals(4, adapter(pics).getData().size());
        RecyclerView pager = pics.findViewById(R.id.recycleView);
        assertEquals(0, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());

        // The row's bar icon passes its topic id.
        click(row(a, 3, R.id.iv_img));
        assertEquals("t1", next(main).getStringExtra("topic_id"));
        click(main.findViewById(R.id.iv_ad));
        assertTrue(next(main).getComponent().getClassName().endsWith("VipCenterActivity"));
        click(main.findViewById(R.id.ll_search));
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());

        // The content's parent is the clickable row body, and clicking it opens the detail with
        // the post id.
        click((View) row(a, 3, R.id.tv_content).getParent());
        Intent intent = next(main);
        assertEquals("p1", intent.getStringExtra("post_id"));
        View d = start(HomeDetailActivity.class, intent).getWindow().getDecorView();
        waitUntil(() -> adapter(d).getData().size() == 1);
        assertEquals("阿木", text(d, R.id.tv_user_name));
        assertEquals("海边的日落", text(d, R.id.tv_content));
        assertEquals("12 赞", text(d, R.id.tv_like));
        // The detail shows 301 views, one more than the feed's 300 for the same post.
        assertEquals("301 浏览", text(d, R.id.tv_eye));
    }

    @Test
    public void searchListsMatchesAndRefusesEmptyWord() {
        SearchActivity s = start(SearchActivity.class, null);
        BaseQuickAdapter<?, ?> a = adapter(s.getWindow().getDecorView());
        // An empty word is refused with a toast before any search is made.
        click(s.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        ((EditText) s.findViewById(R.id.et_search)).setText("猫");
        click(s.findViewById(R.id.tv_search));
        waitUntil(() -> a.getData().size() == 1);
        assertEquals("我家的猫", text(a, 0, R.id.tv_content));
        // The single match opens its post, p3.
        click((View) row(a, 0, R.id.tv_content).getParent());
        assertEquals("p3", next(s).getStringExtra("post_id"));
    }
}
