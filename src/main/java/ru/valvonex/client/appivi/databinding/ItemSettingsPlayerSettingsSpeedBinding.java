/*
 * Base binding for a playback speed settings item, exposing its UiKitPlainControlButton as
 * plainControlButton.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitPlainControlButton;

public abstract class ItemSettingsPlayerSettingsSpeedBinding extends ViewDataBinding {

	@NonNull
	public final UiKitPlainControlButton plainControlButton;

	public ItemSettingsPlayerSettingsSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
		, UiKitPlainControlButton plainControlButton
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.plainControlButton = plainControlButton;
	}

}
