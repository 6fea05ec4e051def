/*
 * Hides the video panel two seconds after the user stops touching the player, after the view
 * shrinks in either dimension, or after a configuration change, while a touch down cancels the
 * pending hide. A single runnable is posted on a Handler, and while playback is not active it
 * re-arms itself instead of hiding.
 */
package ru.valvonex.client.media;

import android.os.Handler;
import android.view.MotionEvent;

import ru.valvonex.client.media.base.IVideoPlayerBack;
import ru.valvonex.client.media.base.IviMediaPleer;

public class PlayerBackController implements IVideoPlayerBack.Listener {
	private final IVideoPlayerBack playerBack;
	private final IviMediaPleer player;
	private final Handler handler;
	private Runnable hideVideoPanelRunnable = new Runnable() {
		@Override
		public void run() {
			if (!player.isPlayBack()) {
				activateTimer(2000);
			} else if (playerBack.canHideVideoPanel()) {
			    playerBack.hideVideoPanel();
			}
		}
	};

	public PlayerBackController(final IVideoPlayerBack playerBack, final IviMediaPleer player) {
		this.playerBack = playerBack;
		this.player = player;
		// The no-argument Handler binds to the looper of the constructing thread, so the
		// controller must be built on a thread with a looper.
		handler = new Handler();
	}

	public void activateTimer(final int timeout) {
		// Removing first keeps at most one pending hide, so each call restarts the delay.
		handler.removeCallbacks(hideVideoPanelRunnable);
		handler.postDelayed(hideVideoPanelRunnable, timeout);
	}
	
	void deactivateTimer() {
		handler.removeCallbacks(hideVideoPanelRunnable);
	}

	@Override
	public void onTouch(final MotionEvent ev) {
	    switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            deactivateTimer();
            break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
            activateTimer(2000);
            break;
        }
        }
	}

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (oldw > w || oldh > h) {
            activateTimer(2000);
        }
    }

    @Override
    public void onConfigurationChanged() {
        activateTimer(2000);
    }
}
