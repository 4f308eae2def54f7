/*
 * Wraps each backend call. Every public method names a path and its form fields and hands them to
 * post, which builds an ordered map and enqueues a Retrofit call on the service that MyApplication
 * provides. The answer comes back asynchronously as a Message on the handler given at
 * construction. That handler's looper decides which thread processes the answer, and the caller
 * matches it by what. Callers parse obj themselves.
 */
package com.pelrerix.yun.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelrerix.yun.MyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one backend request per call and answers the handler with a Message: what is the request
 * code given, obj the JSON text; a failed request has arg1 = -1.
 */
public class Api {
    /**
     * Every answer and failure goes to this handler. No other state is kept between calls, so
     * calls may overlap and their answers may arrive in any order.
     */
    private final Handler mHandler;

    public Api(Handler handler, Context context) {
        mHandler = handler;
    }

    /**
     * fields are name, value pairs.
     */
    private void post(final int what, String path, Object... fields) {
        // LinkedHashMap keeps the fields in the order given, so the request lists them as the
        // calling method wrote them.
        Map<String, String> map = new LinkedHashMap<>();
        // fields must hold an even count, because an odd count makes fields[i + 1] run past the
        // end and throw. Each value goes through String.valueOf, so page 2 is sent as "2".
        for (int i = 0; i < fields.length; i += 2) {
            map.put((String) fields[i], String.valueOf(fields[i + 1]));
        }
        MyApplication.getApiService().post(path, map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An HTTP error still delivers a message. Its obj is the null body that Retrofit
                // gives unsuccessful responses, and arg1 is set to -1 so the handler can tell it
                // from a good answer.
                Message msg = mHandler.obtainMessage(what, response.body());
                if (!response.isSuccessful() || response.body() == null) {
                    msg.arg1 = -1;
                }
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure gives a message with no obj, so handlers must
                // check arg1 before reading obj.
                Message msg = mHandler.obtainMessage(what);
                msg.arg1 = -1;
                mHandler.sendMessage(msg);
            }
        });
    }

    public void getUserInfo(int what) {
        post(what, "user/info");
    }

    public void getUserCenter(int what) {
        post(what, "user/center");
    }

    public void getGroundList(int what, int page) {
        post(what, "ground/list", "page", page);
    }

    public void getSearchList(int what, String word) {
        post(what, "ground/search", "word", word);
    }

    public void getPostDetail(int what, String postId) {
        post(what, "post/detail", "post_id", postId);
    }

    public void postNoteLove(int what, String uid, String postId) {
        post(what, "post/love", "post_uid", uid, "post_id", postId);
    }

    public void getReportList(int what) {
        post(what, "report/list");
    }

    public void postReport(int what, String postId, String reason) {
        post(what, "post/report", "post_id", postId, "reason", reason);
    }

    public void getMyNoteList(int what, int page) {
        post(what, "user/posts", "page", page);
    }

    public void getBarList(int what, int page) {
        post(what, "bar/list", "page", page);
    }

    public void getBarPostList(int what, String topicId, int page) {
        post(what, "bar/posts", "topic_id", topicId, "page", page);
    }

    public void postFollowBar(int what, String topicId) {
        post(what, "bar/follow", "topic_id", topicId);
    }

    public void getPublishBarList(int what) {
        post(what, "bar/publish_list");
    }

    public void getUploadToken(int what) {
        post(what, "upload/token");
    }

    /**
     * imgs are the upload keys, joined by commas.
     */
    public void postPublish(int what, String topicId, String content, String imgs) {
        post(what, "post/publish", "topic_id", topicId, "content", content, "imgs", imgs);
    }

    public void getRecommend(int what) {
        post(what, "video/recommend");
    }

    public void getLongVideoList(int what, int page) {
        post(what, "video/long", "page", page);
    }

    public void getWorkInfoList(int what, String worksId, int page, int isYoung) {
        post(what, "video/works", "works_id", worksId, "page", page, "is_young", isYoung);
    }

    public void postTaskOfLookTime(int what) {
        post(what, "task/look");
    }

    public void getShopList(int what) {
        post(what, "shop/list");
    }

    public void postRedExchange(int what, int id) {
        post(what, "shop/exchange", "id", id);
    }

    public void postDailySign(int what) {
        post(what, "task/sign");
    }

    public void postGetRedPacket(int what, int id) {
        // The id parameter is sent under the field name type.
        post(what, "task/red", "type", id);
    }

    public void getRedPacketRecord(int what) {
        post(what, "user/red_records");
    }

    public void getRefundList(int what) {
        post(what, "user/refunds");
    }

    public void getH5(int what, String key) {
        post(what, "app/h5", "key", key);
    }

    public void getVipList(int what) {
        post(what, "vip/list");
    }

    public void postVipPay(int what, int vipId, String payType) {
        post(what, "vip/pay", "vip_id", vipId, "pay_type", payType);
    }
}
