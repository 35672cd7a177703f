/*
 * A single click listener that routes by kind code to its target. Kind 0 calls a ClickHandler,
 * kind 3 a launch activity, kind 4 an optional ClickCallback, and kind 5 advances the guide pager
 * or leaves the guide; every other kind dismisses an AlertDialog.
 */
package app.promo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.datepicker.MaterialDatePicker;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import app.city.CityListManager;
import app.guide.GuideFragment;
import ads.helper.ClickCallback;
import ads.helper.ClickHandler;

/**
 * 点击事件分发器
 * <p>
 * 负责处理各种视图的点击事件，提供统一的事件分发机制。
 * 支持多种类型的点击处理，包括引导页翻页和关闭弹窗等功能。
 * 根据不同的处理器类型分发到相应的处理逻辑。
 */
public final class ClickDispatcher implements View.OnClickListener {

    // 点击监听器处理类型
    public final int kind;

    // 监听器持有者对象
    public final Object target;

    // 构造函数
    public ClickDispatcher(Object listener, int type) {
        this.kind = type;
        this.target = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((ClickHandler) target).handleClick();
                break;
            case 3:
                ((AbstractLaunchActivity) target).onLaunchClick();
                break;
            case 4:
                ClickCallback callback = (ClickCallback) target;
                // Only this branch allows a null target; the other branches dereference the target
                // directly and throw if it is null.
                if (callback != null) {
                    callback.onClicked();
                }
                break;
            case 5:
                GuideFragment guideFragment = ((GuideFragment) target);
                int currentItem = guideFragment.viewPager.getCurrentItem();
                // Before the last page, the click moves the pager forward by one page and returns
                // without doing anything else.
                if (guideFragment.viewPager.getAdapter() != null && currentItem < guideFragment.viewPager.getAdapter().getItemCount() - 1) {
                    guideFragment.viewPager.setCurrentItem(++currentItem);
                    return;
                }

                // On the last page, or when there is no adapter, the guide ends: with no saved
                // cities the location wizard opens, otherwise the main screen is shown.
                if (CityListManager.getCityCount() == 0) {
                    WeatherActivityBase activity = (WeatherActivityBase) guideFragment.activity;
                    activity.showLocationWizard();
                } else {
                    ((WeatherActivityBase) guideFragment.activity).showMain();
                }
                break;
            default:
                ((AlertDialog) target).dismiss();
                break;
        }
    }
}
