/*
 * Draws a horizontal seek bar from bitmap pieces: a background track, a secondary fill, a progress
 * fill and a thumb. Progress values are floats clamped to 0..100. Touch positions are mapped onto
 * that range and reported through OnSeekBarChangeListener with isFromUser true, while
 * setProgress(int) updates from code unless a touch is in progress. The source bitmaps and the
 * scaled center strips are static, so all instances share them, and draw reloads any source that
 * was recycled. The track is inset by half the view height at each end.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import ru.valvonex.client.R;

public class SeekBarCustom extends LinearLayout {
    /**
     * Source bitmaps loaded by init and shared by every instance; a null or recycled one is
     * reloaded on the next init call.
     */
    private static Bitmap seekBackLeft;
    private static Bitmap seekBackCenter;
    private static Bitmap seekBackRight;
    private static Bitmap seekSecondLeft;
    private static Bitmap seekSecondCenter;
    private static Bitmap seekSecondRight;
    private static Bitmap seekProgressLeft;
    private static Bitmap seekProgressCenter;
    private static Bitmap seekButton;
    private static Bitmap seekButtonPresed;
    
    /**
     * Center strips scaled to the current width, cached across draws and recycled when a different
     * width is needed.
     */
    private static Bitmap seekBackCenterCurrent = null;
    private static Bitmap seekSecondCenterCurrent = null;
    private static Bitmap seekProgressCenterCurrent = null;

    /**
     * Both values are kept within 0..maxProgress by their setters.
     */
    private float secondaryProgress;
    private float progress;
    private OnSeekBarChangeListener listener = null;
    
    private final float maxProgress = 100;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it blocks setProgress(int) and
     * selects which thumb bitmap draw uses.
     */
    private boolean isPressed = false;
    
    public interface OnSeekBarChangeListener {
        public void onStopTrackingTouch(SeekBarCustom seek);
        public void onStartTrackingTouch(SeekBarCustom seek);
        public void onProgressChanged(SeekBarCustom seek, float progress, boolean isFromUser);
    }
    
    public SeekBarCustom(Context context) {
        super(context);
        init(context);
    }

    public SeekBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    /**
     * Each bitmap is fetched from resources only when missing or recycled, so repeated calls from
     * the constructors and draw cost little once loaded; each drawable must be a BitmapDrawable or
     * the cast throws ClassCastException.
     */
    private static void init(Context context) {
    	if (seekBackLeft == null || seekBackLeft.isRecycled()) {
            seekBackLeft = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.seek_back_left)).getBitmap();
    	}
        if (seekBackCenter == null || seekBackCenter.isRecycled()) {
            seekBackCenter = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.seek_back_center)).getBitmap();
    	}
        if (seekBackRight == null || seekBackRight.isRecycled()) {
            seekBackRight = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.seek_back_right)).getBitmap();
    	}
    	if (seekSecondLeft == null || seekSecondLeft.isRecycled()) {
            seekSecondLeft = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.seek_second_left)).getBitmap();
    	}
    	if (seekSecondCenter == null || seekSecondCenter.isRecycled()) {
            seekSecondCenter = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.seek_second_center)).getBitmap();
    	}
        if (seekSecondRight == null || seekSecondRight.isRecycled()) {
            seekSecondRight = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.seek_second_right)).getBitmap();
    	}
    	if (seekProgressLeft == null || seekProgressLeft.isRecycled()) {
            seekProgressLeft = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.seek_progress_left)).getBitmap();
    	}
    	if (seekProgressCenter == null || seekProgressCenter.isRecycled()) {
            seekProgressCenter = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.seek_progress_center)).getBitmap();
    	}
        if (seekButton == null || seekButton.isRecycled()) {
            seekButton = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.button_seek_select)).getBitmap();
    	}
        if (seekButtonPresed == null || seekButtonPresed.isRecycled()) {
            seekButtonPresed = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.button_seek_select)).getBitmap();
    	}
    }
    
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }
    /**
     * Set second progress
     * @param progress 
     */
    public void setSecondaryProgress(float progress) {
        // Clamps to 0..100 and repaints only on a real change; the listener is not told about
        // secondary changes.
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        if (progress < 0) {
            progress = 0;
        }
        if (this.secondaryProgress != progress) {
            this.secondaryProgress = progress;
            invalidate();
        }
    }

    /**
     * Set progress
     * @param progress
     * @param isFromUser 
     */
    private void setProgress(float progress, boolean isFromUser) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0; the listener fires only when the
        // clamped value differs from the stored one.
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        if (progress < 0) {
            progress = 0;
        }
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, this.progress, isFromUser);
            }
        }
    }
    /**
     * Link to setProgress(float progress, boolean isFromUser)
     * @param progress 
     */
    public void setProgress(int progress) {
        // ignore external updates while the user is touching the bar
        if (isPressed == true) {
            return;
        }
        // The int is widened to float for this check, so 40 against a stored 40.0 returns early.
        if (this.progress == progress) {
            return;
        }
        setProgress(progress, false);
    }
    
    public float getProgress() {
        return this.progress;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN has no break, so the press position is applied at once through the
        // ACTION_MOVE branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isPressed = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
            case MotionEvent.ACTION_MOVE:
                // The x coordinate is truncated to whole pixels before use.
                float mousePos = (int) event.getX();
                // The usable range runs from h/2 to w - h/2, matching where draw places the ends
                // of the track.
                int widthClip = this.getWidth();
                int heightClip = this.getHeight();
                // left bound
                if (mousePos < heightClip / 2) {
                    mousePos = heightClip / 2;
                }
                // right bound
                if (mousePos > widthClip - heightClip / 2) {
                    mousePos = widthClip - heightClip / 2;
                }
                // calculate mouse position in progress bar
                mousePos -= heightClip / 2;
                // Example: with w=300 and h=40, a touch at x=150 stays within 20..280, becomes 130
                // after the shift, and 130*100/260 gives progress 50.
                setProgress(mousePos * maxProgress / (widthClip - heightClip), true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Repaint so draw switches back to seekButton for the thumb.
                isPressed = false;
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
                
        }
        // Every touch event is consumed, including actions not handled above.
        return true;
    }

    /**
     * One Paint reused for every drawBitmap call.
     */
    final private Paint paint = new Paint();
    
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
       
        // Reloads any source bitmap recycled since the last draw before the pieces below are used.
        init(getContext());
        
        int w = getWidth();
        int h = getHeight();
        // The left cap is placed so that it ends at h/2, where the center strip starts, and y
        // centers the track vertically; e.g. h=40 with a 10-pixel-wide cap gives x=10.
        int x = h / 2 - seekBackLeft.getWidth();
        int y = (h - seekBackLeft.getHeight()) / 2;
        
        // The background strip spans w - h pixels and is rescaled only when that width changes;
        // with w <= h no strip is made or drawn.
        if ((seekBackCenterCurrent == null || seekBackCenterCurrent.getWidth() != w - h) && 
                w - h > 0) {
            if (seekBackCenterCurrent != null) {
                seekBackCenterCurrent.recycle();
            }
            seekBackCenterCurrent = Bitmap.createScaledBitmap(seekBackCenter, w - h, seekBackCenter.getHeight(), false);
        }
        if (w - h > 0) {
            canvas.drawBitmap(seekBackCenterCurrent, h / 2, y, paint);
        }
        canvas.drawBitmap(seekBackLeft, x, y, paint);
        // The right cap starts where the center strip ends: h/2 + (w - h) equals w - (h - h/2),
        // which also holds for odd h.
        canvas.drawBitmap(seekBackRight, w - (h - h / 2), y, paint);
        
        // Fill width maps the value onto the w - h track; e.g. w=300, h=40 and a value of 25 give
        // 65 pixels.
        int secondWidth = (int) (((w - h) * (secondaryProgress)) / maxProgress);
        if (seekSecondCenterCurrent == null || seekSecondCenterCurrent.getWidth() != secondWidth ||
                seekSecondCenterCurrent.isRecycled()) {
            if (seekSecondCenterCurrent != null) {
                seekSecondCenterCurrent.recycle();
            }
            // With a width of 0 the old strip stays recycled, and the check below skips drawing
            // it.
            if (seekSecondCenter.getHeight() > 0 && secondWidth > 0 && !seekSecondCenter.isRecycled()) {
                seekSecondCenterCurrent = Bitmap.createScaledBitmap(seekSecondCenter, secondWidth, seekSecondCenter.getHeight(), false);
            }
        }
        if (seekSecondCenterCurrent != null && !seekSecondCenterCurrent.isRecycled()) {
            canvas.drawBitmap(seekSecondCenterCurrent, h / 2, y, paint);
        }
        canvas.drawBitmap(seekSecondLeft, x, y, paint);
        // This right cap marks the end of the secondary fill.
        canvas.drawBitmap(seekSecondRight, h / 2 + secondWidth, y, paint);
        // progress bar
        int progressWidth = (int) (((w - h) * progress) / maxProgress);
        // The same cache rule as the secondary strip applies, with init run again so that a
        // recycled source is reloaded before scaling.
        if (seekProgressCenterCurrent == null || 
                seekProgressCenterCurrent.getWidth() != progressWidth ||
                seekProgressCenterCurrent.isRecycled()) {
            if (seekProgressCenterCurrent != null && !seekProgressCenterCurrent.isRecycled()) {
                seekProgressCenterCurrent.recycle();
            }
            init(getContext());
            if (seekProgressCenter.getHeight() > 0 && progressWidth > 0 && !seekProgressCenter.isRecycled()) {
                seekProgressCenterCurrent = Bitmap.createScaledBitmap(seekProgressCenter, progressWidth, seekProgressCenter.getHeight(), false);
            }
        }
        if (seekProgressCenterCurrent != null && !seekProgressCenterCurrent.isRecycled()) {
            canvas.drawBitmap(seekProgressCenterCurrent, h / 2, y, paint);
        }
        // Only a left cap is drawn for the progress fill.
        canvas.drawBitmap(seekProgressLeft, x, y, paint);
        // The thumb is centered vertically using the pressed bitmap's height for both states.
        y = (h - seekButtonPresed.getHeight()) / 2;
        // button
        if (isPressed) {
            // The thumb's left edge sits at progressWidth, so it moves across 0..w-h as progress
            // goes from 0 to 100.
            canvas.drawBitmap(seekButtonPresed, progressWidth, y, paint);
        }
        else {
            canvas.drawBitmap(seekButton, progressWidth, y, paint);
        }
    }

}
