package ru.valvonex.client.screensimpl.fadedcontent;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that scales the video CENTER_CROP style, keeping its aspect ratio.
 */
public class TextureVideoView extends TextureView {

    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * Height from the first layout pass that gave a nonzero height; stays zero until then.
     */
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

    /**
     * Scale the video to maintain the aspect ratio of video dimensions.
     */
    public void centerCropVideoSize() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Scale video size to maintain aspect ratio
        float widthScale = viewWidth / (float) mVideoWidth;
        float heightScale = viewHeight / (float) mVideoHeight;
        float newMaxScale = Math.max(widthScale, heightScale);
        float newWidthScale = newMaxScale / widthScale;
        float newHeightScale = newMaxScale / heightScale;

        // Setting transform settings
        Matrix matrix = new Matrix();
        matrix.setScale(newWidthScale, newHeightScale, viewWidth / 2, viewHeight / 2);
        setTransform(matrix);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mInitedHeight == 0) {
            mInitedHeight = getHeight();
        }
    }
}
