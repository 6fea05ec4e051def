/*
 * Holds the view fields of the preorder page layout, which every width variant fills in through
 * one constructor. Each subclass maps its own view tree into an array and casts the slots into
 * this constructor in the same fixed parameter order. The fields are final, so each is set once
 * here and never changes. A view that a variant's layout lacks is passed as null, as
 * PreorderPageLayoutBindingImpl and PreorderPageLayoutBindingW600dpImpl do for pictureView.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.GradientImageView;
import ru.valvonex.uikit.CountDownTimerView;
import ru.valvonex.tools.view.UIKitButton;

public abstract class PreorderPageLayoutBinding extends ViewDataBinding {
  public final CustomFontTextView aboutText;
  public final CustomFontTextView additionalText;
  public final AppBarLayout appBar;
  public final GradientImageView backgroundImage;
  /**
   * Slot 0 in every variant, the root of the page; subclasses clear its tag right after this
   * constructor returns.
   */
  public final CoordinatorLayout backgroundLayout;
  public final CountDownTimerView countDownTimerView;
  public final CustomFontTextView dateText;
  public final CustomFontTextView percentText;
  /**
   * Null in variants whose layout has no picture view, so callers must check it before use.
   */
  public final ImageView pictureView;
  public final UIKitButton preorderAboutButton;
  public final UIKitButton preorderButton;
  public final CustomFontTextView preorderMarkText;
  public final CustomFontTextView profitText;
  public final CustomFontTextView titleText;
  public final Toolbar toolBar;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot numbers. Several
   * share the type CustomFontTextView, so swapping two of them in a subclass still compiles and
   * silently puts a view into the wrong field.
   */
  protected PreorderPageLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   CustomFontTextView aboutText,
                                   CustomFontTextView additionalText,
                                   AppBarLayout appBar,
                                   GradientImageView backgroundImage,
                                   CoordinatorLayout backgroundLayout,
                                   CountDownTimerView countDownTimerView,
                                   CustomFontTextView dateText,
                                   CustomFontTextView percentText,
                                   ImageView pictureView,
                                   UIKitButton preorderAboutButton,
                                   UIKitButton preorderButton,
                                   CustomFontTextView preorderMarkText,
                                   CustomFontTextView profitText,
                                   CustomFontTextView titleText,
                                   Toolbar toolBar
  ) {
    // The 0 tells the base binding that this layout has no observed fields to track.
    super(bindingComponent, root, 0);
    this.aboutText = aboutText;
    this.additionalText = additionalText;
    this.appBar = appBar;
    this.backgroundImage = backgroundImage;
    this.backgroundLayout = backgroundLayout;
    this.countDownTimerView = countDownTimerView;
    this.dateText = dateText;
    this.percentText = percentText;
    this.pictureView = pictureView;
    this.preorderAboutButton = preorderAboutButton;
    this.preorderButton = preorderButton;
    this.preorderMarkText = preorderMarkText;
    this.profitText = profitText;
    this.titleText = titleText;
    this.toolBar = toolBar;

  }

}
