package app.guide;

import android.view.View;

import androidx.recyclerview.widget.c2_2;

/**
 * Holds a welcome page item view and adds nothing to the superclass.
 */
public final class WelcomeViewHolder extends c2_2 {

    public WelcomeViewHolder(View itemView) {
        super(itemView);
    }
}
