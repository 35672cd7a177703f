package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder under the name that the welcome guide's page holder extends.
 */
public abstract class c2_2 extends RecyclerView.ViewHolder {

    public c2_2(View itemView) {
        super(itemView);
    }
}
