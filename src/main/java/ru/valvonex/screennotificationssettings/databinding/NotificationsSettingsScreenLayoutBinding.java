/*
 * Declares the views and bindable state of the notifications settings screen layout.
 * NotificationsSettingsScreenLayoutBindingImpl passes the mapped views into this constructor and
 * implements setState to rebind them.
 */
package ru.valvonex.screennotificationssettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.NotificationsSettingsState;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class NotificationsSettingsScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitToolbar toolbar;

  @NonNull
  public final UiKitRecyclerView topics;

  /**
   * The last state given to setState; null is allowed, and the next binding then passes a null
   * topic array to the list.
   */
  @Bindable
  public NotificationsSettingsState mState;

  public final UiKitGridLayout grid;

  /**
   * Stores the view references passed in by the subclass, which reads them from its mapped
   * bindings array.
   */
  public NotificationsSettingsScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, UiKitGridLayout grid, UiKitToolbar toolbar,
      UiKitRecyclerView topics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.topics = topics;
  }

  public abstract void setState(@Nullable NotificationsSettingsState state);
}
