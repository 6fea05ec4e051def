/*
 * A SurfaceView that trims its measured size to keep the width-to-height ratio given to
 * setVideoWidthHeightRatio; a ratio of 0 keeps the size the parent measured.
 */
package ru.valvonex.player.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {

    public float mVideoAspectRatio;

    public VideoSurfaceView(Context context) {
        super(context);
    }

    public VideoSurfaceView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public final void onMeasure(int wMeasureSpec, int hMeasureSpec) {
        super.onMeasure(wMeasureSpec, hMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Example: 1920x1200 measured (aspect 1.6) with ratio 16/9 gives 1.778/1.6 - 1 = 0.11,
        // above 0.01, so height becomes 1920/1.778 = 1080; a video narrower than the area shrinks
        // width instead, and differences within 1% leave both sides unchanged.
        if (mVideoAspectRatio != 0 && height > 0) {
            final float aspect = (float) width / height;

            if (aspect > 0) {
                final float ratio = mVideoAspectRatio / aspect - 1;

                if (ratio > 0.01f) {
                    height = (int) (width / mVideoAspectRatio);
                } else if (ratio < -0.01f) {
                    width = (int) (height * mVideoAspectRatio);
                }
            }
        }

        setMeasuredDimension(width, height);
    }

    public void setVideoWidthHeightRatio(float videoWidthHeightRatio) {
        // Changes of 0.001 or less are ignored; a real change is stored and requestLayout makes
        // onMeasure run again with the new ratio.
        if (Math.abs(this.mVideoAspectRatio - videoWidthHeightRatio) > 0.001f) {
            this.mVideoAspectRatio = videoWidthHeightRatio;
            requestLayout();
        }
    }
}
