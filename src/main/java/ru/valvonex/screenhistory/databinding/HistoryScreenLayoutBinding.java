/*
 * Declares the typed view handles and state setters for the history screen layout. Each laid-out
 * view gets one final field, assigned once in the constructor, and there are two nullable state
 * references. The concrete subclass implements the setters. Each setter stores its state and
 * schedules a rebind that pushes the state into these views.
 */
package ru.valvonex.screenhistory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.DeleteModeState;
import ru.valvonex.models.screen.state.UserlistMotivationState;
import ru.valvonex.tools.view.CheckVisibleItemsCoordinatorLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class HistoryScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitControlWrapper aboutHistory;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitGridLayout behaviorLayout;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final CheckVisibleItemsCoordinatorLayout coordinatorLayout;

  @NonNull
  public final UiKitButton deleteButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final UiKitButton loginButton;

  @NonNull
  public final LinearLayout motivationBlock;

  @NonNull
  public final UiKitTextView motivationText;

  @NonNull
  public final UiKitRecyclerView recycler;

  @NonNull
  public final UiKitToolbar toolbar;

  /**
   * Last state passed to setUserlistMotivationState. The binding pass reads it to fill the
   * motivation text and to set the visibility of the login button and motivation block. It is null
   * until set.
   */
  public UserlistMotivationState mUserlistMotivationState;

  /**
   * Last state passed to setDeleteModeState. It drives the delete button title, the button frame,
   * the toolbar right button and the recycler's bottom padding. It is null until set.
   */
  public DeleteModeState mDeleteModeState;
  public final UiKitTextView titleView;

  /**
   * Only stores views already resolved from the inflated hierarchy. titleView sits between
   * emptyLayout and loginButton in the parameter order. Callers must pass views in exactly this
   * order, or the fields get the wrong widgets.
   */
  public HistoryScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    UiKitControlWrapper aboutHistory, AppBarLayout appBar,
                                    UiKitGridLayout behaviorLayout, FrameLayout buttonFrame,
                                    CheckVisibleItemsCoordinatorLayout coordinatorLayout,
                                    UiKitButton deleteButton, LinearLayout emptyLayout,
                                    UiKitTextView titleView, UiKitButton loginButton,
                                    LinearLayout motivationBlock, UiKitTextView motivationText,
                                    UiKitRecyclerView recycler, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.aboutHistory = aboutHistory;
    this.appBar = appBar;
    this.behaviorLayout = behaviorLayout;
    this.buttonFrame = buttonFrame;
    this.coordinatorLayout = coordinatorLayout;
    this.deleteButton = deleteButton;
    this.emptyLayout = emptyLayout;
    this.loginButton = loginButton;
    this.motivationBlock = motivationBlock;
    this.motivationText = motivationText;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, which the binding pass turns into no motivation text and a hidden login button
   * and motivation block.
   */
  public abstract void setUserlistMotivationState(@Nullable UserlistMotivationState userlistMotivationState);

  public abstract void setDeleteModeState(@Nullable DeleteModeState deleteModeState);
}
