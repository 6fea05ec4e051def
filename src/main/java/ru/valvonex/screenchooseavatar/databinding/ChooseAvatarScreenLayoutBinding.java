/*
 * Holds the list and toolbar views of the choose-avatar layout as final fields. The constructor
 * sets each of them once, from the views that ChooseAvatarScreenLayoutBindingImpl finds by id.
 */
package ru.valvonex.screenchooseavatar.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

/**
 * Binding of choose_avatar_screen_layout, which ChooseAvatarScreen inflates: list, toolbar.
 */
public abstract class ChooseAvatarScreenLayoutBinding extends ViewDataBinding {
  public final UiKitRecyclerView list;

  public final UiKitToolbar toolbar;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
   * observes nothing.
   */
  public ChooseAvatarScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitRecyclerView list,
      UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }
}
