/*
 * Runs one HTTP request per execute call on a new background thread and gives the response body to
 * the subclass on the main thread. A null getParams means GET; any other value is written as the
 * body and the request goes out as POST. Only HTTP 200 reaches onSuccess; other codes and I/O
 * errors are only logged, so callers hear nothing when a request fails.
 */
package com.example.zonghenggongkao.net.request;

import android.content.Context;
import android.os.Handler;

import com.example.zonghenggongkao.Utils.LogUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * 网络请求基类：getParams() 为 null 时 GET getUrl()，否则 POST getParams()；
 * 请求在子线程发出，成功（HTTP 200）的响应体在主线程交给 onSuccess。
 */
public abstract class BaseRequest {

    public abstract String getUrl();

    protected abstract String getParams();

    protected abstract void onSuccess(String str);

    public void execute(Context context) {
        // Bound to the main looper, so onSuccess runs on the UI thread whichever thread called
        // execute.
        final Handler handler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getUrl and getParams run on the background thread, so they must not touch views.
                String url = getUrl();
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    String params = getParams();
                    if (params != null) {
                        // Enabling output makes HttpURLConnection send POST instead of its default
                        // GET.
                        connection.setDoOutput(true);
                        OutputStream out = connection.getOutputStream();
                        out.write(params.getBytes("UTF-8"));
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    // Every other code, 201 included, returns without calling onSuccess.
                    if (code != HttpURLConnection.HTTP_OK) {
                        LogUtil.log("BaseRequest", "refused " + code + ": " + url);
                        return;
                    }
                    // The \A delimiter matches only the start of input, so next() returns the
                    // whole body as one token; an empty body has no token and becomes "".
                    Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                    final String body = scanner.hasNext() ? scanner.next() : "";
                    scanner.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    LogUtil.log("BaseRequest", "failed: " + url + " " + e);
                }
            }
        }).start();
    }
}
