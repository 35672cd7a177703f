package fenvaro.app.weather.app_base.cos_view.curve;

import java.util.ArrayList;
import java.util.List;

/**
 * The data behind a curve drawn across several item views: the items, the value each one stands
 * for and the range the values are scaled to. Each CurveItemViewBase draws the part of the curve
 * around its own position.
 */
public abstract class CurveViewHelper<T> {
    public final ArrayList<T> items = new ArrayList<>();
    public float maxValue;
    public float minValue;

    /**
     * The value of one item on the curve's vertical scale.
     */
    public abstract float getItemValue(T data);

    /**
     * Takes the items and scales the curve to their own highest and lowest values.
     */
    public void setItemList(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        float max = 0f;
        float min = 0f;
        for (int i = 0; i < items.size(); i++) {
            float value = getItemValue(items.get(i));
            if (i == 0 || value > max) {
                max = value;
            }
            if (i == 0 || value < min) {
                min = value;
            }
        }
        maxValue = max;
        minValue = min;
    }

    /**
     * Takes the items with a given range, so several curves can share one vertical scale.
     */
    public void setItemList(List<T> list, float max, float min) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        maxValue = max;
        minValue = min;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * The value at position; positions outside the list read the nearest end.
     */
    public float getValue(int position) {
        if (items.isEmpty()) {
            return 0f;
        }
        int index = Math.max(0, Math.min(items.size() - 1, position));
        return getItemValue(items.get(index));
    }
}
