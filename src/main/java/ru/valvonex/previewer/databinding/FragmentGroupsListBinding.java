/*
 * Exposes the list container and title text view of the fragment_groups_list layout as final typed
 * fields, so code reaches them without view lookups. The layout declares no variables, and
 * FragmentGroupsListBindingImpl supplies the views from its bindings array.
 */
package ru.valvonex.previewer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentGroupsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final UiKitTextView title;

  public FragmentGroupsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout list, NestedScrollView uikitScrollView, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.title = title;
  }
}
