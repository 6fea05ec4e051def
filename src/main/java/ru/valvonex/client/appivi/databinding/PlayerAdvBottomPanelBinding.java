/*
 * Base binding for the bottom panel shown during ads. It holds a grid root, two text views for
 * status and elapsed time, three buttons (go to ad, skip, subscription) and a volume control. The
 * constructor stores each of the seven views in a public final field of the same name.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.UiKitVolumeControl;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class PlayerAdvBottomPanelBinding extends ViewDataBinding {

	@NonNull
	public final UiKitTextView advElapsedTimeText;
	@NonNull
	public final UiKitTextView advsStatusText;
	@NonNull
	public final UiKitGridLayout bottomAdvPanel;
	@NonNull
	public final UiKitButton goToAdv;
	@NonNull
	public final UiKitButton skipAdv;
	@NonNull
	public final UiKitButton subscriptionButton;
	@NonNull
	public final UiKitVolumeControl volumeControl;

	/**
	 * Parameter order is fixed, and both implementations pass their slots in this order, so the
	 * two casting lists must change together with it.
	 */
	public PlayerAdvBottomPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
		, UiKitTextView advElapsedTimeText
		, UiKitTextView advsStatusText
		, UiKitGridLayout bottomAdvPanel
		, UiKitButton goToAdv
		, UiKitButton skipAdv
		, UiKitButton subscriptionButton
		, UiKitVolumeControl volumeControl
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.advElapsedTimeText = advElapsedTimeText;
		this.advsStatusText = advsStatusText;
		this.bottomAdvPanel = bottomAdvPanel;
		this.goToAdv = goToAdv;
		this.skipAdv = skipAdv;
		this.subscriptionButton = subscriptionButton;
		this.volumeControl = volumeControl;
	}

}
