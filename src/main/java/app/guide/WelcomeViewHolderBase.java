package app.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView.ViewHolder that the welcome guide's page holder extends.
 */
public abstract class WelcomeViewHolderBase extends RecyclerView.ViewHolder {

    public WelcomeViewHolderBase(View itemView) {
        super(itemView);
    }
}
