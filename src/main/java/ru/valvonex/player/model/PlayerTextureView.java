/*
 * Adapts a TextureView to PlayerView. Unlike the surface variant it has no SurfaceHolder, reports
 * readiness and size changes through a texture listener, and builds its Surface lazily from the
 * view's SurfaceTexture on first request, then keeps returning that cached object. Gravity is only
 * stored, not applied to layout.
 */
package ru.valvonex.player.model;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.player.adapter.VideoGravity;

public class PlayerTextureView implements PlayerView {

    public final TextureView mTextureView;
    public Surface mSurface;
    public VideoGravity mVideoGravity;

    public PlayerTextureView(final TextureView textureView) {
        mTextureView = textureView;
        mVideoGravity = VideoGravity.NO_GRAVITY;
    }

    @Override
    public final void addCallBack(final PlayerViewListener playerViewListener) {
        // The view holds one texture listener, so each call replaces the previous one; frame
        // updates are ignored.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                playerViewListener.surfaceCreated();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                playerViewListener.surfaceChanged(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false means the TextureView does not release the SurfaceTexture
                // itself; destruction is not passed to the listener and the cached Surface is not
                // cleared.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    @Override
    public final SurfaceHolder getHolder() {
        return null;
    }

    @Override
    public final View getInnerView() {
        return mTextureView;
    }

    @Override
    public final boolean isSurfaceView() {
        return false;
    }

    @Override
    public final ViewGroup getParent() {
        return (ViewGroup) mTextureView.getParent();
    }

    @Override
    public final Surface getSurface() {
        // getSurfaceTexture returns null until the texture is available, so the first call should
        // come after surfaceCreated; later calls return the same Surface even if the texture has
        // since changed.
        if (mSurface == null) {
            mSurface = new Surface(mTextureView.getSurfaceTexture());
        }
        return mSurface;
    }

    @Override
    public final void setVideoGravity(final VideoGravity videoGravity) {
        mVideoGravity = videoGravity;
    }

    @Override
    public final VideoGravity getVideoGravity() {
        return mVideoGravity;
    }
}
