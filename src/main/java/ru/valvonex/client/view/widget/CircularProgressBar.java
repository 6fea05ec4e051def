/*
 * Draws a faint full ring with a white arc on top that grows one degree per tick, turning a set
 * duration into a countdown. startProgress posts TurnoverTimer, which queues 360 runs of
 * UpdateProgress on mHandler, spaced oneDegreeProgressMillis apart. Each run adds a degree,
 * reports the remaining time and redraws, and the run that reaches 360 clears the arc and then
 * either starts another cycle or stops. stopProgress resets the arc and the flag that the
 * runnables check, removes queued work, and runs on detach. The spacing is read when TurnoverTimer
 * runs.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.client.R;

public class CircularProgressBar extends View{
	
	private final Handler mHandler = new Handler();
	
	private final RectF mRectF = new RectF();
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * Placeholders until the first onMeasure supplies the real size.
	 */
	private int width = 100;
	private int height = 100;
	private float strokeWidth = 10;
	
	private float startAngle = -90;
	private float sweepAngle = 0;

	private int mProgressTime;
	private long mTurnoverTime;
	
	/**
	 * With the default of 2 ms per degree, a full turn takes 720 ms.
	 */
	private long oneDegreeProgressMillis = 2;
	
	private boolean isRepeatTurnover = false;
	
	/**
	 * Checked by both runnables so that work still queued stops once progress is stopped.
	 */
	private volatile boolean isOnProgress = false;
	
	private OnProgressListener mListener;
	
	private TurnoverTimer mTurnoverTimer;
	private UpdateProgress mUpdateProgress;
	
	public CircularProgressBar(Context context) {
		super(context);
		init();
	}
	
	public CircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStrokeWidth(attrs);
		init();
	}

	public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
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
		mRectF.set(strokeWidth / 2, strokeWidth / 2, width, height);
	}
	
	/**
	 * Reads the styleable's first attribute as a dimension, 10 px if absent. The constructors call
	 * this before init, so both paints get the value.
	 */
	private void setStrokeWidth(AttributeSet attrs){
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);
		strokeWidth = attributes.getDimension(0, 10);
		attributes.recycle();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Angles run clockwise from three o'clock, so -90 starts the track and the default arc at
		// twelve o'clock.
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
		// The rect is inset by half the stroke so the stroke stays inside the view. For example,
		// 100 px with a 10 px stroke gives 5..95.
		mRectF.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopProgress();
	}
	
	public void setOnProgressListener(OnProgressListener listener) {
		mListener = listener;
	}
	
	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}
	
	public void setSweepAngle(float sweepAngle) {
		this.sweepAngle = sweepAngle;
	}

	public void setTurnoverTime(long turnoverTime) {
		// Integer division truncates: 1000 ms gives 2 ms per degree, so a turn actually takes 720
		// ms. Anything under 360 gives 0, and every update is queued at once.
		oneDegreeProgressMillis = turnoverTime / 360;
		mTurnoverTime = turnoverTime;
	}
	
	public void setRepeat(boolean repeat) {
		isRepeatTurnover = repeat;
	}
	
	/**
	 * Changes only the arc's paint; the track's width and the rect inset keep the constructor
	 * value.
	 */
	public void setStrokeWidth(float strokeWidth) {
		mPaint.setStrokeWidth(strokeWidth);
	}

	public void setColor(int color) {
		mPaint.setColor(color);
	}
	
	public final void startProgress() {
		// Restarting first cancels whatever the previous run had queued.
		if (isOnProgress) stopProgress();
		mTurnoverTimer = new TurnoverTimer();
		mUpdateProgress = new UpdateProgress();
		isOnProgress = true;
		// post runs the timer on the view's thread; the updates go through mHandler, bound to the
		// thread that built the view.
		post(mTurnoverTimer);
	}

	public final void stopProgress() {
		sweepAngle = 0;
		mProgressTime = 0;
		isOnProgress = false;
		removeCallbacks(mTurnoverTimer);
		mHandler.removeCallbacks(mUpdateProgress);
		mTurnoverTimer = null;
		mUpdateProgress = null;
	}
	
	private final class TurnoverTimer implements Runnable {

		@Override
		public final void run() {
			// Queues all 360 updates of the same runnable up front with delays of i times the
			// step, and stops queueing if progress is stopped midway.
			for (int i = 0; i < 360; i++) {
				if (!isOnProgress) return;
				final long delay = i * oneDegreeProgressMillis;
				mHandler.postDelayed(mUpdateProgress, delay);
			}
		}
	}
	
	private final class UpdateProgress implements Runnable {
		
		@Override
		public final void run() {
			sweepAngle++;
			if (sweepAngle >= 360) {
				sweepAngle = 0;
				if (!isOnProgress) return;
				// Repeat mode reposts the same timer, which queues the same UpdateProgress
				// instance for another cycle.
				if (isRepeatTurnover) {
					mProgressTime = 0;
					post(mTurnoverTimer);
				}
				if (mListener != null) {
					// Without repeat, the bar stops itself only when a listener is set, then
					// reports completion.
					if (!isRepeatTurnover) stopProgress();
					mListener.onComplete();
				}
			} else if (mListener != null){
				mProgressTime += oneDegreeProgressMillis;
				// Remaining time is the step times 360 minus the elapsed time. With a 2 ms step,
				// after 10 ticks 700 ms remain.
				mListener.onProgress(oneDegreeProgressMillis * 360 - mProgressTime);
			}
			invalidate();
		}
	}
	
	public interface OnProgressListener {
		
		public void onProgress(long time);
		
		public void onComplete();
	}

}
