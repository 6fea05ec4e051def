/*
 * Route controller dialog fragment that builds its dialog with the app's cast dialog style and
 * volume control switched on. After the base class handles dismissal, it runs an optional callback
 * set through the package-private field.
 */
package ru.valvonex.player.cast;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.MediaRouteControllerDialog;
import android.support.v7.app.MediaRouteControllerDialogFragment;

import ru.valvonex.player.R;

/**
 * Расширение MediaRouteControllerDialogFragment с добавленным колбеком onDismiss
 * c помощью коллбека {@linkplain OnDismissCallback}
 */
public final class IviMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {
	OnDismissCallback mOnDismissCallback;

	@Override
	public final MediaRouteControllerDialog onCreateControllerDialog$369591ed(final Context context) {
		// A new dialog is built on every call, themed with R.style.IviMaterialDialogCast instead
		// of the default style.
		final MediaRouteControllerDialog routeControllerDialog = new MediaRouteControllerDialog(context, R.style.IviMaterialDialogCast);
		// Включаем управление громкостью и обновляем диалог, если он уже создан
		if (!routeControllerDialog.mVolumeControlEnabled) {
			routeControllerDialog.mVolumeControlEnabled = true;
			// update(false) applies the flag to a dialog that was already created; before creation
			// only the field changes.
			if (routeControllerDialog.mCreated) {
				routeControllerDialog.update(false);
			}
		}
		return routeControllerDialog;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		super.onDismiss(dialog);

		if (mOnDismissCallback != null) {
			mOnDismissCallback.onDismiss();
		}
	}

	public interface OnDismissCallback {
		void onDismiss();
	}
}
