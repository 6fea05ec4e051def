/*
 * Holds the view binding for a result message layout with an icon, a title, a message and two
 * buttons. Each is kept as a final non-null field set once by the constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentCommunicationsBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final UiKitButton firstButton;

  @androidx.annotation.NonNull
  public final UiKitTextView message;

  @androidx.annotation.NonNull
  public final ImageView resultIcon;

  @androidx.annotation.NonNull
  public final UiKitButton secondButton;

  @androidx.annotation.NonNull
  public final UiKitTextView title;

  /**
   * Parameters come in alphabetical order of the field names, not in slot order, so the
   * implementing class reorders its mapped views to fit.
   */
  public FragmentCommunicationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton firstButton, UiKitTextView message, ImageView resultIcon,
      UiKitButton secondButton, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.message = message;
    this.resultIcon = resultIcon;
    this.secondButton = secondButton;
    this.title = title;
  }
}
