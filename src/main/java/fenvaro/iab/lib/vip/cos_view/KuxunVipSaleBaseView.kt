/*
 * Base FrameLayout for the sale views. While it is attached to a window, it runs
 * CollectSaleStoreCoroutine in the view tree's lifecycle scope. collectSaleMsg hands each vipFlow
 * value to onStoreChanged. Detaching cancels the job, and without a lifecycle owner nothing is
 * launched.
 */
package fenvaro.iab.lib.vip.cos_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import fenvaro.iab.lib.vip.KuxunVipApi

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import saleview.CollectSaleStoreCoroutine

import salestore.SaleStore

abstract class KuxunVipSaleBaseView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    private var collectJob: Job? = null

    // Called for every sale state emitted; subclasses update their views here.
    open suspend fun onStoreChanged(store: SaleStore?) {
    }

    suspend fun collectSaleMsg() {
        // The as cast throws if the flow emits anything other than a SaleStore or null. collect
        // suspends until the flow ends or the job is cancelled.
        KuxunVipApi.instance.vipFlow.collect { store -> onStoreChanged(store as SaleStore?) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling any earlier job before relaunching keeps a single collector per attachment.
        collectJob?.cancel(null)
        collectJob = findViewTreeLifecycleOwner()?.let {
            it.lifecycleScope.launch(block = CollectSaleStoreCoroutine(this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel(null)
    }
}
