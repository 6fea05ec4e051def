/*
 * Gives the player-problems screen typed access to its title and message text views and its option
 * selector, all stored exactly as the subclass passes them.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitOptionSelector;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentPlayerProblemsBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView message;

  @NonNull
  public final UiKitOptionSelector options;

  @NonNull
  public final UiKitTextView title;

  /**
   * Arguments come as message, options, title, which the subclass reads from slots 2, 3 and 1.
   */
  public FragmentPlayerProblemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView message, UiKitOptionSelector options, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.options = options;
    this.title = title;
  }
}
