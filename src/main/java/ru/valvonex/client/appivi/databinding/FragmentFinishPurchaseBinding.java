/*
 * Holds the view binding for a finish-purchase layout. Thirteen views are exposed as final
 * non-null fields, among them the background images, the success and error icons, the title,
 * subtitle and comments list, the content frame and two buttons.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentFinishPurchaseBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView background;

  @androidx.annotation.NonNull
  public final ListView comments;

  @androidx.annotation.NonNull
  public final FrameLayout content;

  @androidx.annotation.NonNull
  public final ImageView errorIcon;

  /**
   * Typed as a plain View, so any view class placed in the layout for the gradient can be bound.
   */
  @androidx.annotation.NonNull
  public final View gradient;

  @androidx.annotation.NonNull
  public final UiKitButton mainButton;

  @androidx.annotation.NonNull
  public final UiKitButton secondButton;

  @androidx.annotation.NonNull
  public final ImageView subscriptionBackground;

  @androidx.annotation.NonNull
  public final LinearLayout subscriptionFeatures;

  @androidx.annotation.NonNull
  public final UiKitTextView subtitle;

  @androidx.annotation.NonNull
  public final ImageView successIcon;

  @androidx.annotation.NonNull
  public final ImageView teamLogos;

  @androidx.annotation.NonNull
  public final UiKitTextView title;

  /**
   * Fifteen view parameters arrive here, and the implementing class must pass its mapped views in
   * exactly this order. Each one is cast to a specific type, so a view from the wrong slot fails
   * its cast during construction.
   */
  public FragmentFinishPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, LinearLayout buttons, LinearLayout commentsLayout,
      ListView comments, FrameLayout content, ImageView errorIcon, View gradient,
      UiKitButton mainButton, UiKitButton secondButton, ImageView subscriptionBackground,
      LinearLayout subscriptionFeatures, UiKitTextView subtitle, ImageView successIcon,
      ImageView teamLogos, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.comments = comments;
    this.content = content;
    this.errorIcon = errorIcon;
    this.gradient = gradient;
    this.mainButton = mainButton;
    this.secondButton = secondButton;
    this.subscriptionBackground = subscriptionBackground;
    this.subscriptionFeatures = subscriptionFeatures;
    this.subtitle = subtitle;
    this.successIcon = successIcon;
    this.teamLogos = teamLogos;
    this.title = title;
  }
}
