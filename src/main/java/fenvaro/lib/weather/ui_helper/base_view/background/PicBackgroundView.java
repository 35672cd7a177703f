/*
 * Draws a weather-dependent background picture for a view, and can blur it, by handing drawing and
 * loading to a PicBackgroundHelper built as a PicBackgroundTarget. Static methods read the chosen
 * theme from AppState.preferences, map weather codes to scene keywords and collect picture URLs
 * from the theme's raw JSON resource. setTheme pushes a new theme into every view in a shared
 * static set. A view joins that set in onCreate and leaves it in onDestroy, so only views between
 * those calls follow a theme change. The scene setters store a drawable id and keyword for an int
 * scene and ask the helper to reload it.
 */
package fenvaro.lib.weather.ui_helper.base_view.background;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_helper.api.json._JsonFenvaroPics;

import model.HourlyItem;

import fenvaro.weather.ui.AppState;

import app.graphics.DefaultDrawableFactory;

import animation.ViewAnimatorUpdateListener;

import loader.DrawableLoader;

import background.settings.BackgroundTheme;
import background.settings.PicBackgroundHelper;
import background.settings.PicBackgroundTarget;
import background.settings.SelectionChecker;
import background.settings.ThemeImageTarget;

import app.lifecycle.PicLifecycleObserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class PicBackgroundView extends View {

    /**
     * Views between onCreate and onDestroy; setTheme walks this set, and because it is static it
     * keeps each view reachable until onDestroy removes it.
     */
    private static final HashSet<PicBackgroundView> instanceSet = new HashSet<>();
    //region STATIC
    public static SelectionChecker defaultDrawableInterface = new DefaultDrawableFactory(9);

    /**
     * FADE_IN_DURATION and DEFAULT_IMG_ID are read only in init, so changing them affects only
     * views constructed afterwards; DEFAULT_IMG_ID is 0 unless assigned.
     */
    public static int FADE_IN_DURATION = 500;
    public static int DEFAULT_IMG_ID;
    /**
     * Its themeId is the fallback getTheme uses while no theme id is stored.
     */
    public static BackgroundTheme THEME_DEFAULT = BackgroundTheme.RANDOM;
    //是否设置过主题
    public static boolean changedTheme(){
        // True once setTheme has written the theme key.
        return AppState.preferences.contains("PicBackground.themeId");
    }

    /**
     * Concatenates the thirteen lists of the current theme's JSON in a fixed order, default
     * pictures first, keeping duplicates; any failure, including a missing list that makes addAll
     * throw, is rethrown as IllegalStateException.
     */
    public static ArrayList<String> getAllUrls(Context context)
    {
        ArrayList<String> mList = new ArrayList<>();
        InputStream is = null;
        JsonReader reader = null;
        try {
            is = context.getResources().openRawResource(getTheme().nameRes);
            reader = new JsonReader(new InputStreamReader(is));
            //用Gson将json输入流转化为对象
            Gson gson = new Gson();
            _JsonFenvaroPics obj = gson.fromJson(reader, _JsonFenvaroPics.class);
            // The reader is closed again in finally; errors from that second close are swallowed.
            reader.close();
            mList.addAll(obj.default_pics);
            mList.addAll(obj.sunny_day);
            mList.addAll(obj.sunny_night);
            mList.addAll(obj.cloudy_day);
            mList.addAll(obj.cloudy_night);
            mList.addAll(obj.rainy_day);
            mList.addAll(obj.rainy_night);
            mList.addAll(obj.snowy_day);
            mList.addAll(obj.snowy_night);
            mList.addAll(obj.foggy_day);
            mList.addAll(obj.foggy_night);
            mList.addAll(obj.windy_day);
            mList.addAll(obj.windy_night);
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
        finally {
            //关闭reader和输入流，释放资源
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (Exception e)
                { }
            }
            if (is != null) {
                try {
                    is.close();
                }
                catch (Exception e)
                { }
            }
        }
        return mList;
    }
    public static BackgroundTheme getTheme(){

        // Linear search of ALL_THEMES for the stored id; an id that matches no theme throws
        // NullPointerException carrying that id.
        int themeId = AppState.preferences.getInt("PicBackground.themeId", THEME_DEFAULT.themeId);
        for (BackgroundTheme theme : BackgroundTheme.ALL_THEMES) {
            if(theme.themeId == themeId) return theme;
        }
        throw new NullPointerException("PicBackground.themeId="+themeId);
    }

    public static void setTheme(BackgroundTheme theme) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // getTheme call right after already sees the new theme.
        AppState.preferences.edit().putInt("PicBackground.themeId", theme.themeId).apply();//使用apply异步提交
        // Points each live helper at the new theme's resource, then re-runs updateScene for every
        // scene that has a keyword, so those scenes reload from the new theme.
        for (PicBackgroundView instance : instanceSet) {
            PicBackgroundHelper picGlideHelper = instance.picGlideHelper;
            picGlideHelper.rawResId = theme.nameRes;
            for (int i = 0; i < picGlideHelper.keywords.size(); i++) {
                picGlideHelper.updateScene(picGlideHelper.keywords.keyAt(i), picGlideHelper.keywords.valueAt(i));
            }
        }
    }

    /**
     * Codes 1 and 3 give "sunny_day" and 2 and 4 give "sunny_night" whatever isDay says; the other
     * known codes pick day or night from isDay, e.g. keyword(7, false) gives "rainy_night"; 12 and
     * unknown codes fall to the sunny pair.
     */
    public static String keyword(int weatherCode, boolean isDay) {
        switch (weatherCode) {
            case 1://晴
            case 3://少云
                return "sunny_day";
            case 2://晴(夜晚)
            case 4://少云(夜晚)
                return "sunny_night";
            case 5://多云
                return isDay ? "cloudy_day" : "cloudy_night";
            case 6://雷雨
            case 7://阵雨
                return isDay ? "rainy_day" : "rainy_night";
            case 8://雪
            case 9://阵雪
            case 10://雨夹雪
            case 13://大雪
                return isDay ? "snowy_day" : "snowy_night";
            case 11://雾
                return isDay ? "foggy_day" : "foggy_night";
            case 14://大风
                return isDay ? "windy_day" : "windy_night";
            default:
                return isDay ? "sunny_day" : "sunny_night";
        }
    }

    public static void readPicsFromTxt(Context context) {
        WeatherAppBase base = AppState.weatherApp;
    }
    /**
     * Reads assets/fenvaro_net_pic/ plus path line by line, keeps only lines starting with "http",
     * cuts each at its first '?', and drops repeats while keeping first-seen order, so two lines
     * differing only after '?' give one entry; an IOException is rethrown as
     * IllegalStateException.
     */
    private static ArrayList<String> readPicsFromTxt(Context context, String path) {
        ArrayList<String> result = new ArrayList<>();
        InputStream is = null;
        BufferedReader br = null;
        try {
            String fullPath = "fenvaro_net_pic/" + path;
            is = context.getAssets().open(fullPath);
            br = new BufferedReader(new InputStreamReader(is));
            String s;
            while ((s = br.readLine()) != null){
                if (s.startsWith("http")) {
                    if (s.contains("?")) s = s.substring(0, s.indexOf('?'));//去掉查询参数
                    if (!result.contains(s)) result.add(s);//查重
                }
            }
            is.close();
        }  catch (IOException e) {
            throw new IllegalStateException("读取assets/fenvaro_net_pic/" + path + "问题:", e);
        }
        return result;
    }
    //endregion

    //region LIFT CYCLE
    private ValueAnimator blurAnimator;

    /**
     * All four constructors end in init, so every instance has a helper and a blur animator before
     * use.
     */
    public PicBackgroundView(Context context) {
        super(context);
        init();
    }

    public PicBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PicBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PicBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Created without values; setBlur sets the start and end values before each start.
        blurAnimator = ValueAnimator.ofFloat();
        blurAnimator.setDuration(450);
        blurAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 8));
        lastBlurFraction = 0;
        lastBlurLevel = 0;

        //必须在初始化的时候，保证picGlideHelper不为null
        picGlideHelper = new PicBackgroundTarget(this, getContext(), DEFAULT_IMG_ID, FADE_IN_DURATION, getTheme().nameRes);
        // The observer is registered only when constructed on the main thread, and the context
        // must be a LifecycleOwner or the cast throws ClassCastException; off the main thread,
        // setObservingLifecycle can attach one later.
        if (Looper.getMainLooper() == Looper.myLooper()) {//must on main thread
            observingLifecycle = ((LifecycleOwner) getContext()).getLifecycle();
            observingLifecycle.addObserver(lifecycleEventObserver);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        // currentTarget is null before onCreate and after onDestroy, and the helper receives it
        // that way along with the bounds from onLayout.
        picGlideHelper.draw(null == picGlideHelper.currentTarget? null : picGlideHelper.currentTarget, canvas, rect);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Stores the view's own size at the origin, e.g. left 0, top 100, right 1080, bottom 2000
        // gives 0,0,1080,1900; it is updated only when the bounds changed.
        if (changed){
            rect.set(0, 0, right - left, bottom - top);
        }
    }

    public void setBlur(float blurFraction, boolean withAnimation) {
        // Cancelling first keeps an earlier blur animation from running alongside the new one; the
        // animated path starts from the last fraction setBlurImp applied.
        blurAnimator.cancel();
        if (withAnimation) {
            blurAnimator.setFloatValues(lastBlurFraction, blurFraction);
            blurAnimator.start();
        }
        else {
            setBlurImp(blurFraction);
        }
    }

    /*
     * 无动画地应用模糊：API 31+ 使用RenderEffect，否则交给picGlideHelper处理
     * */
    private float lastBlurFraction, lastBlurLevel;
    /**
     * On API 31+ the fraction is quantised to 64 steps and the effect is rebuilt only when the
     * step changes; the radius is fraction times 48dp in pixels, e.g. 0.5 at density 2.75 gives
     * step 32 and radius 66 px, while any fraction below 1/64 gives step 0 and removes the effect;
     * exceptions are ignored.
     */
    public final void setBlurImp(float blurFraction) {
        lastBlurFraction = blurFraction;
        if (Build.VERSION.SDK_INT >= 31) {
            int blurLevel = (int)(blurFraction * 64);
            try {//异常直接忽略
                if (blurLevel != lastBlurLevel ) {
                    lastBlurLevel = blurLevel;

                    if (blurLevel > 0) {
                        float radius = blurFraction * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, this.getResources().getDisplayMetrics());
                        setRenderEffect(RenderEffects.blurEffect(radius, radius));
                    }
                    else {
                        RenderEffects.removeRenderEffect(this);
                    }
                }
            }catch (Throwable ignored){}
        }
        else {
            picGlideHelper.blurFraction = blurFraction;
            // Removing the pending task before posting folds rapid calls into one run that reads
            // the latest blurFraction.
            picGlideHelper.blurHandler.removeCallbacks(picGlideHelper.blurTask);
            picGlideHelper.blurHandler.post(picGlideHelper.blurTask);
        }
    }

    private PicBackgroundHelper picGlideHelper;
    /**
     * One observer per view, so setObservingLifecycle removes exactly the instance it added.
     */
    private final LifecycleEventObserver lifecycleEventObserver = new PicLifecycleObserver(this, 5);
    private Lifecycle observingLifecycle;

    /**
     * Marks the helper created and, when no target exists, installs a ThemeImageTarget showing the
     * default drawable as placeholder, then registers the view for setTheme.
     */
    public final void onCreate(){
        picGlideHelper.created = true;
        if (null == picGlideHelper.currentTarget) {
            picGlideHelper.currentTarget = new ThemeImageTarget(picGlideHelper, picGlideHelper.context, null);
            picGlideHelper.currentTarget.placeholder = DrawableLoader.getDrawable(picGlideHelper.context, picGlideHelper.defaultImgId);
            picGlideHelper.currentTarget.progress = 1;
        }
        instanceSet.add(this);
    }

    /**
     * Ends the target's animation, cancels its Glide request, drops it and invalidates so the next
     * onDraw gets a null target; removal from the static set lets the view be collected.
     */
    public final void onDestroy(){
        if (picGlideHelper.currentTarget != null) {
            picGlideHelper.currentTarget.animator.end();
            com.bumptech.glide.Glide.with(picGlideHelper.currentTarget.context).clear(picGlideHelper.currentTarget);
            picGlideHelper.currentTarget = null;
            ((PicBackgroundTarget) picGlideHelper).view.invalidate();
        }
        picGlideHelper.created = false;
        instanceSet.remove(this);
    }

    /**
     * Reposts each pending runnable with a 60 s delay; onStop removes them, so the two calls are
     * meant to alternate.
     */
    public final void onStart(){//延时运行runnable
        picGlideHelper.started = true;
        for (int i = 0; i < picGlideHelper.pendingRunnables.size(); i++) {
            picGlideHelper.handler.postDelayed(picGlideHelper.pendingRunnables.valueAt(i), 60000);
        }
    }

    public final void onStop(){//清除runnable
        picGlideHelper.started = false;
        for (int i = 0; i < picGlideHelper.pendingRunnables.size(); i++) {
            picGlideHelper.handler.removeCallbacks(picGlideHelper.pendingRunnables.valueAt(i));
        }
    }
    //endregion

    public void setObservingLifecycle(Lifecycle observingLifecycle) {
        // Swaps the observed lifecycle, detaching from the old one; the same lifecycle is a no-op
        // and null throws at addObserver.
        if (observingLifecycle != this.observingLifecycle){
            if (this.observingLifecycle != null){
                this.observingLifecycle.removeObserver(lifecycleEventObserver);
            }
            this.observingLifecycle = observingLifecycle;
            observingLifecycle.addObserver(lifecycleEventObserver);
        }
    }

    //region RESET API
    public void setSceneDrawable(int scene, int drawableId) {
        // Returns early only when the drawable id is unchanged and the scene has no keyword;
        // sceneDrawables defaults to 0, so id 0 on a fresh keyword-less scene does nothing.
        if (picGlideHelper.sceneDrawables.get(scene, 0) == drawableId && Objects.equals(null, picGlideHelper.getKeyword(scene)))
            return;
        picGlideHelper.sceneDrawables.put(scene, drawableId);
        picGlideHelper.updateScene(scene, null);
    }

    public void setSceneKeyword(int scene, String keyword, int drawableId) {
        // Same early return as setSceneDrawable, but the stored keyword must equal the new one.
        if (picGlideHelper.sceneDrawables.get(scene, 0) == drawableId && Objects.equals(keyword, picGlideHelper.getKeyword(scene)))
            return;
        picGlideHelper.sceneDrawables.put(scene, drawableId);
        picGlideHelper.updateScene(scene, keyword);
    }
    public void setSceneKeywordByHourlyWeatherData(int scene, HourlyItem hourlyItem) {
        if (null == defaultDrawableInterface){
            throw new NullPointerException("使用PicBackgroundView需要先设置defaultDrawableInterface");
        }
        else if (null == hourlyItem){
            // A null item is treated as a sunny day, with the drawable for code 0; otherwise, e.g.
            // code 10 at night gives "snowy_night" and select(10, false).
            setSceneKeyword(scene, "sunny_day", defaultDrawableInterface.select(0, true));
        }
        else {
            setSceneKeyword(scene, keyword(hourlyItem.weatherCode, hourlyItem.isDay),
                    defaultDrawableInterface.select(hourlyItem.weatherCode, hourlyItem.isDay));
        }
    }
    public void setSceneURL(int scene, String url) {
        // Keeps the scene's current keyword and applies the given URL to it.
        picGlideHelper.applySceneUrl(scene, picGlideHelper.getKeyword(scene), url);
    }

    public void updateCurrentSceneBackground() {
        // Reloads the current scene with the keyword it already has.
        picGlideHelper.updateScene(picGlideHelper.currentScene, picGlideHelper.getKeyword(picGlideHelper.currentScene));
    }
    //endregion

    //region CURRENT SCENE
    public int getCurrentScene() {
        return picGlideHelper.currentScene;
    }
    public void setCurrentScene(int scene) {
        // Switching to the scene already shown is a no-op.
        if (picGlideHelper.currentScene != scene) {
            picGlideHelper.switchScene(scene);
        }
    }
    /**
     * Reused by every onDraw; it stays empty until the first changed layout.
     */
    private final Rect rect = new Rect();
    //endregion
}
