// Stand-in for the Qiniu upload SDK: on a background thread POSTs the file to
// <qiniu.upload.host property>/upload?key=&token= (fails if unset); reports on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import com.qiniu.android.http.ResponseInfo;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import org.json.JSONObject;

public final class UploadManager {
    private final Configuration config;

    public UploadManager(Configuration config) { this.config = config; }

    /**
     * options and config.zone are never read here, whereas the Qiniu SDK picks upload hosts from
     * the zone and takes progress and cancel hooks from UploadOptions.
     */
    public void put(String filePath, String key, String token,
                    UpCompletionHandler completionHandler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject json = null;
            try {
                String host = System.getProperty("qiniu.upload.host");
                if (host == null) throw new IOException("no qiniu.upload.host");
                byte[] data = Files.readAllBytes(Paths.get(filePath));
                HttpURLConnection c = (HttpURLConnection) new URL(host + "/upload?key="
                        + enc(key) + "&token=" + enc(token)).openConnection();
                c.setConnectTimeout(config.connectTimeout * 1000);
                c.setReadTimeout(config.responseTimeout * 1000);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = c.getOutputStream()) { out.write(data); }
                int code = c.getResponseCode();
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
                } catch (Exception e) { json = null; }
                info = new ResponseInfo(code, code == 200 ? null : "HTTP " + code);
            } catch (Exception e) {
                info = new ResponseInfo(-1, e.toString());
            }
            ResponseInfo i = info; JSONObject r = json;
            new Handler(Looper.getMainLooper()).post(() -> completionHandler.complete(key, i, r));
        }).start();
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }
}
