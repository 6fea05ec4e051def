/*
 * Typed view references for the About screen layout: a description text and four text buttons for
 * agreement, certificate rules, privacy and recommendations. The subclass locates the views and
 * passes them to the constructor, which keeps them as final fields for callers to set texts and
 * click listeners on.
 */
package ru.valvonex.screenabout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class AboutScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView agreementBtn;

  @NonNull
  public final UiKitTextView certRulesBtn;

  @NonNull
  public final UiKitTextView descTxt;

  @NonNull
  public final UiKitTextView privacyBtn;

  @NonNull
  public final UiKitTextView recommendationsBtn;

  /**
   * The views arrive already found in the inflated layout; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  public AboutScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView agreementBtn, UiKitTextView certRulesBtn, UiKitTextView descTxt,
      UiKitTextView privacyBtn, UiKitTextView recommendationsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementBtn = agreementBtn;
    this.certRulesBtn = certRulesBtn;
    this.descTxt = descTxt;
    this.privacyBtn = privacyBtn;
    this.recommendationsBtn = recommendationsBtn;
  }
}
