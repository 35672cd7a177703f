/*
 * A MarqueeTextView under the helper library's own name that adds no behaviour; each of its three
 * constructors passes its arguments straight to the matching parent constructor.
 */
package fenvaro.lib.weather.ui_helper.cos_view;

import android.content.Context;
import android.util.AttributeSet;

import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

/**
 * The helper library's scrolling one-line text, the same as MarqueeTextView.
 */
public class _MarqueeTextView extends MarqueeTextView {

    public _MarqueeTextView(Context context) {
        super(context);
    }

    public _MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public _MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
