/* Stand-in for the image preview library com.previewlibrary (not served here): a plain screen
 * that names the image shown of the list it was started with; it loads no image. */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends Activity {

    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_POSITION = "position";

    public static void startActivity(Activity activity, List<ThumbViewInfo> images, int position) {
        ArrayList<String> urls = new ArrayList<>();
        for (ThumbViewInfo image : images) {
            urls.add(image.getUrl());
        }
        activity.startActivity(new Intent(activity, GPreviewActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, urls)
                .putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        TextView text = new TextView(this);
        text.setText((position + 1) + "/" + urls.size() + "\n" + urls.get(position));
        setContentView(text);
    }
}
