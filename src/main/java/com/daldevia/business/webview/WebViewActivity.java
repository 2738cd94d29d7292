/*
 * Shows a web page inside the app under a title bar with a back button; the caller passes the page
 * title and address as intent extras. onCreate calls init to find the views before initData uses
 * them. A missing or empty address falls back to a fixed default page.
 */
package com.daldevia.business.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.naiguikeji.znfy.R;

public class WebViewActivity extends AppCompatActivity {

    /**
     * The log tag comes from the runtime class name, so a subclass logs under its own name.
     */
    String TAG = this.getClass().getSimpleName();
    WebView webView;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        init();
        initData();
        findViewById(R.id.iv_webview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        webView = findViewById(R.id.webview);
        textView = findViewById(R.id.tv_webview_title);
    }

    private void initData() {
        String title = null;
        String url = null;
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("webview_title");
            url = intent.getStringExtra("webview_url");
        }
        Log.d(TAG, "onCreate: title = " + title + ", url = " + url);

        // With no title extra, the layout's own title text stays in place.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }

        WebSettings settings = webView.getSettings();
        // Overview mode together with a wide viewport scales the page to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // A transparent background lets the layout behind the WebView show through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Both a null address and an empty string take the default-page branch.
        if (TextUtils.isEmpty(url)) {
            webView.loadUrl("https://www.baidu.com/");
        } else {
            webView.loadUrl(url);
        }
    }
}
