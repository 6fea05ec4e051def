/*
 * Exposes the filter input, list container and title text view of the fragment_tests_list layout
 * as final typed fields. The layout declares no variables, and FragmentTestsListBindingImpl fills
 * these fields from the views it collects.
 */
package ru.valvonex.previewer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.input.UiKitInput;

public abstract class FragmentTestsListBinding extends ViewDataBinding {
  @NonNull
  public final UiKitInput filter;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final UiKitTextView title;

  public FragmentTestsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitInput filter, LinearLayout list, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter = filter;
    this.list = list;
    this.title = title;
  }
}
