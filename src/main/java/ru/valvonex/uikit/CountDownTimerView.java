/*
 * Shows a countdown as day, hour, minute and second values, each with a plural unit word, plus a
 * progress bar that fills as time passes. setTimeout() stops any running ticker, sets the bar's
 * range to the total seconds and starts a CountDownTimerViewTicker. The ticker calls
 * applyRemainingTime() with the whole seconds left on each tick, and with 0 at the end. Each unit
 * caches its last value, so its text and plural are rewritten only when that unit changes.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StringUtils;

public class CountDownTimerView extends FrameLayout {

    public ProgressBar mProgress;

    private TextView mCountDays;
    private TextView mCountDaysUnit;
    private TextView mCountHours;
    private TextView mCountHoursUnit;
    private TextView mCountMinutes;
    private TextView mCountMinutesUnit;
    private TextView mCountSeconds;
    private TextView mCountSecondsUnit;

    /**
     * -1 is never a real count, so the first applyRemainingTime call writes every text view.
     */
    private int mCurrentRemainingDay = -1;
    private int mCurrentRemainingHour = -1;
    private int mCurrentRemainingMinute = -1;
    private int mCurrentRemainingSecond = -1;

    /**
     * The running ticker, or null when no countdown is active.
     */
    public CountDownTimer mTimer;
    CountDownTimerListener mListener;

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownTimerView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated straight into this FrameLayout, so the returned view is this view itself.
        final View parent = inflater.inflate(R.layout.count_down_timer, this);

        mProgress = (ProgressBar) parent.findViewById(R.id.timer_progress);

        // Start with an empty progress range
        mProgress.setMax(0);

        mCountDays = (TextView) parent.findViewById(R.id.count_days);
        mCountDaysUnit = (TextView) parent.findViewById(R.id.count_days_unit);
        mCountHours = (TextView) parent.findViewById(R.id.count_hours);
        mCountHoursUnit = (TextView) parent.findViewById(R.id.count_hours_unit);
        mCountMinutes = (TextView) parent.findViewById(R.id.count_minutes);
        mCountMinutesUnit = (TextView) parent.findViewById(R.id.count_minutes_unit);
        mCountSeconds = (TextView) parent.findViewById(R.id.count_seconds);
        mCountSecondsUnit = (TextView) parent.findViewById(R.id.count_seconds_unit);

        // With max 0, this sets progress to 0 and shows zero in every unit.
        applyRemainingTime(0);
    }

    private void setRemainingDay(int day) {
        if (mCurrentRemainingDay != day) {
            mCurrentRemainingDay = day;
            mCountDays.setText(StringUtils.formatTwoDigit(mCurrentRemainingDay));
            // The unit word is picked from plurals with the same count, so it agrees with the
            // number shown.
            mCountDaysUnit.setText(getResources().getQuantityString(R.plurals.day_period, mCurrentRemainingDay));
        }
    }

    private void setRemainingHour(int hour) {
        if (mCurrentRemainingHour != hour) {
            mCurrentRemainingHour = hour;
            // Padded to two digits, so 7 shows as 07.
            mCountHours.setText(String.format(DateUtils.RU_LOCALE, "%02d", mCurrentRemainingHour));
            mCountHoursUnit.setText(getResources().getQuantityString(R.plurals.hour_period, mCurrentRemainingHour));
        }
    }

    private void setRemainingMinute(int minute) {
        if (mCurrentRemainingMinute != minute) {
            mCurrentRemainingMinute = minute;
            mCountMinutes.setText(String.format(DateUtils.RU_LOCALE, "%02d", mCurrentRemainingMinute));
            mCountMinutesUnit.setText(getResources().getQuantityString(R.plurals.minute_period, mCurrentRemainingMinute));
        }
    }

    private void setRemainingSecond(int second) {
        if (mCurrentRemainingSecond != second) {
            mCurrentRemainingSecond = second;
            mCountSeconds.setText(String.format(DateUtils.RU_LOCALE, "%02d", mCurrentRemainingSecond));
            mCountSecondsUnit.setText(getResources().getQuantityString(R.plurals.second_period, mCurrentRemainingSecond));
        }
    }

    /**
     * Starts counting down from seconds, once a second (CountDownTimerViewTicker); the progress shows
     * the elapsed part. A countdown already running is stopped first.
     */
    public final void setTimeout(int seconds) {
        // Stopping first means only one ticker writes to the views at a time.
        stop();
        // The progress range equals the total. For example, after setTimeout(90), a tick with 60
        // seconds left sets progress to 90 - 60 = 30.
        mProgress.setMax(seconds);
        applyRemainingTime(seconds);
        // The multiplication is done in long, so large second counts don't overflow int
        // milliseconds.
        mTimer = new CountDownTimerViewTicker(this, seconds * 1000L);
        mTimer.start();
    }

    /** Stops a running countdown; the shown time stays. */
    public final void stop() {
        if (mTimer != null) {
            mTimer.stop();
            // The ticker reference is dropped, so a second stop() does nothing.
            mTimer = null;
        }
    }

    public void setTimerListener(CountDownTimerListener listener) {
        mListener = listener;
    }

    public interface CountDownTimerListener {
    }

    public final void applyRemainingTime(int remainedSec) {
        // Progress shows elapsed seconds, max minus remaining, so 0 remaining fills the bar.
        mProgress.setProgress(mProgress.getMax() - remainedSec);

        // DateUtils derives each unit's value from the total, and a setter does nothing when its
        // unit is unchanged.
        setRemainingDay(DateUtils.getDays(remainedSec));
        setRemainingHour(DateUtils.getHours(remainedSec));
        setRemainingMinute(DateUtils.getMinutes(remainedSec));
        setRemainingSecond(DateUtils.getSeconds(remainedSec));
    }

}
