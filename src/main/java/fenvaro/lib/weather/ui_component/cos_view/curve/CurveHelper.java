package fenvaro.lib.weather.ui_component.cos_view.curve;

import java.util.ArrayList;

/**
 * The data of one curve drawn across the rows of a list: the items, the value a subclass reads
 * from each, and the value range the rows share so that their pieces join up. Each row's
 * CurveItemView draws the piece around its own item.
 */
public abstract class CurveHelper {
    /**
     * The items in row order. Replaced, not changed, by setData.
     */
    public ArrayList items = new ArrayList();
    /**
     * The value drawn at the top and the one drawn at the bottom of a row.
     */
    public double max;
    public double min;

    /**
     * The value plotted for one item.
     */
    public abstract double getValue(Object item);

    /**
     * The largest of the values; negative infinity for none.
     */
    public static double maxOf(double... values) {
        double max = Double.NEGATIVE_INFINITY;
        for (double value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    /**
     * Takes a copy of list. With computeRange the range becomes the smallest and largest value of
     * the items; otherwise the range set before is kept.
     */
    public void setData(ArrayList list, boolean computeRange) {
        items = list == null ? new ArrayList() : new ArrayList(list);
        if (computeRange) {
            double max = Double.NEGATIVE_INFINITY;
            double min = Double.POSITIVE_INFINITY;
            for (Object item : items) {
                double value = getValue(item);
                max = Math.max(max, value);
                min = Math.min(min, value);
            }
            if (items.isEmpty()) {
                max = 0;
                min = 0;
            }
            this.max = max;
            this.min = min;
        }
    }

    /**
     * Takes a copy of list with a range given by the caller, so that several curves can share one
     * scale.
     */
    public void setData(ArrayList list, double max, double min) {
        items = list == null ? new ArrayList() : new ArrayList(list);
        this.max = max;
        this.min = min;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Where the value of the item at position sits, from 0 (min) to 1 (max); 0.5 when the range is
     * empty.
     */
    public float getFraction(int position) {
        double value = getValue(items.get(position));
        if (max <= min) {
            return 0.5f;
        }
        return (float) ((value - min) / (max - min));
    }
}
