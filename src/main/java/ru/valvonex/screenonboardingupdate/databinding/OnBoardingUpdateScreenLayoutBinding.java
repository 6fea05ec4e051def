/*
 * Abstract binding that holds fifteen views of the onboarding update layout as final fields, plus
 * a nullable SpeedValueState that subclasses set through setState. The constructor takes the views
 * in the alphabetical order of their field names and assigns each one once.
 */
package ru.valvonex.screenonboardingupdate.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.screenonboardingupdate.LogoSplashView;
import ru.valvonex.client.screensimpl.screenonboardingupdate.states.SpeedValueState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

/**
 * Binding of on_boarding_update_screen_layout: the update video, the speedometer and its texts,
 * which OnBoardingUpdateScreen drives through the SpeedValueState it sets.
 */
public abstract class OnBoardingUpdateScreenLayoutBinding extends ViewDataBinding {
  public final View backView;

  public final LogoSplashView logoImage;

  public final RelativeLayout popup;

  public final ImageView poster;

  public final LinearLayout rectBlockLeft;

  public final LinearLayout rectBlockRight;

  public final UiKitButton speedUpButton;

  public final TextView speedometer;

  public final LinearLayout speedometerContainer;

  public final UiKitTextView subtitle;

  public final LinearLayout textContainer;

  public final UiKitTextView title;

  public final UiKitTextView title2;

  public final TextureView videoView;

  public final FrameLayout videoViewContainer;

  /**
   * Null until setState is called; subclasses assign it there.
   */
  @Nullable
  public SpeedValueState mState;

  /**
   * The arguments are positional, and several share a type, such as title, subtitle and title2, or
   * rectBlockLeft and rectBlockRight. Swapping two of them still compiles and puts the wrong view
   * in a field.
   */
  public OnBoardingUpdateScreenLayoutBinding(Object _bindingComponent, View _root, View backView,
      LogoSplashView logoImage, RelativeLayout popup, ImageView poster, LinearLayout rectBlockLeft,
      LinearLayout rectBlockRight, UiKitButton speedUpButton, TextView speedometer,
      LinearLayout speedometerContainer, UiKitTextView subtitle, LinearLayout textContainer,
      UiKitTextView title, UiKitTextView title2, TextureView videoView, FrameLayout videoViewContainer) {
    // Passes 0 local fields, so the base class registers no observable fields for this binding.
    super(_bindingComponent, _root, 0);
    this.backView = backView;
    this.logoImage = logoImage;
    this.popup = popup;
    this.poster = poster;
    this.rectBlockLeft = rectBlockLeft;
    this.rectBlockRight = rectBlockRight;
    this.speedUpButton = speedUpButton;
    this.speedometer = speedometer;
    this.speedometerContainer = speedometerContainer;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
    this.title2 = title2;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
  }

  public abstract void setState(@Nullable SpeedValueState state);
}
