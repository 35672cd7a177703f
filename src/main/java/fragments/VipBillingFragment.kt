/*
 * Drives a purchase screen from a stream of sale states. onViewCreated wires the buttons, builds
 * the fixed feature list, registers a preference listener and calls collect, which restarts
 * collection of KuxunVipApi's vipFlow and hands each state to show. show picks one of three
 * layouts: the activated panel for VipActive, the offer list for CountdownSaleStore, or an empty,
 * disabled purchase area otherwise. The field selected is shared state: show keeps or resets it,
 * row clicks change it, and bindOffer and updatePurchaseButton read it. The listener registered in
 * onViewCreated is removed in onDestroyView, which also stops the countdown.
 */
package fragments

import android.content.SharedPreferences
import android.graphics.Paint
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import fenvaro.iab.lib.vip.KuxunVipApi
import fenvaro.iab.lib.vip.VipDrawableIds
import fenvaro.iab.lib.vip.VipLayoutIds
import fenvaro.iab.lib.vip.VipStringIds
import fenvaro.iab.lib.vip.VipViewIds
import fenvaro.iab.lib.vip.utils.widget._CountdownView
import fenvaro.iab.lib.vip.utils.widget._ScrollFixView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import product.LifetimeProduct
import product.SubsProduct
import product.VipProduct
import salestore.CountdownSaleStore
import salestore.SaleStore
import state.VipActive
import java.util.Locale

/**
 * The VIP screen in portrait: the current sale's offers, one of which the user picks and buys, or
 * the VIP status once a lifetime product is owned. The argument "background_p" is a drawable id
 * for the background image.
 */
open class VipBillingFragment : Fragment() {

    /** The screen's layout. */
    open val layoutId: Int
        get() = VipLayoutIds._kuxun_iab_vip_billing_portrait

    /** The offer the purchase button buys. */
    private var selected: VipProduct? = null

    /**
     * The running collection of vipFlow, kept so collect can cancel it before starting another.
     */
    private var collectJob: Job? = null

    /** Shows the offers again once the stored VIP status changes, e.g. after a purchase. */
    private val vipListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "isVipNow") {
            // view is null when the fragment has no view, so a change arriving then is ignored.
            view?.let { collect(it) }
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument and a stored 0 both mean no background, so the layout's default image
        // stays.
        val background = arguments?.getInt("background_p", 0) ?: 0
        if (background != 0) {
            view.findViewById<ImageView>(VipViewIds._kuxun_iab_iv_default_background)?.setImageResource(background)
        }
        // Shows the app's own label, read from the package manager rather than from a string
        // resource.
        view.findViewById<TextView>(VipViewIds._kuxun_iab_tv_app_name)?.text =
            requireContext().applicationInfo.loadLabel(requireContext().packageManager)
        // Back closes the whole hosting activity, not just this fragment.
        view.findViewById<View>(VipViewIds._kuxun_iab_btn_back)?.setOnClickListener { requireActivity().finish() }
        view.findViewById<View>(VipViewIds._kuxun_iab_btn_terms)?.setOnClickListener { showTerms() }
        view.findViewById<View>(VipViewIds._kuxun_iab_btn_restore)?.setOnClickListener { restore() }
        view.findViewById<View>(VipViewIds._kuxun_iab_btn_purchase)?.setOnClickListener { purchase() }
        view.findViewById<TextView>(VipViewIds._kuxun_iab_tv_purchase)?.setText(VipStringIds.kuxun_iab_vip_SubscribeToVip)
        addFeatures(view)
        // Paired with the unregister in onDestroyView; while registered, a change to isVipNow runs
        // collect again.
        KuxunVipApi.instance.preferences.registerOnSharedPreferenceChangeListener(vipListener)
        collect(view)
    }

    override fun onDestroyView() {
        KuxunVipApi.instance.preferences.unregisterOnSharedPreferenceChangeListener(vipListener)
        // Stops the countdown before the view goes away, as show does whenever it hides it.
        view?.findViewById<_CountdownView>(VipViewIds._kuxun_iab_tv_countdown)?.stop()
        super.onDestroyView()
    }

    /**
     * Starts (or restarts) following the sale states; the progress shows until the first one.
     */
    private fun collect(view: View) {
        // Cancel first: the preference listener can call collect again, and each call must leave
        // just one collector drawing into the views.
        collectJob?.cancel()
        // Until show gets the first state, the progress bar shows and the purchase and activated
        // panels are hidden; the offer list keeps its previous contents.
        setVisible(view, VipViewIds._kuxun_iab_div_progressbar, true)
        setVisible(view, VipViewIds._kuxun_iab_div_purchase, false)
        setVisible(view, VipViewIds._kuxun_iab_div_activated, false)
        // Launched in the view's lifecycle scope, so collection also ends when the view is
        // destroyed.
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state is cast to SaleStore? and drawn by show.
            KuxunVipApi.instance.vipFlow.collect { store -> show(view, store as SaleStore?) }
        }
    }

    /** The feature list: its title and the features VIP brings. */
    private fun addFeatures(view: View) {
        val list = view.findViewById<ViewGroup>(VipViewIds._kuxun_iab_div_feature) ?: return
        val inflater = LayoutInflater.from(list.context)
        // Cleared first, so rebuilding never duplicates the rows.
        list.removeAllViews()
        // Inflated with attachToRoot false and then added explicitly, so list supplies the layout
        // params.
        val title = inflater.inflate(VipLayoutIds._kuxun_iab_vip_feature_title, list, false)
        (title as? TextView)?.setText(VipStringIds.kuxun_iab_vip_UnlockFeatures)
        list.addView(title)
        // The single feature row: the remove-ads icon and its text.
        val item = inflater.inflate(VipLayoutIds._kuxun_iab_vip_feature_item, list, false)
        item.findViewById<ImageView>(VipViewIds._kuxun_iab_feature_iv_icon)
            ?.setImageResource(VipDrawableIds._kuxun_iab_vip_ic_feature_remove_ads)
        item.findViewById<TextView>(VipViewIds._kuxun_iab_feature_tv_feature)
            ?.setText(VipStringIds.kuxun_iab_vip_RemoveAllAds)
        list.addView(item)
    }

    private fun show(view: View, store: SaleStore?) {
        // Any state, even null, ends the waiting state.
        setVisible(view, VipViewIds._kuxun_iab_div_progressbar, false)
        val countdown = view.findViewById<_CountdownView>(VipViewIds._kuxun_iab_tv_countdown)
        when (store) {
            is VipActive -> {
                countdown?.stop()
                countdown?.visibility = View.GONE
                setVisible(view, VipViewIds._kuxun_iab_div_offer_list, false)
                setVisible(view, VipViewIds._kuxun_iab_div_purchase, false)
                setVisible(view, VipViewIds._kuxun_iab_div_activated, true)
                // A lifetime VIP who also subscribes can cancel the subscription in the store.
                val subs = store.subs
                // subs decides which part shows: lifetime plus a subscription shows the
                // unsubscribe text and icon, while lifetime alone shows the lifetime label.
                setVisible(view, VipViewIds._kuxun_iab_tv_unsubs, subs != null)
                setVisible(view, VipViewIds._kuxun_iab_iv_unsubs, subs != null)
                setVisible(view, VipViewIds._kuxun_iab_tv_lifetime_vip, subs == null)
                // The click captures this state's subs, so it opens management for the
                // subscription shown now.
                view.findViewById<View>(VipViewIds._kuxun_iab_tv_unsubs)?.setOnClickListener {
                    KuxunVipApi.openSubscriptionManagement(requireActivity(), subs)
                }
            }
            is CountdownSaleStore -> {
                setVisible(view, VipViewIds._kuxun_iab_div_activated, false)
                setVisible(view, VipViewIds._kuxun_iab_div_offer_list, true)
                setVisible(view, VipViewIds._kuxun_iab_div_purchase, true)
                // Without a titleId the title keeps its previous text.
                store.titleId?.let { view.findViewById<TextView>(VipViewIds._kuxun_iab_tv_title)?.setText(it) }
                val end = store.endTime
                // A countdown needs both a running sale and an end time; e.g. an endTime 10
                // minutes ahead gives start(600000), in milliseconds.
                if (store.isCountingDown() && end != null) {
                    countdown?.visibility = View.VISIBLE
                    countdown?.start(end - System.currentTimeMillis())
                } else {
                    countdown?.stop()
                    countdown?.visibility = View.GONE
                }
                // The same offer stays picked across states; otherwise the first one is.
                val previous = selected
                // Matches by product id, and by base plan for subscriptions, rather than by
                // identity, since each state brings new product objects; with no earlier pick or
                // no match the first option is chosen, and an empty list leaves null.
                selected = store.options.firstOrNull { previous != null && sameOffer(it, previous) }
                    ?: store.options.firstOrNull()
                // selected is set before showOffers, so bindOffer marks the right row.
                showOffers(view, store.options)
            }
            else -> {
                // NoProducts or no answer: nothing can be bought.
                countdown?.stop()
                countdown?.visibility = View.GONE
                setVisible(view, VipViewIds._kuxun_iab_div_activated, false)
                setVisible(view, VipViewIds._kuxun_iab_div_offer_list, false)
                setVisible(view, VipViewIds._kuxun_iab_div_purchase, true)
                // With selected cleared, updatePurchaseButton disables the button and gives it the
                // error look.
                selected = null
                updatePurchaseButton(view)
            }
        }
    }

    private fun showOffers(view: View, options: List<VipProduct>) {
        val list = view.findViewById<ViewGroup>(VipViewIds._kuxun_iab_div_offer_list) ?: return
        val inflater = LayoutInflater.from(list.context)
        // Rebuilt from scratch for every state, so the rows match options index for index.
        list.removeAllViews()
        for (option in options) {
            val item = inflater.inflate(VipLayoutIds._kuxun_iab_vip_offer_item, list, false)
            bindOffer(item, option)
            item.setOnClickListener {
                selected = option
                // Rebinding by index relies on the list holding exactly one row per option, in
                // order, which the rebuild above ensures.
                for (i in 0 until list.childCount) {
                    bindOffer(list.getChildAt(i), options[i])
                }
                updatePurchaseButton(view)
            }
            list.addView(item)
        }
        // Runs once after the loop, so the button reflects the kept or first selection before any
        // click.
        updatePurchaseButton(view)
        // Lets the page scroll far enough to show every offer when there are more than three.
        val scrollFix = view.findViewById<_ScrollFixView>(VipViewIds._kuxun_iab_KuScrollFixView)
        if (scrollFix != null && list.childCount > 0) {
            // post waits until after layout, when the first row has its measured height; read
            // earlier, it could still be 0.
            list.post {
                scrollFix.setItemCount(list.childCount, list.getChildAt(0).height)
                scrollFix.requestLayout()
            }
        }
    }

    private fun bindOffer(item: View, option: VipProduct) {
        // Identity comparison works because selected is always taken from the options passed to
        // showOffers, either in show or by a row click.
        val isSelected = option === selected
        val owned = option.isOwned
        // An owned offer that is selected gets its own background, since the purchase button stays
        // disabled for it.
        item.setBackgroundResource(
            when {
                isSelected && owned -> VipDrawableIds._kuxun_iab_vip_bg_offer_selected_bought
                isSelected -> VipDrawableIds._kuxun_iab_vip_bg_offer_selected
                else -> VipDrawableIds._kuxun_iab_vip_bg_offer_unselected
            }
        )
        item.findViewById<CompoundButton>(VipViewIds._kuxun_iab_offer_TickRadioButton)?.isChecked = isSelected
        setVisible(item, VipViewIds._kuxun_iab_offer_highlight_bg, isSelected)
        // Subscriptions are titled by their billing period, e.g. P1M as 1 month; lifetime products
        // by their name; any other kind stays blank.
        item.findViewById<TextView>(VipViewIds._kuxun_iab_offer_tv_title)?.text = when (option) {
            is SubsProduct -> periodText(option.details.billingPeriod)
            is LifetimeProduct -> option.details.product.name
            else -> ""
        }
        item.findViewById<TextView>(VipViewIds._kuxun_iab_offer_tv_des)?.text = option.formattedPrice
        val discount = option.discountPercent
        item.findViewById<TextView>(VipViewIds._kuxun_iab_offer_tv_discount)?.let {
            // Locale.US keeps ASCII digits; a discount of 30 gives -30%.
            it.text = String.format(Locale.US, "-%d%%", discount)
            it.visibility = if (discount > 0) View.VISIBLE else View.GONE
        }
        item.findViewById<TextView>(VipViewIds._kuxun_iab_offer_tv_str_thu)?.let {
            it.text = option.baseFormattedPrice
            // The flag is OR-ed in, so the existing paint flags stay and the base price is drawn
            // struck through.
            it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            it.visibility = if (discount > 0) View.VISIBLE else View.GONE
        }
        item.findViewById<TextView>(VipViewIds._kuxun_iab_offer_tv_is_current)?.let {
            it.setText(VipStringIds.kuxun_iab_vip_VipActivated)
            // Marks an offer the user already owns, whether or not it is selected.
            it.visibility = if (owned) View.VISIBLE else View.GONE
        }
    }

    /**
     * The purchase button works only for an offer the user does not own yet; without one it shows
     * the error look.
     */
    private fun updatePurchaseButton(view: View) {
        val button = view.findViewById<View>(VipViewIds._kuxun_iab_btn_purchase) ?: return
        val option = selected
        // An owned selected offer leaves the button disabled but with the launch look; only having
        // no selection gives the error look.
        button.isEnabled = option != null && !option.isOwned
        button.setBackgroundResource(
            if (option == null) VipDrawableIds._kuxun_iab_vip_btn_error
            else VipDrawableIds._kuxun_iab_vip_btn_launch_billing
        )
    }

    private fun purchase() {
        // Checked again at click time, because the purchase button's state is set only by
        // updatePurchaseButton.
        val option = selected ?: return
        if (option.isOwned) {
            return
        }
        // Resolved before launching, so the coroutine uses the activity that was current when the
        // button was clicked.
        val activity = requireActivity()
        viewLifecycleOwner.lifecycleScope.launch {
            // The outcome is not read here; the screen changes only through vipFlow or the
            // isVipNow listener.
            KuxunVipApi.instance.purchase(activity, option)
        }
    }

    /** Reads the purchases again; says so when none of them is a VIP product. */
    private fun restore() {
        // Application context, so the toast does not hold on to the activity.
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            KuxunVipApi.instance.refreshVip()
            // Read after refreshVip returns; the default false means a missing key counts as not
            // VIP.
            if (!KuxunVipApi.instance.preferences.getBoolean("isVipNow", false)) {
                Toast.makeText(context, VipStringIds.kuxun_iab_vip_RestoreButNotVip, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showTerms() {
        // The OK button has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(VipStringIds.kuxun_iab_vip_TermsAndService)
            .setMessage(VipStringIds.kuxun_iab_vip_TermsAndServiceArticle)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun sameOffer(a: VipProduct, b: VipProduct): Boolean {
        return when {
            // Two subscriptions match only on both product id and base plan, so two plans of one
            // product stay distinct; a subscription and a lifetime product never match.
            a is SubsProduct && b is SubsProduct ->
                a.details.productId == b.details.productId && a.details.offer.basePlanId == b.details.offer.basePlanId
            a is LifetimeProduct && b is LifetimeProduct -> a.details.productId == b.details.productId
            else -> false
        }
    }

    private fun setVisible(root: View, id: Int, visible: Boolean) {
        // Missing views are skipped, so a layout may leave out any of these parts.
        root.findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A billing period such as "P1M" in the user's language, e.g. "1 month"; other periods, and
     * Android before 7.0, show the period as it is.
     */
    private fun periodText(period: String): String {
        // matchEntire needs the whole string to match: P1M gives 1 and M, while P1Y2M does not
        // match and is returned unchanged.
        val match = Regex("P(\\d+)([YMWD])").matchEntire(period)
        // MeasureFormat and Measure in android.icu exist only from API 24, Android 7.0 (N).
        if (match == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return period
        }
        // The regex admits only Y, M, W or D, so the else branch is D.
        val unit = when (match.groupValues[2]) {
            "Y" -> MeasureUnit.YEAR
            "M" -> MeasureUnit.MONTH
            "W" -> MeasureUnit.WEEK
            else -> MeasureUnit.DAY
        }
        return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
            .format(Measure(match.groupValues[1].toInt(), unit))
    }
}
