/*
 * Wraps a VideoSurfaceView as a PlayerView: the holder and Surface come straight from the
 * SurfaceView, no listener is registered, and gravity is both stored and applied to the view's
 * FrameLayout layout params.
 */
package ru.valvonex.player.model;

import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.player.adapter.VideoGravity;

public class PlayerSurfaceView implements PlayerView {

    public final VideoSurfaceView mSurfaceView;
    public VideoGravity mVideoGravity;

    public PlayerSurfaceView(final VideoSurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        mVideoGravity = VideoGravity.NO_GRAVITY;
    }

    @Override
    public final void addCallBack(final PlayerViewListener playerViewListener) {
        //do nothing
    }

    @Override
    public final SurfaceHolder getHolder() {
        // Only this getter checks for a null view; getParent, getSurface and setVideoGravity
        // dereference it directly and throw NullPointerException if it is null.
        return mSurfaceView == null ? null : mSurfaceView.getHolder();
    }

    @Override
    public final View getInnerView() {
        return mSurfaceView;
    }

    @Override
    public final boolean isSurfaceView() {
        return true;
    }

    @Override
    public final ViewGroup getParent() {
        return (ViewGroup) mSurfaceView.getParent();
    }

    @Override
    public final Surface getSurface() {
        return getHolder().getSurface();
    }

    @Override
    public final void setVideoGravity(final VideoGravity videoGravity) {
        mVideoGravity = videoGravity;
        final VideoSurfaceView surfaceView = mSurfaceView;
        // The cast needs the view to sit in a FrameLayout-style parent; other params types throw
        // ClassCastException. With no params yet, the gravity is stored but not applied, and this
        // class does not apply it later.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        switch (videoGravity) {
            case TOP:{
                layoutParams.gravity = Gravity.TOP;
            } break;
            case BOTTOM:{
                layoutParams.gravity = Gravity.BOTTOM;
            } break;
            // NO_GRAVITY and any other value fall through to centering.
            case NO_GRAVITY:
            default: {
                layoutParams.gravity = Gravity.CENTER;
            }
        }
        // Setting the params back is what makes the view pick up the new gravity on its next
        // layout.
        surfaceView.setLayoutParams(layoutParams);
    }

    @Override
    public final VideoGravity getVideoGravity() {
        return mVideoGravity;
    }
}
