package fenvaro.lib.weather.ui_helper.cos_view.web_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A frame hosting one WebView under the widgets a subclass adds (buttons, loading marks). The
 * WebView exists while the frame is attached to a window: it is created on attach (onCreated lets
 * the subclass set its clients) and loads the last URL asked for, and it is destroyed on detach
 * (after onDestroyed). While attached, onWebViewHeartbeat runs every second, so a subclass can
 * keep hiding parts of a page that redraws itself. openFullscreen moves the frame over the whole
 * activity and closeFullscreen puts it back in its place.
 */
public abstract class _BaseWebView extends FrameLayout {
    /**
     * Time between two heartbeats, in ms.
     */
    public static final long HEARTBEAT_INTERVAL = 1000L;

    private WebView webView;
    private String currentUrl;
    /**
     * Where the frame sat before openFullscreen; oldParent is non-null only while fullscreen.
     */
    private ViewGroup oldParent;
    private int oldIndex = -1;
    private ViewGroup.LayoutParams oldLayoutParams;
    /**
     * True while the frame is moved between parents, so the detach keeps the WebView.
     */
    private boolean moving;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            if (webView != null) {
                onWebViewHeartbeat();
                postDelayed(this, HEARTBEAT_INTERVAL);
            }
        }
    };

    public _BaseWebView(Context context) {
        super(context);
    }

    public _BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public _BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public _BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The new WebView, before it loads anything: the subclass sets its clients and settings.
     */
    public abstract void onCreated(WebView webView);

    /**
     * The WebView is about to be destroyed.
     */
    public abstract void onDestroyed(WebView webView);

    /**
     * Runs every second while the WebView exists.
     */
    public abstract void onWebViewHeartbeat();

    /**
     * Hides the subclass's settings panel; true when one was shown.
     */
    public abstract boolean closeSettings();

    /**
     * The frame now covers the activity.
     */
    public abstract void onFullscreenOpened();

    /**
     * The frame is back in its place.
     */
    public abstract void onFullscreenClosed();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (webView == null) {
            webView = new WebView(getContext());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // Index 0 keeps the widgets of the subclass above the page.
            addView(webView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            onCreated(webView);
            if (currentUrl != null) {
                webView.loadUrl(currentUrl);
            }
        }
        removeCallbacks(heartbeat);
        postDelayed(heartbeat, HEARTBEAT_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (moving) {
            return;
        }
        removeCallbacks(heartbeat);
        if (webView != null) {
            WebView old = webView;
            webView = null;
            onDestroyed(old);
            removeView(old);
            old.destroy();
        }
    }

    /**
     * The WebView, or null while the frame is not attached.
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * The last URL asked for by loadUrl, or null.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Loads url now, or once the WebView exists.
     */
    public void loadUrl(String url) {
        currentUrl = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Loads the current URL again.
     */
    public void reload() {
        if (webView != null && currentUrl != null) {
            webView.loadUrl(currentUrl);
        }
    }

    /**
     * Runs a script ("javascript:..." form) in the page shown.
     */
    public void loadJavaScript(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /**
     * Shows or hides the page element with this id; a page without it is left alone.
     */
    public void showHideElementById(String id, boolean show) {
        loadJavaScript("javascript:(function(){var e=document.getElementById('" + id
                + "');if(e){e.style.display='" + (show ? "" : "none") + "';}})();");
    }

    /**
     * Shows or hides every page element with this class name.
     */
    public void showHideElementsByClassName(String className, boolean show) {
        loadJavaScript("javascript:(function(){var ele=document.getElementsByClassName('" + className
                + "');for(var i=0;i<ele.length;i++){ele[i].style.display='" + (show ? "" : "none") + "';}})();");
    }

    public boolean isFullscreen() {
        return oldParent != null;
    }

    /**
     * Moves the frame over the activity's content; its place is kept for closeFullscreen. Does
     * nothing when already fullscreen, when the frame has no parent or no activity.
     */
    public void openFullscreen() {
        if (oldParent != null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) getParent();
        oldParent = parent;
        oldIndex = parent.indexOfChild(this);
        oldLayoutParams = getLayoutParams();
        moving = true;
        parent.removeView(this);
        content.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        moving = false;
        onFullscreenOpened();
    }

    /**
     * Puts the frame back where openFullscreen took it from. Does nothing when not fullscreen.
     */
    public void closeFullscreen() {
        if (oldParent == null) {
            return;
        }
        moving = true;
        ((ViewGroup) getParent()).removeView(this);
        oldParent.addView(this, oldIndex, oldLayoutParams);
        moving = false;
        oldParent = null;
        oldIndex = -1;
        oldLayoutParams = null;
        onFullscreenClosed();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
