package airquality;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.q4;

import pagehelper.BaseCard;

/**
 * The daily forecast card of the air quality page, with one button per pollutant (O3, PM10,
 * PM2.5) above the list. The buttons pick the pollutant type the card shows (1, 2 or 6, see
 * PageClickListener); the picked button is marked selected. The binding holds a the root, b to
 * d_3 the buttons, e the list, f the title and g the progress bar.
 */
public final class AirQualityDailyCard extends BaseCard {
    public final q4 binding;
    public int pageIndex;
    /**
     * The pollutant type shown.
     */
    public int type = 1;

    public AirQualityDailyCard(q4 binding) {
        this.binding = binding;
        ((View) binding.b).setOnClickListener(new PageClickListener(this, 0));
        ((View) binding.c).setOnClickListener(new PageClickListener(this, 1));
        ((View) binding.d_3).setOnClickListener(new PageClickListener(this, 2));
        markSelected(this);
    }

    /**
     * Shows the pollutant type picked with a button.
     */
    public static void selectType(AirQualityDailyCard card, int type) {
        if (card.type != type) {
            card.type = type;
            markSelected(card);
        }
    }

    private static void markSelected(AirQualityDailyCard card) {
        ((View) card.binding.b).setSelected(card.type == 1);
        ((View) card.binding.c).setSelected(card.type == 2);
        ((View) card.binding.d_3).setSelected(card.type == 6);
    }

    /**
     * The card keeps no city data of its own, so a data change leaves it as it is.
     */
    @Override
    public void onDataChanged(int index, int flags) {
    }

    /**
     * Nothing runs while the page is hidden, so there is nothing to restart.
     */
    @Override
    public void onResume() {
    }

    /**
     * Nothing runs while the page is shown, so there is nothing to stop.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void onScrolled(float fontScale, int mainColor, int subColor) {
        TextView title = (TextView) binding.f;
        title.setTextColor(mainColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * fontScale);
    }
}
