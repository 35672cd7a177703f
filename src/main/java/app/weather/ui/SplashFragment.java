/*
 * Runs the splash screen: a privacy-consent page until consent is stored, then the splash
 * animation with an optional ad before handing over to the host activity. createContentView picks
 * the page from the "privacy.agreed?" preference and builds the clause text. onShow records the
 * start time, starts the matching animation, begins ad polling when ads are on, and observes
 * CityManager.loadState. onHide undoes the observer, the callbacks and the animations.
 * finishSplash is guarded by the finished flag; it removes the "splash" fragment and lets the
 * activity continue.
 */
package app.weather.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.startup.AdsPurchaseManager;
import app.weather.R;
import app.ui.BaseLoadingFragment;
import app.ui.BaseFrameLayout;
import city.CityManager;
import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.base.cos_view.SplashAnimView;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;
import fenvaro.lib.weather.ui_component.cos_view.OptimizedProgressbar;
import notification.NotificationSettings;
import app.storage.PreferenceStore;
import store.PurchaseHelper;
import utils.AnimatorHelper;
import utils.ViewUtils;

import java.util.HashSet;

public abstract class SplashFragment extends BaseLoadingFragment<WeatherActivityBase> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The flag value that the privacy buttons pass along; no flag is set.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Fixed at construction from the purchase state; a later purchase does not change it for this
     * instance.
     */
    public final boolean adsEnabled;

    /**
     * Minimum splash time in ms, measured from startTime: 5000 with ads, 0 without, so an ad-free
     * start can finish as soon as scheduleFinish runs.
     */
    public final int delayMillis;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final LiveDataDispatcher dataObserver;

    /**
     * Set in onShow; shouldRetry and scheduleFinish both measure from it.
     */
    public long startTime = 0L;

    public int progress;

    public String progressText = "";

    /**
     * Set by finishSplash and not cleared here; it also stops the ad poll in SplashRunnable.
     */
    public boolean finished = false;

    public final SplashRunnable adCheckTask;

    /**
     * When true at onShow, finishing is scheduled right after observing starts.
     */
    public boolean pendingFinish = false;

    public final SplashRunnable finishTask;

    /**
     * Set once an app-open ad starts, so finishTask does not try a second ad.
     */
    public boolean adShown = false;

    public SplashAnimView splashAnim;

    public View privacyView;

    public AnimatorHelper enterAnimator;

    public AnimatorHelper exitAnimator;

    public View progressContainer;

    public OptimizedProgressbar progressBar;

    public AppCompatTextView progressLabel;

    public View rootView2;

    /**
     * True while consent is not stored; it keeps scheduleFinish from finishing.
     */
    public boolean showPrivacy;

    public String loadingText;

    public SplashFragment() {
        boolean a = AdsPurchaseManager.privacyAgreed;
        boolean purchased = PurchaseHelper.isPurchased(WeatherAppBase.instance);
        adsEnabled = !purchased;
        delayMillis = adsEnabled ? 5000 : 0;
        dataObserver = new LiveDataDispatcher(this, 1);
        progress = 0;
        adCheckTask = new SplashRunnable(this, 0);
        finishTask = new SplashRunnable(this, 1);
    }

    @Override
    public final boolean hasProgress() {
        return false;
    }

    @Override
    public final void onLayoutChanged(int i, int i1) {
        // Only this exact pair of values finishes the splash; any other layout change is ignored.
        if (i == 4369 && i1 == -1) {
            finishSplash();
        }
    }

    @Override
    public void onShow() {
        startTime = System.currentTimeMillis();

        if (showPrivacy) {
            // Built on first show and reused, so a later show replays it.
            if (enterAnimator == null) {
                enterAnimator = new AnimatorHelper(0);
                enterAnimator.setup(new SplashAnimator(this, 0), 0, 400, new DecelerateInterpolator());
            }
            enterAnimator.animator.start();
            privacyView.setVisibility(View.VISIBLE);
        } else {
            // This animator is created, started, and given the splash animations only on the first
            // show; later shows skip all three.
            if (exitAnimator == null) {
                exitAnimator = new AnimatorHelper(0);
                exitAnimator.setup(new SplashAnimator(this, 1), 0, 450, new DecelerateInterpolator());
                exitAnimator.animator.start();
                splashAnim.setAnim(getSplashAnims());
            }
            String tag = WeatherAppBase.TAG;
            if (adsEnabled) {
                // The first ad check runs at once; the task then reposts itself every 100 ms until
                // an ad starts or the splash is finished.
                adCheckTask.run();
            }
        }

        CityManager.loadState.observeAlways(dataObserver);

        if (pendingFinish) {
            scheduleFinish();
        }
    }

    @Override
    public final boolean shouldRetry() {
        // True for one second after onShow: with startTime 10 000 it holds at 10 999 and not at 11
        // 000.
        return System.currentTimeMillis() < startTime + 1000L;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout host) {
        boolean a = AdsPurchaseManager.privacyAgreed;
        HashSet registered = NotificationSettings.registered;
        // A missing preference counts as not agreed, so a fresh install shows the privacy page.
        showPrivacy = !PreferenceStore.getInstance().getBoolean("privacy.agreed?", false);
        rootView2 = ViewUtils.inflate(host, inflater, R.layout._base_fragment_splash);
        progressContainer = rootView2.findViewById(R.id._base_fragment_splash_progress);
        progressBar = rootView2.findViewById(R.id._base_fg_splash_ProgressBar);
        progressLabel = (AppCompatTextView) rootView2.findViewById(R.id._base_fg_splash_tv_progress);
        splashAnim = rootView2.findViewById(R.id._base_fg_splash_SplashAnimView);
        privacyView = rootView2.findViewById(R.id._base_fragment_splash_privacy);
        TextView view = (AppCompatTextView) rootView2.findViewById(R.id._base_fragment_splash_privacy_tv_clause);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Clause text: clickable privacy policy link, then the permission notes in bold
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String agreement = ((WeatherActivityBase) this.activity).getString(R.string.fenvaro_setting_privacypolicy_title);
        String s = String.format(((WeatherActivityBase) this.activity)
                .getString(R.string.promotion_term_of_service_privacy_policy), agreement);
        // The link covers the first occurrence of the title in the formatted sentence; a
        // 14-character title found at 20 spans 20 to 34. The format string must contain the title,
        // since an index of -1 makes setSpan throw.
        int indexOf = s.indexOf(agreement);
        int i = agreement.length() + indexOf;
        builder.append(s);
        builder.setSpan(new PrivacyLinkSpan(this), indexOf, i, 33);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.activity, R.color.splash_color_privacy_highlight)), indexOf, i, 33);
        builder.setSpan(new UnderlineSpan(), indexOf, i, 33);
        builder.append("\n\n");
        // Each bold span starts at the length taken just before its text is added, so it covers
        // only that text.
        int length = builder.length();
        builder.append(((WeatherActivityBase) this.activity).getString(R.string.promotion_term_of_service_permission));
        builder.setSpan(new StyleSpan(1), length, builder.length(), 33);
        builder.append("\n\n");
        StyleSpan span = new StyleSpan(1);
        int length1 = builder.length();
        builder.append(((WeatherActivityBase) this.activity).getString(R.string.co_location_permission));
        builder.setSpan(span, length1, builder.length(), 33);
        // The bracketed note is added after the bold span ends, so it stays plain.
        builder.append("(");
        builder.append(((WeatherActivityBase) this.activity).getString(R.string.Accu_WeWillTargetWeather));
        builder.append(")");
        view.setText(builder);
        // ClickHandler 0 and 1 go to the privacy page's start and close buttons.
        rootView2.findViewById(R.id._base_fragment_splash_privacy_btn_start).setOnClickListener(new ClickHandler(this, 0));
        rootView2.findViewById(R.id._base_fragment_splash_privacy_btn_close).setOnClickListener(new ClickHandler(this, 1));
        return rootView2;
    }

    @Override
    public final void onHide() {
        // The observer and both runnables are removed so that nothing polls or finishes after the
        // fragment is hidden.
        CityManager.loadState.stopObserving(dataObserver);
        handler.removeCallbacks(adCheckTask);
        if (enterAnimator != null) {
            // end() jumps the enter animation to its last frame, while cancel() stops the exit
            // animation where it stands.
            enterAnimator.animator.end();
        }
        if (exitAnimator != null) {
            exitAnimator.animator.cancel();
        }
        handler.removeCallbacks(finishTask);
    }

    // Finishes once the minimum splash time has passed, unless the privacy page is showing
    public final void scheduleFinish() {
        if (!showPrivacy) {
            long currentTimeMillis = System.currentTimeMillis();
            // With delayMillis 5000 and startTime 10 000 the target is 15 000. At 12 000
            // finishTask is posted with a 3000 ms delay; at 15 000 or later the splash finishes at
            // once.
            long l = delayMillis + startTime;
            if (currentTimeMillis >= l) {
                finishSplash();
            } else {
                handler.postDelayed(finishTask, l - currentTimeMillis);
            }
        }
    }

    /**
     * Hook called just before an ad is shown; empty here.
     */
    public void onBeforeShowAd() {
    }

    public final void finishSplash() {
        // The guard makes repeat calls from the timer, the layout event or the ad flow do nothing.
        if (!finished) {
            finished = true;
            BaseFragmentActivity a = this.activity;
            // A detached fragment still gets marked finished, but no hand-over happens.
            if (a != null) {
                WeatherActivityBase base = (WeatherActivityBase) a;
                androidx.fragment.app.FragmentManager manager = base.fragmentManager;
                androidx.fragment.app.Fragment fragment = manager.findFragmentByTag("splash");
                if (fragment != null) {
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(fragment);
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state.
                    transaction.commitAllowingStateLoss();
                }

                // With at least one city and the main fragment not yet added, the activity handles
                // its intent and onSplashFinished is not called. In every other case the activity
                // is told the splash ended.
                if (CityManager.getCityCount() != 0) {
                    if (!base.mainFragment.isAdded()) {
                        base.handleIntent(base.getIntent());
                        return;
                    }
                }

                base.onSplashFinished();
            }
        }
    }

    /**
     * Names of the animations given to the splash view on the first non-privacy show.
     */
    public abstract String[] getSplashAnims();
}
