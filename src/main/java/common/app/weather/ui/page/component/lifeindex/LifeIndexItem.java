package common.app.weather.ui.page.component.lifeindex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One life index row: icon, name and level. detail is the text the detail panel shows for it.
 */
public class LifeIndexItem extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * The level text of the bound index.
     */
    public String detail;

    public LifeIndexItem(View itemView, ImageView iconView, TextView titleText, TextView valueText) {
        super(itemView);
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
