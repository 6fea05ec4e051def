package ru.valvonex.player.model;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.player.adapter.VideoGravity;

/**
 * The view a media adapter renders into: a SurfaceView (with its holder) or a TextureView
 * (surface only, with a PlayerViewListener).
 */
public interface PlayerView {

    /**
     * Surface events of views that have no SurfaceHolder.
     */
    interface PlayerViewListener {
        void surfaceCreated();

        void surfaceChanged(int width, int height);
    }

    void addCallBack(PlayerViewListener playerViewListener);

    SurfaceHolder getHolder();

    View getInnerView();

    boolean isSurfaceView();

    ViewGroup getParent();

    Surface getSurface();

    void setVideoGravity(VideoGravity videoGravity);

    VideoGravity getVideoGravity();
}
