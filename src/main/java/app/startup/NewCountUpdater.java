/*
 * While the observed activity is alive, passes each new list into Earthquake's counters and
 * redraws the promotion badge from the resulting new count.
 */
package app.startup;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import app.earthquake.Earthquake;
import app.listener.NewCountListener;

import java.util.ArrayList;

public final class NewCountUpdater implements NewCountListener {

    public final ActivityLifecycleObserver observer;

    public NewCountUpdater(ActivityLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onNewCountChanged(ArrayList array) {
        // observer.activity is null before creation and after destruction, when there are no views
        // to update.
        if (observer.activity != null) {
            Earthquake.updateCounts(array);
            AppCompatActivity appActivity = observer.activity;
            // Any failure, such as findViewById returning null for a missing view, is swallowed
            // and ends the update early.
            try {
                TextView textView = appActivity.findViewById(R.id.newcount_tv);
                int count = Earthquake.getNewCount();
                if (count > 0) {
                    appActivity.findViewById(R.id.promotion_icon).setVisibility(View.VISIBLE);
                    // Counts of 10 or more, such as 12, get the small background and text size 9;
                    // counts from 1 to 9, such as 3, get size 11.
                    if (count > 9) {
                        textView.setBackgroundResource(R.drawable.newcount_bg_little);
                        textView.setText(count + "");
                        textView.setTextSize(2, 9.0f);
                    } else {
                        textView.setBackgroundResource(R.drawable.newcount_bg);
                        textView.setText(count + "");
                        textView.setTextSize(2, 11.0f);
                    }
                    textView.setVisibility(View.VISIBLE);
                    textView.startAnimation(AnimationUtils.loadAnimation(appActivity, R.anim.newcount_in));
                    return;
                }
                // A count of zero or less hides the icon but leaves the badge text as it was.
                appActivity.findViewById(R.id.promotion_icon).setVisibility(View.GONE);
            } catch (Exception exception) { }
        }
    }
}
