/*
 * Shows a web page: the "url" extra loaded in a WebView. Callers may add the activity's "id" or a
 * "type"; the page needs neither.
 */
package com.elmetia.jobpost.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Full-screen page whose status and navigation bars take colorPrimary, with the leftImage view
 * shown as the way to close it.
 */
public class WebviewActivity extends RetrofitActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview);
        // The translucent-bar flags exist only from KitKat (API 19) on, so older devices keep the
        // bars their theme draws. On newer ones the tint manager paints colorPrimary behind the
        // now see-through bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        WebView webview = (WebView) findViewById(R.id.webview);
        // A WebView runs no JavaScript by default, so pages that rely on scripts need this
        // setting.
        webview.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in a browser.
        webview.setWebViewClient(new WebViewClient());
        // Without a "url" extra nothing is loaded, and the WebView stays blank.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        // Only leftImage has this activity as its listener, and a tap on it closes the screen.
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
        }
    }
}
