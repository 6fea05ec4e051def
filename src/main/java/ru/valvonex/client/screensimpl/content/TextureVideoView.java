/*
 * Plays video on a TextureView scaled to fill the view without distortion, cropping the overflow
 * evenly on both sides. videoSizeChanged stores the video's size and reapplies the crop, which
 * TrailerBehavior also reapplies after each resize. Two helpers choose the start and end heights
 * that TrailerBehavior interpolates between.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureVideoView extends TextureView {
    public int mVideoWidth;
    public int mVideoHeight;
    public int mInitedHeight;

    public TextureVideoView(Context context) {
        super(context);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void videoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        centerCropVideoSize();
    }

    /**
     * TextureView stretches the frame to its bounds, so the matrix rescales one axis to match the
     * larger stretch. Example: a 1080 by 600 view with a 1920 by 1080 video gives scaleX 0.5625
     * and scaleY about 0.556. The y axis is then scaled by about 1.0125 around the centre,
     * cropping the top and bottom.
     */
    public void centerCropVideoSize() {
        final float scaleX = getWidth() / (float) mVideoWidth;
        final float scaleY = getHeight() / (float) mVideoHeight;

        float max = Math.max(scaleX, scaleY);

        final Matrix matrix = new Matrix();
        matrix.setScale(max / scaleX, max / scaleY, getWidth() / 2, getHeight() / 2);

        setTransform(matrix);
    }

    public int buildStartHeight(boolean horizontalVideo, int screenHeight){
        return horizontalVideo ? mVideoHeight : screenHeight;
    }

    public int buildEndHeight(boolean horizontalVideo, int screenHeight){
        return horizontalVideo ? screenHeight : mVideoHeight;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Keeps the first non-zero laid-out height; a zero height on the first pass is retried on
        // the next layout.
        if (mInitedHeight == 0){
            mInitedHeight = getHeight();
        }
    }
}
