/*
 * Declares the binding for the pages screen layout. It holds final references to the app bar, its
 * title, the list, the toolbar and the empty-content grid, plus the bindable PagesScreenState that
 * a subclass pushes into those views when setState is called.
 */
package ru.valvonex.screenpages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.PagesScreenState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class PagesScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitTextView appBarTitle;

  @NonNull
  public final UiKitRecyclerView list;

  @NonNull
  public final UiKitToolbar toolbar;

  @Bindable
  public PagesScreenState mState;

  public final UiKitGridLayout emptyContentLayout;

  public PagesScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, UiKitTextView appBarTitle, UiKitGridLayout emptyContentLayout,
      UiKitRecyclerView list, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContentLayout = emptyContentLayout;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.list = list;
    this.toolbar = toolbar;
  }

  public abstract void setState(@Nullable PagesScreenState state);
}
