/*
 * Extends BaseVideoPlayerBack with a cast route button, an end-screen layout and a video panel
 * container, all looked up in initialize before the superclass initialization runs. canHideUi adds
 * several vetoes to the inherited check: a connected remote device, seek-bar tracking (set through
 * setIsTrackingProgress), an open sliding drawer and a visible end screen. setVideoPanelsVisible
 * makes the panel container fit system windows only while the panels are shown.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.support.v7.app.MediaRouteButton;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.internal.zzbo;

import ru.valvonex.logging.L;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.player.cast.RemoteDeviceController;

public class IviVideoPlayerBack extends BaseVideoPlayerBack {

	/**
	 * Written by setIsTrackingProgress and read by canHideUi; while it is true the UI is kept
	 * visible.
	 */
	public boolean mIsTrackingSeekBar;
    private View mEndScreenLayout;
    private VideoPanelContainer mVideoPanelContainer;

    public IviVideoPlayerBack(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IviVideoPlayerBack(Context context) {
		super(context);
	}

    public IviVideoPlayerBack(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
	public final void initialize() {
        final MediaRouteButton mediaRouteButton = (MediaRouteButton) findViewById(2131362417);
        final RemoteDeviceController controller = RemoteDeviceControllerImpl.INSTANCE;
        final Context applicationContext = getContext().getApplicationContext();
        // the cast route selector is only available once the remote device controller is initialized
        if (controller.mIsInited.get()) {
            // Any exception from the route selector setup is caught and passed to L.e, so the
            // remaining lookups and super.initialize() still run.
            try {
                zzbo.zzcz("Must be called from the main thread.");
                mediaRouteButton.setRouteSelector(CastContext.getSharedInstance(applicationContext).getMergedSelector());
            } catch (Exception e) {
                L.e(e);
            }
        } else {
            L.dTag(controller.getClass().getName(), "Could not setup mediaRouteButton");
        }
        // setVideoPanelsVisible and canHideUi dereference these two views without a null check, so
        // neither may be called before initialize has assigned them.
        mEndScreenLayout = findViewById(2131362188);
        mVideoPanelContainer = (VideoPanelContainer) findViewById(2131362932);
        super.initialize();
	}

    @Override
    public final boolean isSideHandleButtonOnFocus() {
        return mSlidingDrawer.findViewById(2131362773).isFocused();
    }

    @Override
    protected void setVideoPanelsVisible(final boolean isVisible) {
        super.setVideoPanelsVisible(isVisible);
        mVideoPanelContainer.setFitsSystemWindows(isVisible);
    }

	@Override
	public final boolean canHideUi() {
        // Every condition must hold: for example, with the drawer closed and no device connected,
        // an end screen that is VISIBLE still returns false.
        return super.canHideUi() && !RemoteDeviceControllerImpl.INSTANCE.hasConnectedDevice() && !mIsTrackingSeekBar && !mSlidingDrawer.isOpened()
                && mEndScreenLayout.getVisibility() != View.VISIBLE;
	}

    public void setIsTrackingProgress(boolean isTracking) {
        mIsTrackingSeekBar = isTracking;
    }

}
