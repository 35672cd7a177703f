/*
 * Counts down on a one-second tick and writes the remaining time into a _CountdownView as hours,
 * minutes and seconds, then shows zeros when finished.
 */
package countdown;

import android.os.CountDownTimer;

import fenvaro.iab.lib.vip.utils.widget._CountdownView;

import java.util.Locale;

public final class CountdownViewTimer extends CountDownTimer {

    public final _CountdownView countdownView;
    public final int millisPerSecond;
    public final int millisPerMinute;
    public final int millisPerHour;

    public CountdownViewTimer(_CountdownView countdownView, long millisInFuture) {
        // Ticks every 1000 ms. Integer division truncates, so a tick with 999 ms left shows 00 :
        // 00 : 00.
        super(millisInFuture, 1000);
        this.countdownView = countdownView;
        millisPerSecond = 1000;
        millisPerMinute = 1000 * 60;
        millisPerHour = 1000 * 60 * 60;
    }

    @Override
    public final void onFinish() {
        countdownView.setText("00:00:00");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division splits the time: 3725000 ms gives 1 hour, the remaining 125000 ms gives
        // 2 minutes and the last 5000 ms gives 5 seconds, shown as 01 : 02 : 05; 100 or more hours
        // print three digits.
        long hours = millisUntilFinished / millisPerHour;
        long minutes = (millisUntilFinished - (hours * millisPerHour)) / millisPerMinute;
        long seconds = (millisUntilFinished - (hours * millisPerHour) - (minutes * millisPerMinute)) / millisPerSecond;
        String leftTime = String.format(Locale.US, "%02d : %02d : %02d", hours, minutes, seconds);
        countdownView.setText(leftTime);
    }
}
