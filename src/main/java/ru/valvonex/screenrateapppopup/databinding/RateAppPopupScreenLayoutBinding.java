/*
 * Holds typed references to the rate-app popup screen's views: an image view, a close button, a
 * guideline, the ConstraintLayout container and a swipeless view pager. A concrete subclass finds
 * these views and passes them to the constructor. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding before storing each one.
 */
package ru.valvonex.screenrateapppopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.tabs.UiKitSwipelessViewPager;

public abstract class RateAppPopupScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ru.valvonex.uikit.UiKitSimpleControlButton closeButton;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ratePopup;
  @NonNull
  public final ru.valvonex.uikit.tabs.UiKitSwipelessViewPager rateappVp;

  public final AppCompatImageView backButton;

  public final Guideline guideline;

  /**
   * Arguments are positional and ordered differently from the field declarations, so subclasses
   * must follow this parameter list.
   */
  public  RateAppPopupScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, UiKitSimpleControlButton closeButton, Guideline guideline, ConstraintLayout ratePopup, UiKitSwipelessViewPager rateappVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.guideline = guideline;
    this.closeButton = closeButton;
    this.ratePopup = ratePopup;
    this.rateappVp = rateappVp;
  }
}
