/*
 * Base binding for the main activity layout. The constructor takes twelve views, among them a
 * Barrier, several FrameLayouts, two FloatingActionButtons, an InformerContainer and a
 * UiKitWarningStripe. It keeps a field only for splashContainer, the ConstraintLayout that holds
 * the included splash screen.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.valvonex.uikit.UiKitWarningStripe;
import ru.valvonex.uikit.informer.InformerContainer;

public abstract class MainActivityBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout splashContainer;

	public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Barrier barrier
		, FrameLayout dummy3
		, FrameLayout dummy
		, FrameLayout dummy2
		, FloatingActionButton dummy6
		, InformerContainer profileInformer
		, FrameLayout containerContent
		, FloatingActionButton dummy7
		, ConstraintLayout splashContainer
		, FrameLayout logoFrame
		, FrameLayout navigationContainer1
		, UiKitWarningStripe dummy11
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.splashContainer = splashContainer;
	}

}
