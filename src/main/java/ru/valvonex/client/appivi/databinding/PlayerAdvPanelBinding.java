/*
 * Base binding for the ad overlay panel. The constructor takes an overlay FrameLayout, a
 * UiKitAspectRatioLayout container and a WatermarkImageView. It keeps fields for the first two,
 * advOverlay and mraidContainer, and stores no reference to the watermark image.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.uikit.WatermarkImageView;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public abstract class PlayerAdvPanelBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout advOverlay;
	@NonNull
	public final UiKitAspectRatioLayout mraidContainer;

	public PlayerAdvPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout advOverlay
		, UiKitAspectRatioLayout mraidContainer
		, WatermarkImageView watermarkImage
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.advOverlay = advOverlay;
		this.mraidContainer = mraidContainer;
	}

}
