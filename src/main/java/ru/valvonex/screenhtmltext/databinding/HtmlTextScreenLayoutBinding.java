/*
 * Declares typed handles for the HTML text screen views and the two state setters a subclass
 * implements. The setters push a screen title and a title/description pair into the views. The
 * views are stored once in final fields, and the states stay null until replaced through the
 * setters.
 */
package ru.valvonex.screenhtmltext.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.HtmlTextScreenTitleState;
import ru.valvonex.models.screen.state.HtmlTextState;
import ru.valvonex.uikit.UiKitHtmlTextView;
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class HtmlTextScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UiKitHtmlTextView description;

  @NonNull
  public final CoordinatorLayout layoutSaveStateId;

  @NonNull
  public final UiKitStub stub;

  @NonNull
  public final UiKitTextView title;

  @NonNull
  public final UiKitToolbar toolbar;

  /**
   * Holds the title that the binding pass shows both in the toolbar and in the header text view.
   * It is null until set.
   */
  public HtmlTextScreenTitleState mScreenTitleState;

  public HtmlTextState mTextState;
  public final NestedScrollView appBarNested;

  /**
   * appBarNested is the second parameter but is assigned first. The order of the arguments, not of
   * the assignments, decides which view lands in which field.
   */
  public HtmlTextScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar, NestedScrollView appBarNested,
                                     UiKitHtmlTextView description, CoordinatorLayout layoutSaveStateId,
                                     UiKitStub stub, UiKitTextView title, UiKitToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarNested = appBarNested;
    this.appBar = appBar;
    this.description = description;
    this.layoutSaveStateId = layoutSaveStateId;
    this.stub = stub;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setScreenTitleState(@Nullable HtmlTextScreenTitleState screenTitleState);

  public abstract void setTextState(@Nullable HtmlTextState textState);
}
