/*
 * Fills hourly precipitation columns and defines ColumnHolder, the column view that the daily
 * adapter uses as well. setNewData copies the given hours into the adapter's own list. Each bind
 * looks up the hour's city to get its time zone, then passes the chance, the formatted rain amount
 * and the hour label to ColumnHolder.bind, which sets the texts and scales the bar. Columns are
 * built in code by ColumnHolder.create, with no layout file.
 */
package weatherui.app.base.ui.helper.list.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.city.CityDataManager;
import app.city.CityListManager;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import common.app.weather.data.util.WeatherFormatter;

import weatherlib.app.common.base.utils.HourlyWeatherLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Columns of the hourly precipitation: the chance, a bar as tall as the chance, the rain amount
 * and the hour.
 */
public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.ColumnHolder> {

    public final Context context;
    public final ArrayList<HourlyWeatherEntity> hours = new ArrayList<>();

    public HourlyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all columns.
     */
    public void setNewData(List<HourlyWeatherEntity> data) {
        // Clearing first makes a null or empty list leave no columns.
        hours.clear();
        if (data != null) {
            hours.addAll(data);
        }
        // Every column is rebound, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }

    @NonNull
    @Override
    public ColumnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All columns look the same, so parent and viewType are not used.
        return ColumnHolder.create(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnHolder holder, int position) {
        HourlyWeatherEntity hour = hours.get(position);
        CityDataManager city = CityListManager.findCityById(hour.getCityId());
        // When the hour's city is not in the city list, the hour is labelled in the device's
        // default zone.
        TimeZone timeZone = city != null ? city.request.timeZone : TimeZone.getDefault();
        int chance = WeatherFormatter.getPrecipitationProbability(hour);
        holder.bind(chance, WeatherFormatter.formatRainAmount(hour.getRainAmount()),
                HourlyWeatherLoader.createHourFormat(timeZone).format(new Date(hour.getTime())));
    }

    /**
     * One column: chance text, bar, amount and label.
     */
    public static class ColumnHolder extends RecyclerView.ViewHolder {
        /**
         * Height of a full (100 %) bar.
         */
        public final int maxBarHeight;
        /**
         * Shows the chance followed by a percent sign.
         */
        public final TextView chanceText;
        /**
         * Its height is set on each bind; it starts at 0.
         */
        public final View barView;
        public final TextView amountText;
        public final TextView labelText;

        /**
         * Stores the views built by create; maxBarHeight must be in pixels, matching the layout
         * height it is compared with.
         */
        public ColumnHolder(View itemView, int maxBarHeight, TextView chanceText, View barView, TextView amountText, TextView labelText) {
            super(itemView);
            this.maxBarHeight = maxBarHeight;
            this.chanceText = chanceText;
            this.barView = barView;
            this.amountText = amountText;
            this.labelText = labelText;
        }

        /**
         * A column of fixed width; the bar area is 100 dp tall, bars grow from the bottom.
         */
        public static ColumnHolder create(Context context) {
            // Sizes in dp are multiplied by the display density to get pixels; at density 2 the
            // column is 112 px wide and the bar area 200 px tall.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            column.setLayoutParams(new RecyclerView.LayoutParams((int) (56 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView chance = text(context, 12);
            column.addView(chance);
            LinearLayout barArea = new LinearLayout(context);
            barArea.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // The bar area is a fixed 12 by 100 dp box, so bars of every column share one baseline
            // and one scale.
            column.addView(barArea, new LinearLayout.LayoutParams((int) (12 * density), (int) (100 * density)));
            View bar = new View(context);
            bar.setBackgroundColor(0xFF4FC3F7);
            // The bar fills the area's width and starts with height 0 until bind sets it.
            barArea.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            TextView amount = text(context, 10);
            column.addView(amount);
            TextView label = text(context, 12);
            column.addView(label);
            // maxBarHeight is computed the same way as the bar area's height, so a 100 % chance
            // fills the area exactly.
            return new ColumnHolder(column, (int) (100 * density), chance, bar, amount, label);
        }

        /**
         * Every text in the column is centred with the given size in sp.
         */
        private static TextView text(Context context, float sizeSp) {
            TextView text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            text.setTextColor(0xFFFFFFFF);
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            return text;
        }

        /**
         * The chance text shows the raw value, but the bar height uses the value clamped to 0 to
         * 100.
         */
        public void bind(int chance, String amount, String label) {
            chanceText.setText(chance + "%");
            ViewGroup.LayoutParams params = barView.getLayoutParams();
            // Integer arithmetic, with the multiply done before the divide so small chances are
            // not lost: at maxBarHeight 200 a chance of 45 gives 90 px, 130 gives 200 px and -5
            // gives 0.
            params.height = maxBarHeight * Math.max(0, Math.min(100, chance)) / 100;
            // The params are set again so the changed height takes effect.
            barView.setLayoutParams(params);
            amountText.setText(amount);
            labelText.setText(label);
        }
    }
}
