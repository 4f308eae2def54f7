/*
 * Drives whole screens under Robolectric against the stub backend, whose fixed data supplies the
 * three bars, the posts and the counts checked here. One test follows a bar from the bar tab and
 * checks a refresh after a failed list. One pages a bar's posts, including a failed page, and
 * checks VIP styling on reused rows. One publishes a post with two pictures and finds it in the
 * bar, the ground feed and the creation center.
 */
package com.pelrerix.yun.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrerix.yun.AppTestBase;
import com.pelrerix.yun.R;
import com.pelrerix.yun.dto.BarPostListDTO;
import com.pelrerix.yun.dto.GroundMultiDTO;
import com.pelrerix.yun.view.main.bar.BarDetailActivity;
import com.pelrerix.yun.view.main.bar.BarFragment;
import com.pelrerix.yun.view.main.home.HomeAFragment;
import com.pelrerix.yun.view.main.home.HomeDetailActivity;
import com.pelrerix.yun.view.main.home.HomeFragment;
import com.pelrerix.yun.view.main.mine.CreateCenterActivity;
import com.pelrerix.yun.view.main.mine.VipCenterActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class BarPublishTest extends AppTestBase {

    /**
     * Counts the adapter's data, not the rows laid out, so it is true as soon as an answer is
     * applied.
     */
    private static int size(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static int vis(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void barTabListsFollowsAndOpens() {
        MainActivity a = start(MainActivity.class, null);
        click(a.findViewById(R.id.ll_bar));
        BarFragment f = frag(a.getSupportFragmentManager(), BarFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.recycleView);
        // The stub backend lists three bars.
        waitUntil(() -> size(rv) == 3);
        View row = row(rv, 0);
        assertEquals("旅行吧", text(row, R.id.tv_bar_name));
        assertEquals("关注人数：120", text(row, R.id.tv_bar_follow_num));
        assertEquals("关注", text(row, R.id.tv_bar_follow));

        // Following flips the button to 进吧, and the count from the server goes from 120 to 121
        // once the list is fetched again.
        click(row.findViewById(R.id.tv_bar_follow));
        waitUntil(() -> "进吧".equals(text(row(rv, 0), R.id.tv_bar_follow)));
        // Calls the listener directly, and waitUntil then lets the answer arrive.
        f.onRefresh(f.getView().findViewById(R.id.smartRefresh));
        waitUntil(() -> size(rv) == 3);
        assertEquals("关注人数：121", text(row(rv, 0), R.id.tv_bar_follow_num));
        // a failed list ends the indicator, and the next pull lists the bars again
        backend.failNext(500);
        drag(f.getView().findViewById(R.id.smartRefresh), true);
        // The refresh clears the list before asking, so the failed answer leaves it empty; the
        // next pull brings the three bars back.
        assertEquals(0, size(rv));
        drag(f.getView().findViewById(R.id.smartRefresh), true);
        assertEquals(3, size(rv));

        // A followed bar's button now opens the bar instead of following it again.
        click(row(rv, 0).findViewById(R.id.tv_bar_follow));
        assertEquals("t1", next(a).getStringExtra("topic_id"));
        click(row(rv, 2));
        assertEquals("t3", next(a).getStringExtra("topic_id"));
        click(f.getView().findViewById(R.id.iv_ad));
        assertEquals(VipCenterActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void barDetailShowsBarAndPagesPosts() throws Exception {
        // Ten new posts in bar t1 fill a first page of ten, which pushes the bar's own two posts
        // to the second page.
        for (int i = 0; i < 10; i++) {
            http(backend.baseUrl() + "post/publish", "topic_id=t1&content=n" + i);
        }
        BarDetailActivity d = start(BarDetailActivity.class, new Intent().putExtra("topic_id", "t1"));
        View root = d.getWindow().getDecorView();
        RecyclerView rv = d.findViewById(R.id.recycleView);
        waitUntil(() -> size(rv) == 10);
        assertEquals("旅行吧", text(root, R.id.tv_title));
        assertEquals("关注人数：120", text(root, R.id.tv_bar_follow_num));
        View row = row(rv, 0);
        // A plain author's badge text is grey.
        assertEquals(Color.parseColor("#868686"), ((TextView) row.findViewById(R.id.tv_user_vip)).getCurrentTextColor());

        // a failed page ends the indicators and is asked for again
        backend.failNext(500);
        // The failed load more must stop the indicator for drag to return; calling onLoadMore
        // again then fetches the same page, as the total of 12 shows.
        drag(d.findViewById(R.id.smartRefresh), false);
        d.onLoadMore(d.findViewById(R.id.smartRefresh));
        waitUntil(() -> size(rv) == 12);
        row = row(rv, 10);
        assertEquals("VIP", text(row, R.id.tv_user_vip));
        assertEquals(Color.parseColor("#FF5500"), ((TextView) row.findViewById(R.id.tv_user_vip)).getCurrentTextColor());
        // the VIP row's badge colour stays on its own row
        assertEquals(0x33000000, ((GradientDrawable) row(rv, 0).findViewById(R.id.tv_user_vip).getBackground()).getColor().getDefaultColor());
        // The VIP author's post carries a video frame, and the next post carries one picture.
        assertEquals(View.VISIBLE, vis(row, R.id.fl_video));
        row = row(rv, 11);
        assertEquals("海边的日落", text(row, R.id.tv_content));
        assertEquals(View.VISIBLE, vis(row, R.id.iv_img_single));

        click(row(rv, 0));
        Intent open = next(d);
        assertEquals(HomeDetailActivity.class.getName(), open.getComponent().getClassName());
        // Tapping a row opens HomeDetailActivity with that post's id.
        assertEquals("p14", open.getStringExtra("post_id"));

        // one holder bound to the colourless author, the VIP author (icon shown), then the colourless one
        row(rv, 10);
        RecyclerView.ViewHolder reused = rv.findViewHolderForAdapterPosition(10);
        ImageView icon = reused.itemView.findViewById(R.id.iv_vip);
        rv.getAdapter().bindViewHolder(reused, 0);
        rv.getAdapter().bindViewHolder(reused, 10);
        // A stray drawable put on the icon must be cleared by the next bind to a plain author.
        icon.setImageDrawable(new ColorDrawable(Color.RED));
        rv.getAdapter().bindViewHolder(reused, 0);
        assertEquals(0x33000000, ((GradientDrawable) reused.itemView.findViewById(R.id.tv_user_vip).getBackground()).getColor().getDefaultColor());
        assertNull(icon.getDrawable());
    }

    @Test
    public void publishUploadsPicturesThenPostShowsEverywhere() throws Exception {
        PublishActivity p = start(PublishActivity.class, null);
        RecyclerView rv = p.findViewById(R.id.recycleView);
        // The publish screen loads the same three bars to choose from.
        waitUntil(() -> size(rv) == 3);
        ((EditText) p.findViewById(R.id.et_content)).setText("新帖子");
        click(p.findViewById(R.id.tv_publish));
        // The bar is checked before the text: with text but no bar, the toast asks for a bar.
        assertEquals("请选择要发布的吧", toast());
        click(row(rv, 1));
        // The chosen bar row gets a background colour unlike the others.
        assertTrue(((ColorDrawable) row(rv, 1).getBackground()).getColor() != ((ColorDrawable) row(rv, 0).getBackground()).getColor());
        ((EditText) p.findViewById(R.id.et_content)).setText("");
        click(p.findViewById(R.id.tv_publish));
        assertEquals("请输入内容", toast());

        ((EditText) p.findViewById(R.id.et_content)).setText("新帖子");
        for (int i = 0; i < 2; i++) {
            click(p.findViewById(R.id.tv_add_img));
            // Each tap starts a picker for a result, and the test answers it with a file of two
            // bytes: 7 and the loop index.
            Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
            File file = File.createTempFile("pic", ".png");
            Files.write(file.toPath(), new byte[] {7, (byte) i});
            shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        // The button shows the picture count once both pictures are taken.
        waitUntil(() -> "添加图片（2）".equals(text(p.getWindow().getDecorView(), R.id.tv_add_img)));
        click(p.findViewById(R.id.tv_publish));
        // A successful publish closes the screen.
        waitUntil(p::isFinishing);
        assertEquals("发布成功", toast());

        BarDetailActivity d = start(BarDetailActivity.class, new Intent().putExtra("topic_id", "t2"));
        RecyclerView bar = d.findViewById(R.id.recycleView);
        // Bar t2 now has two posts, with the new one first.
        waitUntil(() -> size(bar) == 2);
        assertEquals("新帖子", text(row(bar, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, vis(row(bar, 0), R.id.ll_img_double));
        BarPostListDTO.DataBean.ListBean post = (BarPostListDTO.DataBean.ListBean)
                ((GroundMultiDTO) ((BaseQuickAdapter<?, ?>) bar.getAdapter()).getData().get(0)).getObject();
        for (String img : post.getTopic_post_imgs()) {
            // Each stored picture URL serves a file whose first byte is 7, so the uploads reached
            // the upload host.
            assertEquals(7, http(img, null)[0]);
        }

        MainActivity a = start(MainActivity.class, null);
        a.moveToGround();
        RecyclerView ground = frag(frag(a.getSupportFragmentManager(), HomeFragment.class)
                .getChildFragmentManager(), HomeAFragment.class).getView().findViewById(R.id.recycleView);
        // The ground feed shows five items, with the new post on top.
        waitUntil(() -> size(ground) == 5);
        assertEquals("新帖子", text(row(ground, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, vis(row(ground, 0), R.id.ll_img_double));

        CreateCenterActivity c = start(CreateCenterActivity.class, null);
        RecyclerView mine = c.findViewById(R.id.recycleView);
        // The creation center lists two of the user's notes.
        waitUntil(() -> size(mine) == 2);
        backend.failNext(500);
        // A failed load more must keep the rows already shown.
        drag(c.findViewById(R.id.smartRefresh), false);
        View old = row(mine, 1);
        assertEquals("30", text(old, R.id.tv_like));
        assertEquals("4张", text(old, R.id.tv_size));
        assertEquals(View.VISIBLE, vis(old, R.id.ll_img_more));
        // The more button opens the publish screen, and back closes the center.
        click(c.findViewById(R.id.iv_more));
        assertEquals(PublishActivity.class.getName(), next(c).getComponent().getClassName());
        click(c.findViewById(R.id.iv_back));
        assertTrue(c.isFinishing());
    }
}
