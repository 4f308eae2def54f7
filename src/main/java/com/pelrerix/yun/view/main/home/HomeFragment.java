/*
 * Builds the home tab's two-page pager and switches pages from two text tabs. initViews adds the
 * fragments in a fixed order, and that order is what gives the indexes in showVideo and showGround
 * their meaning, so reordering the list means changing both. The child fragment manager is used
 * because the pages live inside this fragment.
 */
package com.pelrerix.yun.view.main.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.MainPageAdapter;
import com.pelrerix.yun.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: page 0 is the videos (HomeBFragment), page 1 the ground (HomeAFragment).
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.vp_home)
    ViewPager mViewPager;
    @BindView(R.id.tv_video)
    TextView mTvVideo;
    @BindView(R.id.tv_ground)
    TextView mTvGround;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeBFragment());
        fragments.add(new HomeAFragment());
        mViewPager.setAdapter(new MainPageAdapter(getChildFragmentManager(), fragments));
    }

    @OnClick({R.id.tv_video, R.id.tv_ground})
    public void onViewClicked(View view) {
        // Only the two bound ids reach this method, so anything that is not tv_video is the ground
        // tab.
        if (view.getId() == R.id.tv_video) {
            showVideo();
        } else {
            showGround();
        }
    }

    public void showVideo() {
        // Index 0 is the first fragment added in initViews.
        mViewPager.setCurrentItem(0);
    }

    public void showGround() {
        // Index 1 is the second fragment added in initViews.
        mViewPager.setCurrentItem(1);
    }
}
