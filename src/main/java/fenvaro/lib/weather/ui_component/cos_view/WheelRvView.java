/*
 * A vertical RecyclerView used as a three-row picker wheel that snaps the row under the vertical
 * center into place whenever scrolling stops. Row height is a third of the measured height. The
 * adapter is attached only in onSizeChanged, so a position set earlier is remembered and applied
 * once the size is known.
 */
package fenvaro.lib.weather.ui_component.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import res.ColorRes;

public class WheelRvView extends RecyclerView {
    /**
     * One candidate row on each side of the selected one, so three rows are visible.
     */
    private static final int CANDIDATE_ITEM_COUNT_ASIDE = 1;
    int textColor;
    private int selectedTextColor;
    int textSizeSp;
    private int lastPosition;
    /**
     * Also read by WheelItemDecoration, together with initMeasuredHeight and localLayoutManager.
     */
    WheelAdapter localAdapter;
    int initMeasuredHeight;
    LinearLayoutManager localLayoutManager;

    public WheelRvView(Context context) {
        super(context);
        init();
    }

    public WheelRvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelRvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        localAdapter = new WheelAdapter(this);
        setLayoutManager(localLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        addItemDecoration(new WheelItemDecoration(this));
        setVerticalFadingEdgeEnabled(true);
        int color = getResources().getColor(ColorRes.base_dialog_text_color);
        setTextStyle(color, color, 20);
    }

    private void moveCurrentToCenter() {
        setCurrentItem(getCurrentItem());
    }

    public int getCurrentItem() {
        return getCurrentItem(getHeight() / 2);
    }

    /**
     * Returns the adapter position of the first child spanning positionY, or 0 if none does.
     */
    private int getCurrentItem(int positionY) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = child.getTop();
            int bottom = top + child.getHeight();
            if (bottom >= positionY && child.getTop() <= positionY) {
                return localLayoutManager.getPosition(child);
            }
        }
        return 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            // Snaps once a fling or drag comes to rest.
            moveCurrentToCenter();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initMeasuredHeight = h;
        // For example, a 300 px view gives 300 / 3 / 2 = 50 px of fade at each edge, half a row.
        int fadingEdgeLength = initMeasuredHeight / (CANDIDATE_ITEM_COUNT_ASIDE * 2 + 1) / 2;
        setFadingEdgeLength(fadingEdgeLength);
        setAdapter(localAdapter);
        // lastPosition holds a selection made before the adapter was set.
        setCurrentItem(lastPosition);
    }

    /**
     * 滚动到指定位置
     */
    public void setCurrentItem(int position) {
        // Positions at or past the item count are ignored.
        if (localAdapter.items.size() > position) {
            if (getAdapter() == null) {
                lastPosition = position;
                return;
            }
            // Target scroll offset in pixels. For example, position 4 in a 300 px view gives 4 ×
            // 300 / 3 = 400.
            int finalPosition = position * initMeasuredHeight / (CANDIDATE_ITEM_COUNT_ASIDE * 2 + 1);
            if (getChildCount() == 0) {
                // With no children laid out yet, the full target offset is scrolled.
                smoothScrollBy(0, finalPosition);
                return;
            }
            int current = getCurrentItem();
            View currentView = localLayoutManager.findViewByPosition(current);
            int centerOffset = (getHeight() - currentView.getHeight()) / 2 - currentView.getTop();
            // The result of rowScrollOffset is compared with the target, and only a non-zero
            // difference is scrolled.
            int start = app.weather.holder.SmallHelpers.rowScrollOffset(current, initMeasuredHeight, CANDIDATE_ITEM_COUNT_ASIDE * 2 + 1, centerOffset);
            if (start != finalPosition) {
                smoothScrollBy(0, finalPosition - start);
            }
        }
    }


    /**
     * The list is replaced in place and redrawn; the current selection is not moved.
     */
    public void setNewData(List<String> items) {
        localAdapter.items.clear();
        localAdapter.items.addAll(items);
        localAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the values; nothing is redrawn here.
     */
    public void setTextStyle(int textColor, int selectedTextColor, int textSizeSp) {
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.textSizeSp = textSizeSp;
    }

}
