/*
 * Click listener tied to one CityManagementViewHolder that forwards each click to one of the
 * holder's three listeners, chosen by actionType; when the chosen listener is null the click does
 * nothing.
 */
package app.dispatch;

import android.view.View;

import app.callback.LayerCallback;
import app.ui.holder.OnItemClickListener;

public final class HolderClickListener implements View.OnClickListener {
    public final int actionType;
    public final CityManagementViewHolder holder;

    public HolderClickListener(CityManagementViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects deleteListener, 1 selects locateListener, and any other value selects
        // handleListener.
        switch (this.actionType) {
            case 0:
                app.modelloader.DispatchHolder editListener = holder.deleteListener;
                if (editListener != null) {
                    editListener.onItemClick(holder);
                }
                break;
            case 1:
                LayerCallback deleteListener = holder.locateListener;
                if (deleteListener != null) {
                    deleteListener.onItemClick(holder);
                }
                break;
            default:
                OnItemClickListener handler = holder.handleListener;
                if (handler != null) {
                    handler.onItemClick(holder);
                }
                break;
        }
    }
}
