/*
 * Declares the binding for one quality row. It holds a radio button for the quality option, a
 * button for adding a subscription, and the row state that the subclass applies through setState.
 */
package ru.valvonex.screenplayervideoqualityselection.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.models.screen.state.QualityItemState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitRadioButton;

public abstract class QualityItemBinding extends ViewDataBinding {
  public final UiKitButton addSubscriptionButton;

  public final UiKitRadioButton qualityButton;

  protected QualityItemState mState;

  protected QualityItemBinding(Object _bindingComponent, View _root,
      UiKitButton addSubscriptionButton, UiKitRadioButton qualityButton) {
    super(_bindingComponent, _root, 0);
    this.addSubscriptionButton = addSubscriptionButton;
    this.qualityButton = qualityButton;
  }

  public abstract void setState(QualityItemState state);
}
