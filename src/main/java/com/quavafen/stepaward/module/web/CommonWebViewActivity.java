/*
 * A routed activity that reads its intent extras to set up a title bar and a WebView, then loads
 * the address from the html extra. WebNavigator fills these extras with a full address built from
 * a server path.
 */
package com.quavafen.stepaward.module.web;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;

/**
 * Shows a web page: extras "html" (its address), "title" and "showTitle" (whether the title bar shows).
 */
@Route(path = "/web/CommonWebViewPage")
public class CommonWebViewActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView() {
        TextView title = findViewById(R.id.tv_web_title);
        title.setText(getIntent().getStringExtra("title"));
        // When the extra is missing the title bar shows, because the default is true.
        title.setVisibility(getIntent().getBooleanExtra("showTitle", true) ? View.VISIBLE : View.GONE);
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps pages opened from links inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("html"));
    }
}
