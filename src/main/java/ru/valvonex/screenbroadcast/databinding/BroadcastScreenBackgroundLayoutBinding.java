/*
 * Holds typed references to the background image and its grid container for one inflated layout.
 * It passes the binding component, the root view and the count of observed fields up to
 * ViewDataBinding.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class BroadcastScreenBackgroundLayoutBinding extends ViewDataBinding {

	@NonNull
	public final ImageView backgroundImage;
	@NonNull
	public final UiKitGridLayout container;

	/**
	 * The views arrive already found, so the subclass does the lookup and this constructor only
	 * stores them in final fields.
	 */
	public BroadcastScreenBackgroundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView backgroundImage, UiKitGridLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backgroundImage = backgroundImage;
		this.container = container;
	}
}
