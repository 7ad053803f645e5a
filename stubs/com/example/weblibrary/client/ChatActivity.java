/* Stand-in for the chat SDK com.example.weblibrary (not served here; its service is not rebuilt):
 * the chat screen, a title bar with the back icon, the refresh hint and the menu, in the applied style. */
package com.example.weblibrary.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class ChatActivity extends Activity {

    static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> style = ChatClient.getInstance().style;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout title = new LinearLayout(this);
        title.setBackgroundColor((Integer) style.get("titleBackgroundColor"));
        ImageView back = new ImageView(this);
        back.setImageResource((Integer) style.get("backIcon"));
        back.setOnClickListener(v -> finish());
        title.addView(back);
        title.addView(text(getIntent().getStringExtra(EXTRA_ACCOUNT), style.get("titleTextColor")));
        root.addView(title);

        root.addView(text((String) style.get("refreshText"), style.get("refreshTextColor")));
        TextView menu = text("…", style.get("menuTextColor"));
        menu.setBackgroundColor((Integer) style.get("menuBackgroundColor"));
        root.addView(menu);
        setContentView(root);
    }

    private TextView text(String text, Object color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor((Integer) color);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ChatClient.getInstance().chatActivityCallback != null) {
            ChatClient.getInstance().chatActivityCallback.onChatActivityFinished();
        }
    }
}
