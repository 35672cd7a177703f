/*
 * Builds the city-management screen: inflates its layout, checks that each required child view
 * exists, wires the toolbar and locate buttons, and installs a CityManagementAdapter on a vertical
 * RecyclerView. Most of the wiring goes into fields of CityManagerFragmentBase, such as titleView,
 * the two locate icons, the icon resource ids, listAdapter and recyclerView. updateCityCounts
 * later reacts to a new city list by toggling the locate button and refreshing each bound row. The
 * adapter refuses main-thread construction, so createContentView has to run on another thread.
 */
package app.dispatch;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.CityDataManager;
import app.city.CityListManager;
import app.layoutids.DrawableIds;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;
import app.ui.BaseFrameLayout;
import app.weather.animation.CityManagementBinding;
import app.weather.ui.ButtonClickListener;
import app.weather.ui.CityClickListener;
import app.weather.ui.CityManagerFragmentBase;
import fenvaro.app.weather.weather_01.cos_view.FitsNavigationBarView;
import fenvaro.app.weather.weather_01.cos_view.FitsStatusBarView;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashSet;

public class CityManagementFragment extends CityManagerFragmentBase {
    /**
     * Null until createContentView succeeds; updateCityCounts checks it before touching views.
     */
    public CityManagementBinding binding;
    public CityManagementAdapter adapter;

    @Override
    public final View createContentView(LayoutInflater inflater, BaseFrameLayout container) {
        // Inflated without attaching to the container; the root is later cast to ConstraintLayout
        // for the binding, so the layout's root must be one.
        View root = inflater.inflate(LayoutIds.fragment_city_management, container, false);
        int viewId = ViewIds.BannerAdsLayout;
        // The banner, navigation-bar, status-bar and toolbar views are only checked for presence
        // and are not kept.
        if ((ExpandBannerAdsLayout) ViewBindings.findChildViewById(root, viewId) != null) {
            viewId = ViewIds.FitsNavigationBarView;
            if ((FitsNavigationBarView) ViewBindings.findChildViewById(root, viewId) != null) {
                viewId = ViewIds.FitsStatusBarView;
                if ((FitsStatusBarView) ViewBindings.findChildViewById(root, viewId) != null) {
                    viewId = ViewIds.fg_management_btn_locate;
                    ConstraintLayout locateBtn = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
                    if (locateBtn != null) {
                        viewId = ViewIds.fg_management_div_space;
                        View divSpace = ViewBindings.findChildViewById(root, viewId);
                        if (divSpace != null) {
                            viewId = ViewIds.fg_management_iv_locate;
                            CachedImageView locateImg = (CachedImageView) ViewBindings.findChildViewById(root, viewId);
                            if (locateImg != null) {
                                viewId = ViewIds.fg_management_iv_locating;
                                CachedImageView locatingImg = (CachedImageView) ViewBindings.findChildViewById(root, viewId);
                                if (locatingImg != null) {
                                    viewId = ViewIds.fg_management_RecyclerView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
                                    if (recyclerView != null) {
                                        viewId = ViewIds.fg_management_tv_locate;
                                        MarqueeTextView locateTv = (MarqueeTextView) ViewBindings.findChildViewById(root, viewId);
                                        if (locateTv != null) {
                                            viewId = ViewIds.toolbar;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(root, viewId) != null) {
                                                viewId = ViewIds.toolbar_btn_add;
                                                CachedImageView addBtn = (CachedImageView) ViewBindings.findChildViewById(root, viewId);
                                                if (addBtn != null) {
                                                    viewId = ViewIds.toolbar_btn_back;
                                                    CachedImageView backBtn = (CachedImageView) ViewBindings.findChildViewById(root, viewId);
                                                    if (backBtn != null) {
                                                        viewId = ViewIds.toolbar_btn_map;
                                                        CachedImageView mapBtn = (CachedImageView) ViewBindings.findChildViewById(root, viewId);
                                                        if (mapBtn != null) {
                                                            viewId = ViewIds.toolbar_tv_title;
                                                            MarqueeTextView titleTv = (MarqueeTextView) ViewBindings.findChildViewById(root, viewId);
                                                            if (titleTv != null) {
                                                                binding = new CityManagementBinding(
                                                                    (ConstraintLayout) root, locateBtn, divSpace, locateImg, locatingImg, recyclerView, locateTv, addBtn, backBtn, mapBtn, titleTv
                                                                );
                                                                // The layout manager is set before the adapter is
                                                                // attached.
                                                                recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.VERTICAL, false));
                                                                // The city count from CityListManager goes to the
                                                                // adapter's view pool; this constructor throws when
                                                                // called on the main thread.
                                                                adapter = new CityManagementAdapter(this, (RecyclerView) binding.recyclerView, CityListManager.getCityCount());
                                                                ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                                                                // bindRetryButton receives the back button.
                                                                bindRetryButton((CachedImageView) binding.backButton);
                                                                CityManagementBinding bindingRef = binding;
                                                                // titleView, a base-class field, receives the
                                                                // toolbar title view.
                                                                titleView = (MarqueeTextView) bindingRef.titleText;
                                                                ((CachedImageView) bindingRef.addButton).setOnClickListener(new CityClickListener(this, 1));
                                                                ((CachedImageView) binding.mapButton).setOnClickListener(new ButtonClickListener(this, 1));
                                                                ((ConstraintLayout) binding.locateButton).setOnClickListener(new ButtonClickListener(this, 2));
                                                                CityManagementBinding bindingRef2 = binding;
                                                                CachedImageView locateImg2 = (CachedImageView) bindingRef2.locateIcon;
                                                                CachedImageView locatingImg2 = (CachedImageView) bindingRef2.locatingIcon;
                                                                // The idle, succeed and failed drawable ids are
                                                                // stored in scrollOffset, lastWidth and
                                                                // failedIconRes, and the two locate icons in
                                                                // firstIcon and secondIcon, all base-class fields.
                                                                int idleRes = DrawableIds.ic_ac_management_locate_idle;
                                                                firstIcon = locateImg2;
                                                                int updatingRes = DrawableIds.ic_ac_management_locate_updating;
                                                                scrollOffset = idleRes;
                                                                int succeedRes = DrawableIds.ic_ac_management_locate_succeed;
                                                                lastWidth = succeedRes;
                                                                int failedRes = DrawableIds.ic_ac_management_locate_failed;
                                                                secondIcon = locatingImg2;
                                                                failedIconRes = failedRes;
                                                                // The second locate icon starts out showing the
                                                                // updating drawable.
                                                                locatingImg2.setImageResource(updatingRes);
                                                                // The locate icon gets its own listener, separate
                                                                // from the one on the locate button.
                                                                locateImg2.setOnClickListener(new ButtonClickListener(this, 0));
                                                                CityManagementBinding bindingRef3 = binding;
                                                                subtitleView = (MarqueeTextView) bindingRef3.locateText;
                                                                CityManagementAdapter adapter2 = adapter;
                                                                RecyclerView recyclerView3 = (RecyclerView) bindingRef3.recyclerView;
                                                                // listAdapter and recyclerView give the base class
                                                                // the same adapter and list that were just
                                                                // installed.
                                                                listAdapter = adapter2;
                                                                this.recyclerView = recyclerView3;
                                                                ((CachedImageView) binding.addButton).setOnClickListener(new CityClickListener(this, 1));
                                                                // Returns the binding's root, which is the view
                                                                // inflated above.
                                                                return binding.root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; viewId then holds the id of that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public final void updateCityCounts(ArrayList cityList) {
        super.updateCityCounts(cityList);
        if (binding != null) {
            // Becomes true as soon as any city in the list is a current-location city, and the
            // loop stops there. The locate button is then hidden, and it is shown when no such
            // city exists, including for an empty list.
            boolean allLocalUpdated = false;
            for (CityDataManager item : (ArrayList<CityDataManager>) cityList) {
                if (item.request.currentLocation) {
                    allLocalUpdated = true;
                    break;
                }
            }
            ((ConstraintLayout) binding.locateButton).setVisibility(allLocalUpdated ? View.GONE : View.VISIBLE);
        }
        HashSet viewHolders = adapter.activeHolders;
        // This runs even when binding is null, so every bound row refreshes whenever a new list
        // arrives.
        for (CityManagementViewHolder boundViewHolder : (HashSet<CityManagementViewHolder>) viewHolders) {
            boundViewHolder.refreshVisibility();
        }
    }
}
