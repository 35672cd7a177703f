/*
 * View holder that passes its item view straight to WelcomeViewHolderBase.
 */
package app.guide;

import android.view.View;

public final class WelcomeViewHolder extends WelcomeViewHolderBase {

    public WelcomeViewHolder(View itemView) {
        super(itemView);
    }
}
