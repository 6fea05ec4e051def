/*
 * Declares the view fields and variables of the serial downloads screen layout and leaves the
 * binding logic to a subclass. The constructor receives every view already looked up and stores
 * each one in a final field. The three m fields hold the bound variables, which the subclass's
 * setters assign and its executeBindings reads.
 */
package ru.valvonex.screendownloadscatalogserial.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.DownloadsCatalogSerialState;
import ru.valvonex.models.screen.state.SelectedInfoState;
import ru.valvonex.models.screen.state.TabDeleteModeState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.tabs.UiKitViewPager;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class DownloadsCatalogSerialScreenLayoutBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final UiKitGridLayout appBarInside;

  public final View background;

  public final ConstraintLayout buttonFrame;

  public final UiKitButton deleteButton;

  public final UiKitButton goSerialButton;

  public final CoordinatorLayout layoutSaveStateId;

  public final View shadow;

  public final UiKitTabLayout tabLayout;

  public final UiKitToolbar tb;

  public final UiKitTextView tvTitle;

  public final UiKitViewPager vp;

  /**
   * Null until setSelectedState runs, and a null value leaves the delete button with a null
   * subtitle when bound.
   */
  public SelectedInfoState mSelectedState;

  /**
   * A null value is bound as a null title and a hidden go-to-serial button.
   */
  public DownloadsCatalogSerialState mState;

  /**
   * A null value is bound as delete mode off with zero checked items.
   */
  public TabDeleteModeState mDeleteModeState;

  /**
   * Takes the views in a fixed order, which the subclass fills from its bindings array by slot.
   * Fields are assigned as given, without null checks.
   */
  public DownloadsCatalogSerialScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, UiKitGridLayout appBarInside, View background,
      ConstraintLayout buttonFrame, UiKitButton deleteButton, UiKitButton goSerialButton,
      CoordinatorLayout layoutSaveStateId, View shadow, UiKitTabLayout tabLayout,
      UiKitToolbar tb, UiKitTextView tvTitle, UiKitViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarInside = appBarInside;
    this.background = background;
    this.buttonFrame = buttonFrame;
    this.deleteButton = deleteButton;
    this.goSerialButton = goSerialButton;
    this.layoutSaveStateId = layoutSaveStateId;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.tb = tb;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  public abstract void setSelectedState(SelectedInfoState selectedState);

  public abstract void setState(DownloadsCatalogSerialState state);

  public abstract void setDeleteModeState(TabDeleteModeState deleteModeState);
}
