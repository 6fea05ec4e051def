/*
 * Draws a circular progress ring: a faint full circle with an arc on top that spans sweepAngle
 * degrees from startAngle. startProgress posts TurnoverTimer, which queues 360 delayed runs of one
 * UpdateProgress on the main-thread handler. Each run grows the arc by one degree and redraws, and
 * the run that reaches 360 degrees resets the arc and either schedules another turn or, with a
 * listener and no repeat, stops and reports completion. isOnProgress and the two runnable fields
 * are the state shared by start, stop and these callbacks.
 */
package ru.valvonex.client.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ThreadUtils;

public class CircularProgressBar extends View {

    private final Handler mHandler = ThreadUtils.MAIN_THREAD_HANDLER;
    private final RectF mRectF = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width = 100;
    private int height = 100;
    private float strokeWidth = 10.0f;
    private float startAngle = -90;
    private float sweepAngle = 0;
    /**
     * Delay in ms between one-degree steps, derived by setTurnoverTime, so one turn lasts about
     * 360 times this.
     */
    private long oneDegreeProgressMillis = 2;
    private boolean isRepeatTurnover = false;
    private volatile boolean isOnProgress = false;
    private long mTurnoverTime;
    private OnProgressListener mListener;
    private UpdateProgress mUpdateProgress;
    private TurnoverTimer mTurnoverTimer;
    private int mProgressTime;

    public CircularProgressBar(Context context) {
        super(context);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the stroke width before init so both paints and the arc bounds are built with it.
        setStrokeWidth(attrs);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStrokeWidth(attrs);
        init();
    }

    private void init() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);

        mPaintBackground.setColor(Color.parseColor("#44ffffff"));
        mPaintBackground.setStyle(Paint.Style.STROKE);
        mPaintBackground.setStrokeWidth(strokeWidth);

        mRectF.set(strokeWidth / 2.0f, strokeWidth / 2.0f, width, height);
    }

    private void setStrokeWidth(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);
        strokeWidth = typedArray.getDimension(R.styleable.CircularProgressBar_stroke_width, 10.0f);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angles run clockwise from three o'clock, so -90 starts the full background ring at
        // twelve o'clock; the progress arc is drawn second so it sits on top.
        canvas.drawArc(mRectF, -90, 360, false, mPaintBackground);
        canvas.drawArc(mRectF, startAngle, sweepAngle, false, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        this.width = width;
        this.height = height;

        // Insets every side by half the stroke so the whole line stays inside the view: a 200 by
        // 200 view with a 10 px stroke gives the rect (5, 5, 195, 195).
        mRectF.set(strokeWidth / 2.0f, strokeWidth / 2.0f, width - strokeWidth / 2.0f, height - strokeWidth / 2.0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here removes queued ticks from the shared main-thread handler, which would
        // otherwise keep firing for a detached view.
        stopProgress();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        mListener = listener;
    }

    public void setStartAngle(float angle) {
        this.startAngle = angle;
    }

    public void setSweepAngle(float angle) {
        this.sweepAngle = angle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setTurnoverTime(long turnoverTimeMillis) {
        // Integer division: 5000 ms gives 13 ms per degree, so a turn really spans about 4680 ms;
        // anything under 360 gives 0 and every step is posted with no delay.
        oneDegreeProgressMillis = turnoverTimeMillis / 360;
        mTurnoverTime = turnoverTimeMillis;
    }

    public long getTurnoverTime() {
        return mTurnoverTime;
    }

    public void setProgressTime(int progress) {
        mProgressTime = progress;
    }

    public int getProgressTime() {
        return mProgressTime;
    }

    public void setRepeat(boolean repeat) {
        isRepeatTurnover = repeat;
    }

    /**
     * Changes only the progress paint; the background ring and the arc bounds keep the width read
     * at construction.
     */
    public void setStrokeWidth(float newStrokeWidth) {
        mPaint.setStrokeWidth(newStrokeWidth);
    }

    public void setColor(int newColor) {
        mPaint.setColor(newColor);
    }

    public final void startProgress() {
        if (isOnProgress) {
            stopProgress();
        }
        mTurnoverTimer = new TurnoverTimer();
        mUpdateProgress = new UpdateProgress();
        isOnProgress = true;
        post(mTurnoverTimer);
    }

    public final void stopProgress() {
        sweepAngle = 0;
        mProgressTime = 0;
        isOnProgress = false;
        // Each runnable is removed from the queue it was posted to: the timer through the view,
        // the ticks through mHandler, which drops all of their pending delayed copies at once.
        removeCallbacks(mTurnoverTimer);
        mHandler.removeCallbacks(mUpdateProgress);
        mTurnoverTimer = null;
        mUpdateProgress = null;
    }

    public interface OnProgressListener {

        void onComplete();

        void onProgress(long millis);
    }

    final class UpdateProgress implements Runnable {

        @Override
        public final void run() {
            sweepAngle += 1;
            if (sweepAngle >= 360) {
                sweepAngle = 0;
                if (!isOnProgress) {
                    return;
                }
                if (isRepeatTurnover) {
                    mProgressTime = 0;
                    // Schedules the next 360 ticks from now while the arc restarts at zero.
                    post(mTurnoverTimer);
                }
                if (mListener != null) {
                    if (!isRepeatTurnover) {
                        // Without repeat, the run is stopped before the listener is told, so
                        // onComplete already sees the bar reset.
                        stopProgress();
                    }
                    mListener.onComplete();
                }
            } else if (mListener != null) {
                // Reports the remaining time of the turn's 360 steps. For example, a 5000 ms
                // turnover with a 13 ms step gives 4680 - 130 = 4550 after ten ticks.
                mProgressTime += oneDegreeProgressMillis;
                mListener.onProgress(oneDegreeProgressMillis * 360 - mProgressTime);
            }
            invalidate();
        }
    }

    final class TurnoverTimer implements Runnable {

        @Override
        public final void run() {
            // Queues tick n at n times the step, so with 13 ms the ticks fall at 0, 13 and so on
            // up to 4667 ms; queueing ends early once the run is marked stopped.
            for (int angle = 0; angle < 360; angle++) {
                if (!isOnProgress) {
                    break;
                }
                final long time = angle * oneDegreeProgressMillis;
                mHandler.postDelayed(mUpdateProgress, time);
            }
        }
    }
}
