/*
 * Base for main-screen cards that share one layout: a more button, a helper container and a title.
 * The constructor removes the container's margins when the card is not shown in a list, then lets
 * the subclass set the title and wire the more button. After that it passes the container to the
 * helper with the host lifecycle, theme colours and font scale. bind hands the container and city
 * id to the helper, an unselected state calls the helper's q, and progress and alpha updates do
 * nothing.
 */
package app.weather.holder;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.g0;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.city.CityDataManager;
import fenvaro.app.weather.weather_01.MainActivity;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleUtils;
import app.ui.handler.DelayedAction;
import app.layoutids.ColorIds;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;

public abstract class WeatherCardHolder extends WeatherHolderBase {
    public final ThreeViewBinding binding;
    public CityDataManager data2;
    public final g0 helper;

    public WeatherCardHolder(ThreeViewBinding viewBinding ,g0 helper, boolean showInList,
                             MainActivity activity, MainFragment fragment) {
        super((ConstraintLayout) viewBinding.root, activity, fragment);
        this.binding = viewBinding;
        this.helper = helper;

        FrameLayout container = (FrameLayout) binding.secondView;
        // Both the left/right margins and the start/end margins are zeroed, so no relative margin
        // is left to reapply an inset.
        if (!showInList) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            lp.setMarginStart(0);
            lp.setMarginEnd(0);
            container.setLayoutParams(lp);
        }
        FontScaleTextView tvTitle = (FontScaleTextView) binding.thirdView;
        // Both abstract hooks run here, during superclass construction and before any subclass
        // field initialisers. A subclass whose hooks read its own fields must set those fields
        // before calling super.
        setTitle(tvTitle);
        DelayedAction viewMore = (DelayedAction) binding.firstView;
        View btnView = (ConstraintLayout) viewMore.root;
        bindClickListener(btnView);

        // Helper setup comes only after the title and click wiring, and it is tied to the host's
        // lifecycle.
        helper.f(container, host.getLifecycle());
        int mainColor = this.activity.getResources().getColor(ColorIds.text_color_main_white);
        int subcolor  = this.activity.getResources().getColor(ColorIds.text_color_sub);
        float fontScale = FontScaleUtils.getFontScale();
        g0.o(container, mainColor, subcolor, fontScale);
    }

    /**
     * Inflates the shared card layout without attaching it, then looks up the required children in
     * order: more button, helper container, title. The first missing child stops the search, and
     * its resource name goes into the NullPointerException message.
     */
    public static ThreeViewBinding inflateBinding(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(LayoutIds.fragment_main_holder_helper, parent, false);
        int id = ViewIds.btn_more;
        View btnMore = ViewBindings.findChildViewById(root, id);
        if (btnMore != null) {
            DelayedAction viewMore = DelayedAction.bind(btnMore);
            id = ViewIds.holder_helper;
            FrameLayout helper = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (helper != null) {
                id = ViewIds.holder_tv_title;
                FontScaleTextView title = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    return new ThreeViewBinding((ConstraintLayout) root, viewMore, helper, title);
                }
            }
        }
        // id still holds the id of the last lookup attempted, which is the one that failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    public abstract void setTitle(AppCompatTextView textView);
    public abstract void bindClickListener(View btnView);

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public final void bind(CityDataManager data) {
        FrameLayout container = (FrameLayout) binding.secondView;
        int cityId = data.city.id;
        // The helper receives the container and city id before the data is stored.
        helper.c(container, cityId);
        data2 = data;
    }

    @Override
    public final void setSelectedState(boolean updateLight) {
        // Only a false flag reaches the helper; true does nothing.
        if (!updateLight) {
            FrameLayout container = (FrameLayout) binding.secondView;
            helper.q(container);
        }
    }

    @Override
    public final void setProgressValue(int dataChange) {
    }

    @Override
    public final void setAlphaValue(int progress) {
    }
}
