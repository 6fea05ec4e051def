/*
 * Abstract binding for the problem-categories screen. It exposes the app bar, back button, titles,
 * scroll container, grid and categories list, plus the current list state that a subclass pushes
 * into the list.
 */
package ru.valvonex.screenproblemcategories.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.ProblemCategoriesListState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ProblemCategoriesScreenLayoutBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final UiKitRecyclerView problemCategoriesList;

  /**
   * Most recent state from setState, which may be null.
   */
  public ProblemCategoriesListState mState;

  public final AppBarLayout appBar;

  public final UiKitGridLayout problemCategoriesGrid;

  public final CoordinatorLayout problemCategoriesRoot;

  public final NestedScrollView problemCategoriesScroll;

  public final UiKitTextView subtitle;

  public final UiKitTextView title;

  /**
   * Views arrive in a fixed parameter order that a subclass must match when casting its mapped
   * views. The assignments below follow a different order, which has no effect because each
   * assignment is independent.
   */
  public ProblemCategoriesScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView backButton,
      UiKitGridLayout problemCategoriesGrid, CoordinatorLayout problemCategoriesRoot,
      UiKitRecyclerView problemCategoriesList, NestedScrollView problemCategoriesScroll,
      UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.problemCategoriesGrid = problemCategoriesGrid;
    this.problemCategoriesRoot = problemCategoriesRoot;
    this.problemCategoriesScroll = problemCategoriesScroll;
    this.subtitle = subtitle;
    this.title = title;
    this.backButton = backButton;
    this.problemCategoriesList = problemCategoriesList;
  }

  /**
   * Implementations store the state and schedule a rebind of the list.
   */
  public abstract void setState(ProblemCategoriesListState state);
}
