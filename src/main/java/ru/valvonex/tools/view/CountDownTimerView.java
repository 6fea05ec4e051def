/*
 * Shows a countdown as days, hours, minutes and seconds beside a progress bar. applyRemainingTime
 * takes a total number of seconds, gets each unit from DateUtils and passes it to its setter. Each
 * setter rewrites its number and unit label only when the value has changed. The bar shows elapsed
 * time, counted as max minus remaining. CountDownTimerViewTimer drives the view through
 * applyRemainingTime and calls mListener when the countdown ends.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import ru.valvonex.tools.CountDownTimer;
import ru.valvonex.tools.R;
import ru.valvonex.utils.DateUtils;

public class CountDownTimerView extends FrameLayout {

    public ProgressBar mProgress;
    public CountDownTimer mTimer;

    private TextView mCountDays;
    private TextView mCountDaysUnit;
    private TextView mCountHours;
    private TextView mCountHoursUnit;
    private TextView mCountMinutes;
    private TextView mCountMinutesUnit;
    private TextView mCountSeconds;
    private TextView mCountSecondsUnit;

    /**
     * A cache of the values on screen. The start value -1 never matches a real value, so the first
     * applyRemainingTime writes all four fields.
     */
    private int mCurrentRemainingDay = -1;
    private int mCurrentRemainingHour = -1;
    private int mCurrentRemainingMinute = -1;
    private int mCurrentRemainingSecond = -1;

    CountDownTimerListener mListener;

    public CountDownTimerView(final Context context) {
        super(context);
        initView(context);
    }

    public CountDownTimerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownTimerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.count_down_timer, this);
        mProgress = (ProgressBar) view.findViewById(R.id.timer_progress);
        // ProgressBar keeps progress between 0 and max, so with max 0 the bar stays empty until a
        // caller sets a positive max.
        mProgress.setMax(0);
        mCountDays = (TextView) view.findViewById(R.id.count_days);
        mCountDaysUnit = (TextView) view.findViewById(R.id.count_days_unit);
        mCountHours = (TextView) view.findViewById(R.id.count_hours);
        mCountHoursUnit = (TextView) view.findViewById(R.id.count_hours_unit);
        mCountMinutes = (TextView) view.findViewById(R.id.count_minutes);
        mCountMinutesUnit = (TextView) view.findViewById(R.id.count_minutes_unit);
        mCountSeconds = (TextView) view.findViewById(R.id.count_seconds);
        mCountSecondsUnit = (TextView) view.findViewById(R.id.count_seconds_unit);
        // Must run after the views are found, because the setters use them; the view starts out
        // showing 00 in every field.
        applyRemainingTime(0);
    }

    private void setRemainingDay(final int day) {
        if (mCurrentRemainingDay != day) {
            mCurrentRemainingDay = day;
            // Pads to two digits, so 5 becomes "05", using the digits of the default locale.
            mCountDays.setText(String.format(Locale.getDefault(), "%02d", mCurrentRemainingDay));
            // The unit label is chosen by the locale's plural rules for the same count, so "1 day"
            // and "5 days" get different forms.
            mCountDaysUnit.setText(getResources().getQuantityString(R.plurals.day_period, mCurrentRemainingDay));
        }
    }

    private void setRemainingHour(final int hour) {
        if (mCurrentRemainingHour != hour) {
            mCurrentRemainingHour = hour;
            mCountHours.setText(String.format(Locale.getDefault(), "%02d", mCurrentRemainingHour));
            mCountHoursUnit.setText(getResources().getQuantityString(R.plurals.hour_period, mCurrentRemainingHour));
        }
    }

    private void setRemainingMinute(final int minute) {
        if (mCurrentRemainingMinute != minute) {
            mCurrentRemainingMinute = minute;
            mCountMinutes.setText(String.format(Locale.getDefault(), "%02d", mCurrentRemainingMinute));
            mCountMinutesUnit.setText(getResources().getQuantityString(R.plurals.minute_period, mCurrentRemainingMinute));
        }
    }

    private void setRemainingSecond(final int second) {
        if (mCurrentRemainingSecond != second) {
            mCurrentRemainingSecond = second;
            mCountSeconds.setText(String.format(Locale.getDefault(), "%02d", mCurrentRemainingSecond));
            mCountSecondsUnit.setText(getResources().getQuantityString(R.plurals.second_period, mCurrentRemainingSecond));
        }
    }

    public void setTimerListener(final CountDownTimerListener listener) {
        mListener = listener;
    }

    public final void applyRemainingTime(final int secondsUntilFinished) {
        // With max 60 and 45 seconds left, progress becomes 15, which is the time already elapsed.
        mProgress.setProgress(mProgress.getMax() - secondsUntilFinished);
        setRemainingDay(DateUtils.getDays(secondsUntilFinished));
        setRemainingHour(DateUtils.getHours(secondsUntilFinished));
        setRemainingMinute(DateUtils.getMinutes(secondsUntilFinished));
        setRemainingSecond(DateUtils.getSeconds(secondsUntilFinished));
    }

    /**
     * Called by CountDownTimerViewTimer when the countdown finishes, after the display has been
     * set to zero.
     */
    public interface CountDownTimerListener {
        void onFinish();
    }
}
