/*
 * Declares the abstract binding for the recommendations screen layout. It holds one reference to
 * each bound view, passed in once through the constructor, plus the header state variable.
 * Subclasses implement setHeader to store the state and schedule a rebind. The view fields are
 * final and non-null, so a binding refers to the same views for its whole life.
 */
package ru.valvonex.screenrecommendations.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecommendationsScreenLayoutBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Header state read when bindings run; null is allowed and binds the title as null.
   */
  public ru.valvonex.models.screen.state.HeaderState mHeader;

  public RecommendationsScreenLayoutBinding(final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount
    , final com.google.android.material.appbar.AppBarLayout appBar, final androidx.coordinatorlayout.widget.CoordinatorLayout layoutSaveStateId, final ru.valvonex.uikit.recycler.UiKitRecyclerView recycler
    , final ru.valvonex.uikit.UiKitTextView title, final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutSaveStateId = layoutSaveStateId;
    this.recycler = recycler;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setHeader(@Nullable final ru.valvonex.models.screen.state.HeaderState header);

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutSaveStateId;

  @NonNull
  public final ru.valvonex.uikit.recycler.UiKitRecyclerView recycler;

  @NonNull
  public final ru.valvonex.uikit.UiKitTextView title;

  @NonNull
  public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;
}
