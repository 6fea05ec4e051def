/*
 * Draws one rounded bar for each colour given to setColors. Each bar's height comes from a level
 * between 0 and 1, mapped onto a height range scaled by screen density. Two sources write these
 * levels: the idle animator started by play, which runs a wave while mIsSpeaking is false, and
 * onRmsChanged, which takes over while it is true.
 */
package ru.valvonex.tools.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The speech dialog's level bars (SpeechRecognizeDialogController): one rounded bar a colour,
 * side by side and centred. While playing and not speaking the bars bob in turn; while speaking
 * their height follows the recognizer's RMS level. stop() flattens them.
 */
public final class RecognitionProgressView extends View {

    private static final float BAR_WIDTH_DP = 5f;
    private static final float BAR_SPACING_DP = 6f;
    private static final float BAR_MIN_HEIGHT_DP = 5f;
    private static final float BAR_MAX_HEIGHT_DP = 40f;
    /** The range of rmsdB that SpeechRecognizer reports for silence to loud speech. */
    private static final float RMS_MIN = -2f;
    private static final float RMS_MAX = 10f;
    /**
     * One full sine cycle of the idle wave takes this long.
     */
    private static final long IDLE_PERIOD_MS = 1200;

    /** Set by the dialog between onBeginningOfSpeech and onEndOfSpeech. */
    public boolean mIsSpeaking;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int[] mColors = new int[0];
    /** Each bar's height, as a share of the way from the least to the greatest height. */
    private float[] mLevels = new float[0];
    private ValueAnimator mIdleAnimator;

    public RecognitionProgressView(Context context) {
        this(context, null);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setColors(int[] colors) {
        // The colours are copied so that later changes to the caller's array don't reach the
        // drawing, and the levels restart at zero, one for each bar.
        mColors = colors == null ? new int[0] : colors.clone();
        mLevels = new float[mColors.length];
        invalidate();
    }

    public void play() {
        stopIdle();
        mIdleAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        mIdleAnimator.setDuration(IDLE_PERIOD_MS);
        mIdleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mIdleAnimator.setInterpolator(new LinearInterpolator());
        mIdleAnimator.addUpdateListener(animation -> {
            if (mIsSpeaking) {
                return;
            }
            final float phase = (float) animation.getAnimatedValue();
            for (int i = 0; i < mLevels.length; i++) {
                // Idle levels swing between 0 and 0.3, and each bar lags its left neighbour by 0.8
                // radians, so at phase pi/2 bar 0 is at 0.3 and bar 1 at about 0.25.
                mLevels[i] = 0.15f + 0.15f * (float) Math.sin(phase - i * 0.8f);
            }
            invalidate();
        });
        mIdleAnimator.start();
    }

    public void stop() {
        stopIdle();
        mIsSpeaking = false;
        for (int i = 0; i < mLevels.length; i++) {
            mLevels[i] = 0f;
        }
        invalidate();
    }

    public void onRmsChanged(float rmsdB) {
        if (!mIsSpeaking) {
            return;
        }
        // rmsdB is scaled onto 0..1 and clamped: 4 dB gives (4 + 2) / 12 = 0.5, and anything at or
        // above 10 gives 1.
        final float level = Math.max(0f, Math.min(1f, (rmsdB - RMS_MIN) / (RMS_MAX - RMS_MIN)));
        // The middle bars rise highest, the outer ones less.
        final float middle = (mLevels.length - 1) / 2f;
        for (int i = 0; i < mLevels.length; i++) {
            // With five bars the middle is 2, so the shares run 0.5, 0.75, 1, 0.75, 0.5; a single
            // bar has middle 0 and takes the full share, which avoids a division by zero.
            final float share = middle == 0f ? 1f : 1f - 0.5f * Math.abs(i - middle) / middle;
            mLevels[i] = level * share;
        }
        invalidate();
    }

    public void onEndOfSpeech() {
        // The bars keep the last RMS heights; if play() is running, the next idle frame overwrites
        // them.
        mIsSpeaking = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopIdle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = mColors.length;
        if (count == 0) {
            return;
        }
        final float barWidth = BAR_WIDTH_DP * mDensity;
        final float spacing = BAR_SPACING_DP * mDensity;
        final float minHeight = BAR_MIN_HEIGHT_DP * mDensity;
        final float maxHeight = Math.min(BAR_MAX_HEIGHT_DP * mDensity, getHeight());
        final float totalWidth = count * barWidth + (count - 1) * spacing;
        final float centerY = getHeight() / 2f;
        // The bars are centred; when they are wider than the view, left starts negative and they
        // spill out evenly on both sides.
        float left = (getWidth() - totalWidth) / 2f;
        for (int i = 0; i < count; i++) {
            // At density 2 the heights run from 10 px to 80 px, so a level of 0.5 draws a 45 px
            // bar when the view is at least 80 px tall.
            final float height = minHeight + (maxHeight - minHeight) * mLevels[i];
            mRect.set(left, centerY - height / 2f, left + barWidth, centerY + height / 2f);
            mPaint.setColor(mColors[i]);
            canvas.drawRoundRect(mRect, barWidth / 2f, barWidth / 2f, mPaint);
            left += barWidth + spacing;
        }
    }

    private void stopIdle() {
        if (mIdleAnimator != null) {
            mIdleAnimator.cancel();
            mIdleAnimator = null;
        }
    }
}
