package net.fenvaro.android.xmlparser;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the promotion SDK's privacy policy screen: a WebView that loads the address given
 * under "privacy_url".
 */
public class PrivacyActivity extends AppCompatActivity {
    /**
     * Request code under which callers may start this screen for a result.
     */
    public static final int REQUEST_CODE = 4370;

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("privacy_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
