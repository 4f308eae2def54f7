package com.pelrerix.yun.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelrerix.yun.net.Api;
import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the page's layout, binds its views and runs initViews; isCreated is true from then
 * on. The views stay bound until the fragment is destroyed, so a late answer still finds them.
 */
public abstract class BaseFragment extends Fragment {
    protected Gson mGson;
    protected Api mApi;
    protected boolean isCreated;
    private Unbinder mUnbinder;

    protected abstract int getContentView();

    protected abstract void initViews();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initViews();
        isCreated = true;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
