/*
 * Binds one row of a city management list. The constructor looks up eight required child views,
 * wraps them in a q4 binding, and sets click listeners on the delete button, the locate button and
 * the row root, plus an attach-state listener on the root. refreshVisibility uses the bound
 * cityItem and the global city count to decide which views show. updateLocatingAnimation starts or
 * cancels a looping animator depending on whether binding.e is visible. Both methods read the
 * binding built in the constructor.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.q4;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import animation.ViewAnimatorUpdateListener;

import app.callback.LayerCallback;
import app.city.CityDataManager;
import app.city.CityListManager;
import model.CityUpdateRequest;
import app.layoutids.ViewIds;
import app.ui.holder.OnItemClickListener;
import app.ui.holder.ClickableViewHolder;
import app.weather.ui.LiveDataDispatcher;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

public final class CityManagementViewHolder extends ClickableViewHolder
{
    /**
     * Built once in the constructor from the looked-up views; the methods below cast its fields
     * back to concrete view types before using them.
     */
    public final q4 binding;

    /**
     * May be null, in which case refreshVisibility returns without changing anything.
     */
    public CityDataManager cityItem;

    /**
     * Created on the first call to updateLocatingAnimation and reused after that, so each holder
     * has at most one animator.
     */
    public ValueAnimator locatingAnimator;

    public final LiveDataDispatcher stateListener = new LiveDataDispatcher(this, 7);
    public OnItemClickListener handleListener;
    public app.modelloader.DispatchHolder deleteListener;
    public LayerCallback locateListener;

    public CityManagementViewHolder(View itemView)
    {
        super(itemView);

        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id and the exception below can name the missing resource.
        View root = this.itemView;
        int id = ViewIds.fg_management_item_btn_delete;

        CachedImageView btnCityDelete = (CachedImageView) ViewBindings.findChildViewById(root, id);
        if (btnCityDelete != null) {
            id = ViewIds.fg_management_item_btn_locate;

            ConstraintLayout btnCityLocate = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (btnCityLocate != null) {
                id = ViewIds.fg_management_item_iv_handle;

                CachedImageView ivCityIconHandle = (CachedImageView) ViewBindings.findChildViewById(root, id);
                if (ivCityIconHandle != null) {
                    id = ViewIds.fg_management_item_iv_locate;

                    CachedImageView ivCityIconLocate = (CachedImageView) ViewBindings.findChildViewById(root, id);
                    if (ivCityIconLocate != null) {
                        id = ViewIds.fg_management_item_iv_locating;

                        CachedImageView ivCityIconLocating = (CachedImageView) ViewBindings.findChildViewById(root, id);
                        if (ivCityIconLocating != null) {
                            id = ViewIds.fg_management_item_tv_city;

                            MarqueeTextView tvCityName = (MarqueeTextView) ViewBindings.findChildViewById(root, id);
                            if (tvCityName != null) {
                                id = ViewIds.fg_management_item_tv_debug;

                                FontScaleTextView tvCityDebug = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                                if (tvCityDebug != null) {
                                    id = ViewIds.fg_management_item_tv_location;

                                    MarqueeTextView tvCityLocation = (MarqueeTextView) ViewBindings.findChildViewById(root, id);
                                    if (tvCityLocation != null) {
                                        // Reached only when all eight lookups succeeded; the
                                        // arguments must stay in the order the q4 constructor
                                        // expects.
                                        binding = new q4((ConstraintLayout) root, btnCityDelete, btnCityLocate, ivCityIconHandle, ivCityIconLocate, ivCityIconLocating, tvCityName, tvCityDebug, tvCityLocation);

                                        btnCityDelete.setOnClickListener(new HolderClickListener(this, 0));
                                        btnCityLocate.setOnClickListener(new HolderClickListener(this, 1));
                                        ((ConstraintLayout) root).setOnClickListener(new HolderClickListener(this, 2));

                                        ((ConstraintLayout) root).addOnAttachStateChangeListener(new androidx.appcompat.view.menu.e(this, 4));

                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvCityName were absent, id would still be fg_management_item_tv_city, and
        // its resource name would go into the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Can be called repeatedly: the animator is built at most once, a running animation is not
     * restarted, and hiding binding.e cancels the otherwise endless repeat.
     */
    public static void updateLocatingAnimation(CityManagementViewHolder holder)
    {
        if (holder.locatingAnimator == null)
        {
            // Runs from 0 to 1 every 2000 ms on a linear curve and repeats indefinitely, so only
            // the cancel below stops it; each frame goes to a ViewAnimatorUpdateListener of type
            // 10.
            holder.locatingAnimator = ValueAnimator.ofFloat(0f, 1f);
            holder.locatingAnimator.setDuration(2000);
            holder.locatingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            holder.locatingAnimator.setInterpolator(new LinearInterpolator());
            holder.locatingAnimator.addUpdateListener(new ViewAnimatorUpdateListener(holder, 10));
        }

        q4 binding = holder.binding;

        if (((CachedImageView) binding.e).getVisibility() == View.VISIBLE)
        {
            // The isRunning check keeps a repeat call from restarting a loop that is already
            // running.
            if (!holder.locatingAnimator.isRunning())
            {
                holder.locatingAnimator.start();
            }
        }
        else
        {
            holder.locatingAnimator.cancel();
        }
    }

    public final void refreshVisibility()
    {
        CityDataManager item = cityItem;
        // With no bound item there is nothing to base the visibility on.
        if (item == null) return;

        CityUpdateRequest request = item.request;
        // Read on every refresh, so the rule below follows the current list size.
        int cityCount = CityListManager.getCityCount();

        q4 binding = this.binding;

        // For the current-location entry, binding.b shows and binding.a and binding.c are hidden
        // but keep their space. Otherwise binding.b is hidden, and a and c show unless the list
        // holds exactly one city, in which case they collapse. Example: a single city that is not
        // the current location gives a and c GONE and b INVISIBLE.
        if (request.currentLocation)
        {
            ((CachedImageView) binding.c).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) binding.b).setVisibility(View.VISIBLE);

            ((CachedImageView) binding.a).setVisibility(View.INVISIBLE);
        }
        else
        {
            ((ConstraintLayout) binding.b).setVisibility(View.INVISIBLE);

            ((CachedImageView) binding.a).setVisibility(cityCount == 1 ? View.GONE : View.VISIBLE);
            ((CachedImageView) binding.c).setVisibility(cityCount == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
