/*
 * Keeps the two views of a banner block, an aspect-ratio container and a rounded banner image, as
 * final fields so other code can reach them without looking them up.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public abstract class ContentCardBannerBlockLayoutBinding extends ViewDataBinding {
  public final RoundedImageView bannerImage;

  public final UiKitAspectRatioLayout body;

  /**
   * Both views are assigned once here, in the order they are passed.
   */
  public ContentCardBannerBlockLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView bannerImage, UiKitAspectRatioLayout body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.body = body;
  }
}
