/*
 * Base binding for the first splash screen layout: the constructor takes the root FrameLayout, a
 * logo ImageView and a LottieAnimationView, and keeps a field only for the root, firstScreen.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FirstSplashScreenBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout firstScreen;

	public FirstSplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout firstScreen
		, ImageView firstSplashLogo
		, LottieAnimationView firstSplashLottie
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstScreen = firstScreen;
	}

}
