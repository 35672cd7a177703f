/*
 * Supplies blank full-size pages: each holder wraps a new empty View that matches its parent in
 * both directions, and binding does nothing. The pages therefore give a pager only its page count
 * and swipe positions.
 */
package app.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseItemHolder;
import app.ui.holder.ClickableViewHolder;

public final class EmptyPageAdapter extends BaseItemHolder {
    public EmptyPageAdapter(int dialogType) {
        super(dialogType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClickableViewHolder h = (ClickableViewHolder) holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View emptyView = new View(parent.getContext());
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return new ClickableViewHolder(emptyView);
    }
}
