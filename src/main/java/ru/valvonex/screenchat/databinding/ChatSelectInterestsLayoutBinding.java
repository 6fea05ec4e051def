/*
 * Gives typed access to the interests selection layout through three UiKitRecyclerView fields,
 * list1 to list3, that a subclass constructor sets once. Both public inflate overloads pass
 * DataBindingUtil's default component to the deprecated component overloads. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.chat_select_interests_layout, and bind follows the
 * same path for an existing view.
 */
package ru.valvonex.screenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ChatSelectInterestsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView list1;

  @NonNull
  public final UiKitRecyclerView list2;

  @NonNull
  public final UiKitRecyclerView list3;

  /**
   * _localFieldCount goes unchanged to the ViewDataBinding constructor; the three lists are views
   * already resolved from the inflated layout.
   */
  public ChatSelectInterestsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitRecyclerView list1, UiKitRecyclerView list2,
      UiKitRecyclerView list3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
  }

  @NonNull
  public static ChatSelectInterestsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatSelectInterestsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be the parent that receives the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatSelectInterestsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatSelectInterestsLayoutBinding>inflateInternal(inflater, R.layout.chat_select_interests_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatSelectInterestsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatSelectInterestsLayoutBinding>inflateInternal(inflater, R.layout.chat_select_interests_layout, null, false, component);
  }

  public static ChatSelectInterestsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatSelectInterestsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if view came from chat_select_interests_layout; a binding of any
    // other type fails with ClassCastException.
    return (ChatSelectInterestsLayoutBinding)bind(component, view, R.layout.chat_select_interests_layout);
  }
}
