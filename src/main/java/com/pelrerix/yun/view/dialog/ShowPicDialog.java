/*
 * A full-screen dialog fragment that pages horizontally through a list of picture strings with
 * DetailImageAdapter and opens at a given index. PagerSnapHelper makes each swipe settle on a
 * single picture.
 */
package com.pelrerix.yun.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelrerix.yun.R;
import com.pelrerix.yun.adapter.DetailImageAdapter;

import java.util.ArrayList;

/**
 * The pictures full screen, one per page, opening at index.
 */
public class ShowPicDialog extends DialogFragment {
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    private int mIndex;
    private ArrayList<String> mPics;
    private Unbinder mUnbinder;

    public ShowPicDialog(int index, ArrayList<String> pics) {
        mIndex = index;
        mPics = pics;
        // Set in the constructor so the style is in place before the dialog is created: no title,
        // with the framework's black full-screen theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_pic, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecycleView.setAdapter(new DetailImageAdapter(mPics));
        new PagerSnapHelper().attachToRecyclerView(mRecycleView);
        // Jumps without animation, so index 2 opens on the third picture.
        mRecycleView.scrollToPosition(mIndex);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list view once the view is destroyed.
        mUnbinder.unbind();
    }
}
