package common.app.weather.ui.page.component.lifeindex;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import atreides.app.weather.base.entities.LifeIndexEntity;

/**
 * The detail panel of a life index: large icon, name and level, built into the given container.
 * It appears during the second half of the expand animation.
 */
public class LifeIndexDetailView {

    public final View root;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView detailText;

    public LifeIndexDetailView(View root) {
        this.root = root;
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, root.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(root.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(root.getContext());
        content.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        titleText = new TextView(root.getContext());
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleText.setTextColor(0xFFFFFFFF);
        content.addView(titleText);
        detailText = new TextView(root.getContext());
        detailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        detailText.setTextColor(0xFFFFFFFF);
        content.addView(detailText);
        ((ViewGroup) root).addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setProgress(0);
    }

    public void bind(LifeIndexEntity entity, String detail) {
        if (entity.getIconRes() != 0) {
            iconView.setImageResource(entity.getIconRes());
        }
        titleText.setText(entity.getTitle());
        detailText.setText(detail);
    }

    /**
     * 0 hidden, 1 fully shown; the panel fades in and slides up over the second half.
     */
    public void setProgress(float progress) {
        float alpha = Math.max(0f, Math.min(1f, (progress - 0.5f) * 2));
        root.setAlpha(alpha);
        root.setTranslationY((1 - alpha) * root.getHeight() / 4f);
        root.setVisibility(progress <= 0f ? View.INVISIBLE : View.VISIBLE);
    }
}
