/*
 * Base for the app's activities. onCreate sets the subclass's layout, binds its ButterKnife views
 * and only then calls initViews, so bound fields are ready there; onDestroy unbinds them.
 */
package com.pelrerix.yun.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrerix.yun.net.Api;
import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the screen's layout, binds its views, then hands over to initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Gson mGson;
    protected Api mApi;
    private Unbinder mUnbinder;

    protected abstract int getContentView();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before bind, since ButterKnife looks the views up in this
        // layout.
        setContentView(getContentView());
        mUnbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
