/*
 * Declares the binding for the semantic search layout: final references to the app bar,
 * coordinator root, recycler, title and toolbar views, plus the header state that a subclass
 * renders. The constructor only stores the views that the subclass pulls out of the inflated
 * hierarchy. setHeaderState is left abstract so the implementation can mark its own dirty flags.
 */
package ru.valvonex.screensearchsemantic.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.SemanticSearchHeaderState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class SemanticSearchLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CoordinatorLayout layoutSaveStateId;

  public final UiKitRecyclerView recycler;

  public final UiKitTextView title;

  public final UiKitToolbar toolbar;

  /**
   * Holds the last value given to setHeaderState, which may be null.
   */
  public SemanticSearchHeaderState mHeaderState;

  public SemanticSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout layoutSaveStateId, UiKitRecyclerView recycler,
      UiKitTextView title, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutSaveStateId = layoutSaveStateId;
    this.recycler = recycler;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setHeaderState(SemanticSearchHeaderState headerState);
}
