/*
 * Sets up the app's shared services once per process. A static block registers classic header and
 * footer builders for every SmartRefreshLayout. onCreate then builds an OkHttp-backed Retrofit API
 * service, a Qiniu upload manager and the distribution channel name. Each result is kept in a
 * static field and handed out by a static getter, so other code reaches them without a Context.
 * Those getters return null until onCreate has run, so callers must not use them before the
 * Application is created.
 */
package com.pelrerix.yun;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.pelrerix.yun.net.BodyInterceptor;
import com.pelrerix.yun.net.RetrofitApiService;
import com.pelrerix.yun.net.RetrofitLogInterceptor;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.meituan.android.walle.WalleChannelReader;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyApplication extends Application {
    private static RetrofitApiService service;
    private static String channel;
    /**
     * Used only while building the API service; nothing in this class reads it after initHttp
     * returns.
     */
    private Retrofit retrofit;
    private static UploadManager uploadManager;

    public static UploadManager getUploadManager() {
        return uploadManager;
    }

    public static RetrofitApiService getApiService() {
        return service;
    }

    public static String getChannel() {
        return channel;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // The builder is registered in the static block, which runs once when this class
            // loads, before any refresh layout exists. It is then called for each new layout that
            // sets no header of its own.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The three init steps after this line only fill static fields and do not depend on one
        // another. All of them run on the main thread during app start.
        Utils.init(this);
        initHttp();
        initQiNiuYun();
        initChannel();
    }

    private void initChannel() {
        // 获取渠道
        channel = WalleChannelReader.getChannel(getApplicationContext());
        // 渠道为空设置默认
        if (StringUtils.isEmpty(channel)) {
            // Walle yields no channel when none was written into the package, and
            // StringUtils.isEmpty treats null and "" alike. Either case gets this fixed name, so
            // getChannel never returns null or empty after startup.
            channel = "AiShare";
        }
        // Logged at error level so it still shows when lower log levels are filtered out.
        Log.e("channel", channel);
    }

    private void initHttp() {
        // Failed connections are retried, connection setup is capped at 15 seconds, and read and
        // write timeouts keep OkHttp's defaults. Application interceptors run in the order added,
        // so BodyInterceptor sees each request before RetrofitLogInterceptor, and the log
        // interceptor sees each response first on the way back.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                // 自定义拦截器
                .addInterceptor(new BodyInterceptor())
                .addInterceptor(new RetrofitLogInterceptor())
                .build();
        // Retrofit requires the base URL to end in "/", and endpoint paths resolve against it. The
        // scalars converter delivers responses as raw strings or primitives, not parsed objects.
        // The backend address is the setting yun.api.url, by default the live backend.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yun.api.url", "https://api.backend.example/"))
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        // Retrofit generates the interface's implementation at runtime, and every call made
        // through it uses the client built above.
        service = retrofit.create(RetrofitApiService.class);
    }


    private void initQiNiuYun() {
        Configuration config = new Configuration.Builder()
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .connectTimeout(90)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .useConcurrentResumeUpload(true) // 使用并发上传
                .concurrentTaskCount(3)       // 并发上传线程数量为3
                .responseTimeout(90)          // 服务器响应超时
                .build();
        // The whole app shares this one upload manager, so every upload uses this zone, HTTPS and
        // up to three concurrent resumable upload tasks.
        uploadManager = new UploadManager(config);
    }
}
