/*
 * Sends course-related requests, each as a one-off BaseRequest run with the application context
 * captured when the singleton is built. Every method builds its URL from a constant prefix, the
 * id, the stored auth token and the client type. None sends body params. All ignore the response
 * except fetchWithAuthReset, which clears the login preferences when classId is 22.
 */
package com.example.zonghenggongkao.Utils;

import android.content.Context;

import com.example.zonghenggongkao.MyApplication;
import com.example.zonghenggongkao.net.request.BaseRequest;

/**
 * 服务器接口
 */
public class ServerApi {
    private static ServerApi instance;
    private Context context;

    /**
     * Created on first call and synchronized, so only one instance is made.
     */
    public static synchronized ServerApi getInstance() {
        if (instance == null) {
            instance = new ServerApi();
        }

        return instance;
    }

    private ServerApi() {
        context = MyApplication.getContext();
    }

    public void fetchCourseInfo(final int course, final String client) {
        new BaseRequest() {
            @Override
            public String getUrl() {
                // The token comes from login preferences at the moment getUrl runs. For example,
                // course 5, client "android" and token "abc" give COURSE_INFO_URL +
                // "5&token=abc&type=android". With no saved token, the token parameter is empty.
                return ApiConstants.COURSE_INFO_URL + course + "&token=" + UserPrefs.getInstance().getLoginPrefs().getString("auth", "") + "&type=" + client;
            }

            @Override
            protected String getParams() {
                return null;
            }

            // The response body is dropped here, so callers get no result from this method.
            @Override
            protected void onSuccess(String str) {

            }
        }.execute(context);
    }

    public void fetchRelatedItems(final int courseId, final String clientType, final int relateId, final boolean isAudition) {
        new BaseRequest() {

            @Override
            public String getUrl() {
                // Values are appended as given; isAudition becomes the text true or false.
                return ApiConstants.RELATED_ITEMS_URL + courseId + "&token=" + UserPrefs.getInstance().getLoginPrefs().getString("auth", "") + "&type=" + clientType + "&relateId=" + relateId + "&audition=" + isAudition;
            }

            @Override
            protected String getParams() {
                return null;
            }

            @Override
            protected void onSuccess(String str) {

            }
        }.execute(context);

    }

    public void fetchRelatedRecord(final int courseId, final String clientType, final int relateId) {
        new BaseRequest() {

            @Override
            public String getUrl() {
                // Same query shape as fetchRelatedItems, without the audition flag.
                return ApiConstants.RELATED_RECORD_URL + courseId + "&token=" + UserPrefs.getInstance().getLoginPrefs().getString("auth", "") + "&type=" + clientType + "&relateId=" + relateId;
            }

            @Override
            protected String getParams() {
                return null;
            }

            @Override
            protected void onSuccess(final String str) {
            }
        }.execute(context);

    }

    public void fetchStatus(final int classId, final String clientType) {
        new BaseRequest() {

            @Override
            public String getUrl() {
                return ApiConstants.STATUS_URL + classId + "&token=" + UserPrefs.getInstance().getLoginPrefs().getString("auth", "") + "&type=" + clientType;
            }

            @Override
            protected String getParams() {
                return null;
            }

            @Override
            protected void onSuccess(final String str) {

            }
        }.execute(context);

    }


    public void fetchDetail(final int classId, final String clientType) {
        new BaseRequest() {

            @Override
            public String getUrl() {
                // Identical to fetchStatus apart from the URL prefix.
                return ApiConstants.DETAIL_URL + classId + "&token=" + UserPrefs.getInstance().getLoginPrefs().getString("auth", "") + "&type=" + clientType;
            }

            @Override
            protected String getParams() {
                return null;
            }

            @Override
            protected void onSuccess(final String str) {
            }
        }.execute(context);

    }

    public void fetchWithAuthReset(final int classId, final String clientType) {
        new BaseRequest() {

            @Override
            protected void onSuccess(final String str) {
                // Only for this classId does a success wipe all login preferences, including the
                // auth token that later requests read. commit writes the change synchronously
                // before returning.
                if (classId == 22) {
                    UserPrefs.getInstance().getLoginPrefs().edit().clear().commit();
                }
            }

            @Override
            public String getUrl() {
                return ApiConstants.AUTH_RESET_URL + classId + "&token=" + UserPrefs.getInstance().getLoginPrefs().getString("auth", "") + "&type=" + clientType;
            }

            @Override
            protected String getParams() {
                return null;
            }

        }.execute(context);

    }


}
