/*
 * Shows a weather icon either as a looping Lottie animation or as a static drawable, chosen by a
 * per-view flag, a process-wide flag and the platform level. Each attached instance is kept in a
 * static set so allStartOrStop can flip the global flag and re-apply every view's last resource
 * id. setImageResource picks the path. lastDrawableId and lastLottieName remember what is shown,
 * so repeated calls with the same icon do nothing.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.util.HashSet;

import v7.HourlyAdapter;

public class WeatherIconImageView extends LottieAnimationView {
    private static final String TAG = "WeatherIconImageView";

    public WeatherIconImageView(Context context) {
        super(context);
        init();
    }

    public WeatherIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Holds attached views only: entries are added in onAttachedToWindow and removed in
     * onDetachedFromWindow.
     */
    private static final HashSet<WeatherIconImageView> allViews = new HashSet<>();
    private boolean oneStart = false;
    private String lastLottieName;
    public static void allStartOrStop(boolean start){
        allStart = start;
        for(WeatherIconImageView view : allViews){
            // Re-applying lastResId makes each view re-check isUsingAnim and switch between
            // animation and static drawable.
            view.setImageResource(view.lastResId);
        }
    }
    private int lastResId;
    private int lastDrawableId;
    private static boolean allStart = false;
    private void init(){
        setApplyingOpacityToLayersEnabled(false);

        String version = WeatherAppBase.playStoreUrl;
    }

    @Override
    public void onAttachedToWindow() {
        // allStartOrStop only reaches attached views, so a view coming back re-applies its icon
        // here before joining the set.
        setImageResource(lastResId);//isUsingAmin可能会发生变化
        super.onAttachedToWindow();
        allViews.add(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        allViews.remove(this);
    }

    private boolean isUsingAnim(){
        // Animation needs API 24 or later plus both the global and the per-view flag.
        return Build.VERSION.SDK_INT >= 24 && allStart && oneStart;
    }

    public void setImageResource(int drawableRes, boolean start){
        oneStart = start;
        setImageResource(drawableRes);
    }

    @Override
    public void setImageResource(int id) {
        // Id 0 clears the icon and all remembered state, but only if something was set.
        if(id == 0){
            if(this.lastResId != 0){
                setImageDrawable(null);
                lastResId = 0;
                lastDrawableId = 0;
                lastLottieName = null;
            }
            return;
        }
        lastResId = id;
        if(isUsingAnim()){
            // The Lottie file is looked up in the assets by the drawable's resource entry name
            // under icon/.
            setImageLottie(id, getResources().getResourceEntryName(id));
        }else{
            setImageRes(id);
        }
    }

    private void setImageLottie(int drawableId, String name){
        if(!name.equals(lastLottieName)){
            try {
                cancelAnimation();
                setAnimation("icon/" + name + ".json");
                setRepeatCount(ValueAnimator.INFINITE);
                playAnimation();
                // Clearing lastDrawableId lets a later switch back to the static path reload the
                // drawable.
                lastDrawableId = 0;
                lastLottieName = name;
            }catch(Exception e){
                String version = WeatherAppBase.playStoreUrl;
                // If the animation cannot be loaded, the static drawable with the same id is shown
                // instead.
                setImageRes(drawableId);
            }
        }
    }

    private void setImageRes(int drawableRes){
        if(drawableRes != lastDrawableId){
            setImageDrawable(HourlyAdapter.getDrawable(drawableRes));
            lastDrawableId = drawableRes;
            // Clearing lastLottieName lets a later switch to animation reload the file.
            lastLottieName = null;
        }
    }
}
