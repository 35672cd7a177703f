package common.app.weather.ui.page.component.hourly;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin light line between the rows of the hourly list, inset from both sides.
 */
public class HourlyItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final float inset;

    public HourlyItemDecoration(Context context) {
        paint.setColor(0x33FFFFFF);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics()));
        inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, (int) Math.ceil(paint.getStrokeWidth()));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // No line under the last row.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float y = child.getBottom() + child.getTranslationY() + paint.getStrokeWidth() / 2;
            canvas.drawLine(parent.getPaddingLeft() + inset, y, parent.getWidth() - parent.getPaddingRight() - inset, y, paint);
        }
    }
}
