/*
 * Holds the two views of the recommendation rating screen, a title text and a UiKitOptionSelector.
 * Each is stored in a final field after the constructor passes the binding component, root and
 * field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitOptionSelector;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentRecommendationRateBinding extends ViewDataBinding {
  @NonNull
  public final UiKitOptionSelector optionSelector;

  @NonNull
  public final UiKitTextView title;

  public FragmentRecommendationRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitOptionSelector optionSelector, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionSelector = optionSelector;
    this.title = title;
  }
}
