/*
 * Holds the server endpoints, each ending at the query parameter that takes an id, so callers
 * append the id and any further parameters.
 */
package com.example.zonghenggongkao.Utils;

/**
 * 服务器接口地址。每个地址到拼接 id 的查询参数为止。
 * The base address is the system property "api.base.url", and this machine (loopback) unless it
 * is set.
 */
public class ApiConstants {

    /**
     * Read once when the class is first initialized, so the property must be set before that; the
     * value must end with a slash, because each path is appended directly, e.g. base +
     * "course/info?courseId=" + 1.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");

    public static final String COURSE_INFO_URL = BASE_URL + "course/info?courseId=";
    public static final String RELATED_ITEMS_URL = BASE_URL + "course/related/items?courseId=";
    public static final String RELATED_RECORD_URL = BASE_URL + "course/related/record?courseId=";
    public static final String STATUS_URL = BASE_URL + "class/status?classId=";
    public static final String DETAIL_URL = BASE_URL + "class/detail?classId=";
    public static final String AUTH_RESET_URL = BASE_URL + "class/auth/reset?classId=";
}
