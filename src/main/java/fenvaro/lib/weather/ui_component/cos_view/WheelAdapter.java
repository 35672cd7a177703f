package fenvaro.lib.weather.ui_component.cos_view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows of a WheelRvView: one centred text per item, each a third of the wheel's height, in the
 * wheel's text colour and size.
 */
public final class WheelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WheelRvView wheelView;
    public final ArrayList<String> items = new ArrayList<>();

    public WheelAdapter(WheelRvView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Three rows fill the wheel: the selected one and one candidate on each side.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                wheelView.initMeasuredHeight / 3));
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setTextColor(wheelView.textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, wheelView.textSizeSp);
        textView.setText(items.get(position));
    }
}
