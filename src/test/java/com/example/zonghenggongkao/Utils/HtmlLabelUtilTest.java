/*
 * Checks the HTML helpers: tidying question markup, collecting image sources, loading HTML into a
 * WebView with injected image scripts and a preview on click, and routing tapped links to a
 * browser.
 */
package com.example.zonghenggongkao.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HtmlLabelUtilTest {

    @Test
    public void cleanHtmlDropsParagraphTagsAndUnderlinesDecoratedSpans() {
        String clean = HtmlLabelUtil.cleanHtml("<p>A</p><p style=\"text-align:center;\">B</p>"
                + "<span style=\"text-decoration: underline;\">C</span>");
        // Paragraph tags go whether or not they are styled, so A and B join; removing the
        // underline declaration leaves an empty style and wraps C in u tags.
        assertEquals("AB<span style=\"\"><u>C</u></span>", clean);
        // cleanHtml is expected to log its result under this tag as well as return it.
        assertEquals(clean, ShadowLog.getLogsForTag("filtrationOptionsEnd").get(0).msg);
    }

    @Test
    public void normalizeHtmlTurnsMarginParagraphsIntoBreaksAndStripsOneTrailingBreak() {
        // Each margin paragraph becomes its content plus a break, the last break is dropped, and
        // the underline span is rewritten as in cleanHtml.
        assertEquals("one <span style=\"\"><u>u</u></span><br/>two", HtmlLabelUtil.normalizeHtml(
                "<p style=\"margin: 0;padding: 0;\">one <span style=\"text-decoration:underline;\">u</span></p>"
                        + "<p style=\"margin: 0px; padding: 0px;\">two</p>"));
        // Input that is only a break comes back as it is.
        assertEquals("<br/>", HtmlLabelUtil.normalizeHtml("<br/>"));
    }

    @Test
    public void extractImageUrlsGivesQuotedAndUnquotedSourcesInOrderOrNull() {
        // A double-quoted source and an unquoted one ending at the next space are both found, in
        // page order.
        assertArrayEquals(new String[]{"https://a.com/1.png", "http://site.com/2.jpg"},
                HtmlLabelUtil.extractImageUrls("<img src=\"https://a.com/1.png\"><p>x</p><img src=http://site.com/2.jpg width=10>"));
        // No image gives null, not an empty array.
        assertNull(HtmlLabelUtil.extractImageUrls("<p>no image</p>"));
    }

    @Test
    public void loadHtmlContentShowsTheHtmlAndAClickOpensThePreview() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<String> scripts = new ArrayList<>();
        // Overriding loadUrl records the javascript: scripts the client injects instead of running
        // them.
        WebView webView = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                scripts.add(url);
            }
        };
        String html = "<p>Q</p><img src=\"https://a.com/1.png\"><img src='https://a.com/2.png'>";
        HtmlLabelUtil.loadHtmlContent(activity, webView, html);

        ShadowWebView shadowWebView = shadowOf(webView);
        // The HTML goes to loadDataWithBaseURL unchanged.
        assertEquals(html, shadowWebView.getLastLoadDataWithBaseURL().data);
        assertTrue(shadowWebView.getWebViewClient() instanceof HtmlLabelUtil.HtmlWebViewClient);
        // Robolectric renders nothing, so the page-finished callback is fired by hand to make the
        // client inject its scripts.
        shadowWebView.getWebViewClient().onPageFinished(webView, "about:blank");
        assertEquals(2, scripts.size());
        assertTrue(scripts.get(0).contains("img.style.maxWidth = '100%'"));
        assertTrue(scripts.get(1).contains("window.jsCallJavaObj.openImage(this.src,this.pos)"));

        ((HtmlLabelUtil.ImageJavascriptInterface) shadowWebView.getJavascriptInterface("jsCallJavaObj"))
                .openImage("https://a.com/2.png", 1);
        // Calling the bridge as a click on the second image would (index 1) must start the
        // preview.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets every image on the page in order, double- and single-quoted alike, with
        // https rewritten to http.
        assertEquals(Arrays.asList("http://a.com/1.png", "http://a.com/2.png"),
                preview.getStringArrayListExtra(GPreviewActivity.EXTRA_URLS));
        assertEquals(1, preview.getIntExtra(GPreviewActivity.EXTRA_POSITION, -1));
    }

    @Test
    public void linksOpenInABrowserOnlyForHttpAndAreAlwaysHandled() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        WebView webView = new WebView(activity);
        HtmlLabelUtil.HtmlWebViewClient client = new HtmlLabelUtil.HtmlWebViewClient(webView);
        ShadowActivity shadowActivity = shadowOf(activity);
        // Lower-case http and upper-case HTTPS each return true and start ACTION_VIEW for the
        // exact URL with FLAG_ACTIVITY_NEW_TASK set.
        for (String url : new String[]{"http://a.com/x", "HTTPS://a.com/y"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, url));
            Intent intent = shadowActivity.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(url), intent.getData());
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // Other schemes still count as handled, so the WebView does not load them, but nothing is
        // started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:a@b.com"));
        assertNull(shadowActivity.getNextStartedActivity());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, and the client must catch it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://a.com/z"));
        assertNull(shadowActivity.getNextStartedActivity());
        // The failure becomes one log line naming the URL, and the link still counts as handled.
        assertEquals("no activity for:http://a.com/z", ShadowLog.getLogsForTag("HtmlLabelUtil").get(0).msg);
    }
}
