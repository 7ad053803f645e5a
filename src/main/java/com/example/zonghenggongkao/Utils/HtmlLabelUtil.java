/*
 * Rewrites question HTML for display and shows it in a WebView with tappable images. cleanHtml and
 * normalizeHtml strip paragraph tags by plain string search and turn underline styles into u tags.
 * loadHtmlContent loads the markup, extracts the image URLs and registers ImageJavascriptInterface
 * under the fixed name. Once the page finishes, HtmlWebViewClient scales the images and injects
 * the click script, which calls back into that interface with the tapped image's index so it can
 * open the preview over the extracted list.
 */
package com.example.zonghenggongkao.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*****
 * 可以用该工具类清除无用的标签
 */
public class HtmlLabelUtil {
    private static final String JS_INTERFACE_NAME = "jsCallJavaObj";


    /**
     * 清除标签<p>
     * 清除带style的<p>
     */
    public static String cleanHtml(String html) {
        //清除<p></p>,<p
        html = html.replaceAll("<p>", "").replaceAll("</p>", "");
        int start;
        // Each pass deletes every copy of the first styled p tag, up to and including its closing
        // '>', so the loop ends once none remain.
        while ((start = html.indexOf("<p style=\"")) != -1) {
            String rep = html.substring(start, html.indexOf(">", start) + 1);
            html = html.replace(rep, "");
        }
        // 将带下划线样式的span内容用<u>包裹，并去掉该样式
        while ((start = html.indexOf("text-decoration:")) != -1) {
            // Example: <span style="text-decoration: underline;">ab</span> becomes <span
            // style=""><u>ab</u></span>. The closing u tag is inserted first because it sits after
            // e, so e+1 stays valid. The range from start to s lies before both insertions, so
            // cutting it afterwards is also correct. Each pass removes one declaration, which ends
            // the loop.
            int s = html.indexOf(";", start);
            int e = html.indexOf(">", s);
            int en = html.indexOf("</span>", e);

            StringBuffer stringBuffer = new StringBuffer(html);
            stringBuffer.insert(en, "</u>");
            stringBuffer.insert(e + 1, "<u>");
            String s1 = stringBuffer.toString();
            html = s1.substring(0, start) + s1.substring(s + 1);
        }

        LogUtil.log("filtrationOptionsEnd", html);
        return html;
    }

    /**
     * 去掉带margin/padding样式的<p>标签，</p>替换为换行，
     * 下划线样式转为<u>，并去掉末尾多余的换行
     */
    public static String normalizeHtml(String html) {
        int start, start2, end;
        while (true) {
            // Only these two exact opener spellings are handled; a p tag with any other style
            // string stays in the output.
            start = html.indexOf("<p style=\"margin: 0;padding: 0;\">");
            start2 = html.indexOf("<p style=\"margin: 0px; padding: 0px;\">");
            if (start != -1) {
                end = html.indexOf("</p>", start);
                if (end != -1) {
                    // rep is always the literal closing p tag, and String.replace swaps every
                    // occurrence. So on the first match, all closing p tags in the text become br
                    // tags, not only the one after start.
                    String rep = html.substring(end, end + 4);
                    html = html.replace(rep, "<br/>");
                }
                html = html.replace("<p style=\"margin: 0;padding: 0;\">", "");
            } else if (start2 != -1) {
                end = html.indexOf("</p>", start2);
                if (end != -1) {
                    String rep = html.substring(end, end + 4);
                    html = html.replace(rep, "<br/>");
                }
                html = html.replace("<p style=\"margin: 0px; padding: 0px;\">", "");
            } else {
                break;
            }
        }

        while ((start = html.indexOf("text-decoration:")) != -1) {
            int s = html.indexOf(";", start);
            int e = html.indexOf(">", s);
            int en = html.indexOf("</span>", e);

            StringBuffer stringBuffer = new StringBuffer(html);
            stringBuffer.insert(en, "</u>");
            stringBuffer.insert(e + 1, "<u>");
            String s1 = stringBuffer.toString();
            html = s1.substring(0, start) + s1.substring(s + 1);
        }


        // Drops a single trailing br, e.g. a<br/>b<br/> becomes a<br/>b. A string that is exactly
        // <br/> is returned unchanged because of the length test.
        if (html.length() > 5 && html.substring(html.length() - 5).equals("<br/>")) {
            return html.substring(0, html.length() - 5);
        }
        return html;
    }

    /**
     * 展示html代码
     */
    public static void loadHtmlContent(Context context, WebView mWebView, String content) {
        mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        // imgs is null when the content has no matching img tags.
        String[] imgs = extractImageUrls(content);
        mWebView.addJavascriptInterface(new ImageJavascriptInterface(context, imgs), JS_INTERFACE_NAME);

        mWebView.requestFocus();
        mWebView.setWebViewClient(new HtmlWebViewClient(mWebView));
        mWebView.getSettings().setLoadsImagesAutomatically(true);


        // 设置WebView属性，能够执行JavaScript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 提取html图片url
     */
    public static String[] extractImageUrls(String htmlCode) {

        List<String> listImgUrl = new ArrayList<String>();

        // 预编译正则表达式

        String regEx_img = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|" +
                "\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";

        Pattern pa = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        //通过正则匹配 网页源代码 匹配到 图片的地址 然后存到数组集合中
        Matcher ma = pa.matcher(htmlCode);
        while (ma.find()) {
            // Group 1 is the opening quote. A quoted src is taken whole, while an unquoted one is
            // cut at the first whitespace so any following attributes are dropped.
            if (ma.group(1) != null && ma.group(1).trim().length() != 0) {
                listImgUrl.add(ma.group(2));
            } else {
                listImgUrl.add(ma.group(2).split("\\s+")[0]);
            }
        }
        // Returns null rather than an empty array when nothing matches, so callers must check for
        // null.
        if (listImgUrl.size() == 0) return null;

        return listImgUrl.toArray(new String[listImgUrl.size()]);
    }

    /**
     * 注册点击事件
     */
    public static void injectImageClickScript(WebView mWebView, String jsCallJavaObj) {
        // Each img gets pos set to its index in the page's img order, and a tap passes its src and
        // that index to the Java object registered under the given name.
        mWebView.loadUrl(
                "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");"
                        + "for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].onclick=function(){window." + jsCallJavaObj + ".openImage(this.src,this.pos);}}})()"
        );
    }

    public static class HtmlWebViewClient extends WebViewClient {
        private WebView mWebView;

        public HtmlWebViewClient(WebView webView) {
            mWebView = webView;
        }

        /**
         * 重新设置网页布局。以适应webview
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Caps each image at the WebView width and keeps its aspect ratio, then registers the
            // tap handlers; both steps need the finished DOM.
            mWebView.loadUrl(
                    "javascript:(function(){"
                            + "var objs = document.getElementsByTagName('img'); "
                            + "for(var i=0;i<objs.length;i++) " + " {"
                            + "var img = objs[i];       "
                            + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()");

            injectImageClickScript(mWebView, JS_INTERFACE_NAME);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtil.log("HtmlLabelUtil", "receivedError:" + error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL returns true, so the WebView never navigates by itself. http and https
            // links go to an outside viewer through ACTION_VIEW, with FLAG_ACTIVITY_NEW_TASK so
            // the start works even when the view's context is not an activity. Other schemes are
            // dropped.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.log("HtmlLabelUtil", "no activity for:" + url);
                }
            }
            return true;
        }
    }

    public static class ImageJavascriptInterface {
        private Context context;
        private String[] imgs;

        public ImageJavascriptInterface(Context c, String[] imgs) {
            this.context = c;
            this.imgs = imgs;
        }

        /**
         * The img argument is ignored. The full list is shown from the tapped image at pos, with
         * "https" rewritten to "http", and context must be an AppCompatActivity.
         */
        @JavascriptInterface
        public void openImage(String img, int pos) {
            // pos indexes metaInfos, which follows the order of imgs.
            ArrayList<ThumbViewInfo> metaInfos = new ArrayList<>();

            for (String s : imgs) {
                metaInfos.add(new ThumbViewInfo(s.replace("https", "http")));
            }

            GPreviewActivity.startActivity(((AppCompatActivity) context), metaInfos, pos);
        }
    }
}
