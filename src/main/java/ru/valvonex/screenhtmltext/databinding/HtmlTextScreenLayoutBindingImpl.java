/*
 * Pushes a screen title state and an HTML text state into the screen's views, recomputing only the
 * parts whose input changed. Setters store their state, set bit 0x1 (title) or 0x2 (text) under
 * the lock and request a rebind. invalidateAll sets 0x4, which both masks 0x5 and 0x6 include and
 * which alone applies the app bar margin. executeBindings snapshots and clears the bits, reads the
 * states with null giving null texts, then updates the text views, the toolbar title and the title
 * visibility.
 */
package ru.valvonex.screenhtmltext.databinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.HtmlTextScreenTitleState;
import ru.valvonex.models.screen.state.HtmlTextState;
import ru.valvonex.screenhtmltext.R;

public class HtmlTextScreenLayoutBindingImpl extends HtmlTextScreenLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 6 and 7 have ids but no binding tags. The eight-slot array also holds the header text
    // view in slot 2, which the base class has no field for.
    sViewsWithIds.put(R.id.stub_2, 6);
    sViewsWithIds.put(R.id.behavior_layout, 7);
  }

  public long mDirtyFlags = -1L;

  /**
   * Slot-2 text view with no field in the base class. It shows the same screen title as the
   * toolbar.
   */
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView2;

  public HtmlTextScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HtmlTextScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (ru.valvonex.uikit.UiKitHtmlTextView) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (ru.valvonex.uikit.UiKitStub) bindings[6]
        , (ru.valvonex.uikit.UiKitTextView) bindings[3]
        , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[5]
        );
    this.appBar.setTag(null);
    this.description.setTag(null);
    this.layoutSaveStateId.setTag(null);
    this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
    // Unlike the other views, its tag is set to the literal "header" instead of cleared, so it
    // keeps a non-null tag after mapping.
    this.mboundView2.setTag("header");
    this.title.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both masks, so this single assignment schedules every block.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setScreenTitleState(@Nullable HtmlTextScreenTitleState ScreenTitleState) {
    this.mScreenTitleState = ScreenTitleState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  @Override
  public final void setTextState(@Nullable HtmlTextState TextState) {
    this.mTextState = TextState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock keeps setter calls made during this pass pending for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String textStateDescription = null;
    int textStateTitleEmptyViewGONEViewVISIBLE = 0;
    java.lang.String screenTitleStateScreenTitle = null;
    boolean textStateTitleEmpty = false;
    java.lang.String textStateTitle = null;
    ru.valvonex.models.screen.state.HtmlTextScreenTitleState screenTitleState = mScreenTitleState;
    ru.valvonex.models.screen.state.HtmlTextState textState = mTextState;

    // A null title state leaves the screen title null, and that null is passed to both the header
    // text and the toolbar title.
    if ((dirtyFlags & 0x5L) != 0) {
                if (screenTitleState != null) {
                  // read screenTitleState.screenTitle
                  screenTitleStateScreenTitle = screenTitleState.screenTitle;
                }
    }
    // Only a null title hides the title view; an empty string keeps it VISIBLE. Example: a null
    // textState gives a null description and title, so the title view is GONE and both texts are
    // set to null.
    if ((dirtyFlags & 0x6L) != 0) {
                if (textState != null) {
                  // read textState.description
                  textStateDescription = textState.description;
                  // read textState.title
                  textStateTitle = textState.title;
                }

                // read textState.title == null
                textStateTitleEmpty = (textStateTitle) == (null);
        if((dirtyFlags & 0x6L) != 0) {
          if(textStateTitleEmpty) {
                dirtyFlags |= 0x10L;
            }
          else {
                dirtyFlags |= 0x8L;
            }
        }
                if(textStateTitleEmpty) {
                    textStateTitleEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    textStateTitleEmptyViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
    }
    // Applied only on full invalidation. Later state changes leave the app bar margin as set by
    // the first pass.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindings.addStatusBarTopMarginWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167849));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, textStateDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, textStateTitle);
      this.title.setVisibility(textStateTitleEmptyViewGONEViewVISIBLE);
    }
    // The header text and toolbar title come from one value, so they always match.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, screenTitleStateScreenTitle);
      this.toolbar.setTitle(screenTitleStateScreenTitle);
    }
  }

    /**
     * Returning false reports the id as not accepted. The states go through setScreenTitleState
     * and setTextState.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
