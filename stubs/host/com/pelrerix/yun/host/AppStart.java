package com.pelrerix.yun.host;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerix.yun.AppTestBase;
import com.pelrerix.yun.R;
import com.pelrerix.yun.view.main.MainActivity;
import com.pelrerix.yun.view.main.bar.BarFragment;
import com.pelrerix.yun.view.main.home.HomeAFragment;
import com.pelrerix.yun.view.main.shop.ShopFragment;

import org.junit.Test;

/**
 * The start, with Robolectric in the host's place (no phone here): boots MyApplication and the
 * launcher MainActivity against the stub backend on 127.0.0.1, lets the main looper run, and prints
 * what the screen shows. Run it with `mvn -q test -Dtest=AppStart`; it is not named like a test, so
 * the test command leaves it out.
 */
public class AppStart extends AppTestBase {

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void printRows(String tab, View page, int textId) {
        RecyclerView list = page.findViewById(R.id.recycleView);
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(textId) != null);
        for (int i = 0; i < Math.min(3, list.getChildCount()); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            System.out.println(tab + " row " + (i + 1) + ": " + (text == null ? "" : text.getText()));
        }
    }

    @Test
    public void start() {
        MainActivity main = start(MainActivity.class, null);
        printRows("home (ground)", find(main.getSupportFragmentManager(), HomeAFragment.class).getView(), R.id.tv_content);
        printRows("bar", find(main.getSupportFragmentManager(), BarFragment.class).getView(), R.id.tv_bar_name);
        click(main.findViewById(R.id.ll_shop));
        View shop = find(main.getSupportFragmentManager(), ShopFragment.class).getView();
        waitUntil(() -> ((TextView) shop.findViewById(R.id.tv_user_name)).length() > 0);
        System.out.println("shop user: " + ((TextView) shop.findViewById(R.id.tv_user_name)).getText()
                + ", balance " + ((TextView) shop.findViewById(R.id.tv_money)).getText());
    }
}
