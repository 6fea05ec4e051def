/*
 * Declares the view references and bindable variables of the downloads catalog screen, leaving the
 * variable setters to DownloadsCatalogScreenLayoutBindingImpl, which the mapper builds for the
 * screen's tag. The four m-prefixed fields hold the last state objects handed to the setters, and
 * the subclass reads them when it rebinds. The final view fields are assigned once in the
 * constructor from views found in the inflated layout.
 */
package ru.valvonex.screendownloadscatalog.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.DeleteModeState;
import ru.valvonex.models.screen.state.DownloadsCatalogState;
import ru.valvonex.models.screen.state.RemoveAllButtonState;
import ru.valvonex.models.screen.state.SelectedInfoState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class DownloadsCatalogScreenLayoutBinding extends ViewDataBinding {

  @Bindable public DeleteModeState mDeleteModeState;

  @Bindable public RemoveAllButtonState mRemoveAllButtonState;

  @Bindable public SelectedInfoState mSelectedState;

  @Bindable public DownloadsCatalogState mState;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitGridLayout behaviorLayout;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final UiKitButton deleteAllButton;

  @NonNull
  public final UiKitButton deleteButton;

  @NonNull
  public final UiKitButton goFindDownloadsButton;

  @NonNull
  public final CoordinatorLayout layoutSaveStateId;

  @NonNull
  public final UiKitRecyclerView recycler;

  @NonNull
  public final View shadow;

  @NonNull
  public final UiKitToolbar tb;

  public final Guideline guideline10;

  public final UiKitTextView title;

  public DownloadsCatalogScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, UiKitGridLayout behaviorLayout,
      FrameLayout buttonFrame, UiKitButton deleteAllButton, UiKitButton deleteButton,
      UiKitButton goFindDownloadsButton, CoordinatorLayout layoutSaveStateId, Guideline guideline10,
      UiKitRecyclerView recycler, View shadow, UiKitToolbar tb, UiKitTextView title) {
    // The parameter order differs from the field order: guideline10 sits between layoutSaveStateId
    // and recycler, so the subclass's casts must follow this parameter list, not the declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline10 = guideline10;
    this.title = title;
    this.appBar = appBar;
    this.behaviorLayout = behaviorLayout;
    this.buttonFrame = buttonFrame;
    this.deleteAllButton = deleteAllButton;
    this.deleteButton = deleteButton;
    this.goFindDownloadsButton = goFindDownloadsButton;
    this.layoutSaveStateId = layoutSaveStateId;
    this.recycler = recycler;
    this.shadow = shadow;
    this.tb = tb;
  }

  /**
   * Each setter accepts null; the subclass then falls back to default values when it rebinds.
   */
  public abstract void setDeleteModeState(@Nullable DeleteModeState deleteModeState);

  public abstract void setRemoveAllButtonState(@Nullable RemoveAllButtonState removeAllButtonState);

  public abstract void setSelectedState(@Nullable SelectedInfoState selectedState);

  public abstract void setState(@Nullable DownloadsCatalogState state);
}
