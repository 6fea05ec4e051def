/*
 * When a player controller connects, the listener built in the constructor keeps the controller
 * and attaches this object's delegate to it, so the controller can then call the delegate's
 * callbacks.
 */
package ru.valvonex.player.client;

import ru.valvonex.player.controller.EmptyPlayerControllerDelegate;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.flow.InitializedContentData;

public class PlayerCurrentContentProvider {

	public interface CurrentContentListener {
	}
	
	public final PlayerControllerDelegate mPlayerControllerDelegate = new EmptyPlayerControllerDelegate() {
		@Override
		public void onDelegateAttachedContentData(final InitializedContentData initializedContentData) {
			if (initializedContentData != null && initializedContentData.getVideoForPlayer() != null) {
				int videoId = initializedContentData.getVideoForPlayer().id;
			}
			// Notifying about the current content is not available here, so this always fails.
			throw new NullPointerException();
		}
	};
	
	public IPlayerController mPlayerController;
	
	public PlayerController.ControllerConnectedListener mControllerConnectedListener;

	public PlayerCurrentContentProvider() {
		mControllerConnectedListener = new PlayerController.ControllerConnectedListener() {
			public void onControllerConnected(final IPlayerController playerController) {
				mPlayerController = playerController;
				// The cast always holds because the final delegate field is created as an
				// EmptyPlayerControllerDelegate subclass, and attach accepts only that concrete
				// type.
				mPlayerController.attach((EmptyPlayerControllerDelegate) mPlayerControllerDelegate);
			}

			// Disconnecting leaves mPlayerController and the attachment as they were.
			public void onControllerDisconnected() {
			}
		};
	}
	
}
