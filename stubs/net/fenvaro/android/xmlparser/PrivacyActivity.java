package net.fenvaro.android.xmlparser;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the promotion SDK's privacy policy screen: a WebView that loads the address given
 * under "privacy_url", or the app's privacy policy address when a caller gives none.
 */
public class PrivacyActivity extends AppCompatActivity {
    /**
     * Request code under which callers may start this screen for a result.
     */
    public static final int REQUEST_CODE = 4370;
    /**
     * The privacy policy address that the app gives this screen (from the splash screen's link).
     */
    public static final String PRIVACY_URL = "https://privacy.example/policy";

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("privacy_url");
        webView.loadUrl(url != null ? url : PRIVACY_URL);
    }
}
