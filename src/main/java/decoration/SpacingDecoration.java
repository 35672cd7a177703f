package decoration;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.holder.ForecastListController;

/**
 * Spacing between the cards of a city page: every card after the first starts 8dp below the one
 * above it.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final ForecastListController owner;
    public final int spacing;

    public SpacingDecoration(ForecastListController owner) {
        this.owner = owner;
        this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                owner.recyclerView.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position > 0 ? spacing : 0, 0, 0);
    }
}
