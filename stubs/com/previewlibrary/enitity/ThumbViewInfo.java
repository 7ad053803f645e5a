/* Stand-in for the image preview library com.previewlibrary (not served here): an image, by URL. */
package com.previewlibrary.enitity;

public class ThumbViewInfo {

    private final String url;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
