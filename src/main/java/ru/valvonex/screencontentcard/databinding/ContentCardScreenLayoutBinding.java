/*
 * Declares the view holder for the content card screen: a body frame, a pager with its dots
 * indicator, a back button and a cast button. It binds no variables. The constructor passes the
 * component, root and observed-field count to ViewDataBinding and keeps each view for the
 * implementing class and its callers.
 */
package ru.valvonex.screencontentcard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.appcore.CustomMediaRouteButton;
import ru.valvonex.client.screens.view.contentcard.ContentCardDotsIndicator;
import ru.valvonex.client.screensimpl.contentcard.view.ContentCardViewPager;

public abstract class ContentCardScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final CustomMediaRouteButton castButton;

  @NonNull
  public final ContentCardViewPager pages;

  @NonNull
  public final ContentCardDotsIndicator sliderIndicator;

  public ContentCardScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, FrameLayout body,
      CustomMediaRouteButton castButton, ContentCardViewPager pages,
      ContentCardDotsIndicator sliderIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.body = body;
    this.castButton = castButton;
    this.pages = pages;
    this.sliderIndicator = sliderIndicator;
  }
}
