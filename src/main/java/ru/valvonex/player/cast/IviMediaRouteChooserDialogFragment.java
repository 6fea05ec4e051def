/*
 * Chooser dialog fragment that first lets the base class handle dismissal and then calls an
 * optional no-argument callback. The package-private field is set by IviMediaRouteDialogFactory in
 * the same package and may stay null.
 */
package ru.valvonex.player.cast;

import android.content.DialogInterface;
import android.support.v7.app.MediaRouteChooserDialogFragment;

/**
 * Расширение MediaRouteChooserDialogFragment с добавленным колбеком onDismiss
 * c помощью коллбека {@linkplain OnDismissCallback}
 */
public final class IviMediaRouteChooserDialogFragment extends MediaRouteChooserDialogFragment {
	OnDismissCallback mOnDismissCallback;

	@Override
	public final void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		if (mOnDismissCallback != null) {
			mOnDismissCallback.onDismiss();
		}
	}

	public interface OnDismissCallback {
		void onDismiss();
	}
}
