/*
 * Single-method callback receiving the ClickableViewHolder for an item click.
 */
package app.ui.holder;

public interface OnItemClickListener {
    void onItemClick(ClickableViewHolder holder);
}
