/* Stand-in for the video SDK com.baijiayun.videoplayer.ui (not served here): the viewer. */
package com.baijiayun.videoplayer.ui.bean;

public class VideoPlayerConfig {

    public final String userName;
    public final String userId;

    public VideoPlayerConfig(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }
}
