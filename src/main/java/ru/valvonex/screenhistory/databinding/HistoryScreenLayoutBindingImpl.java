/*
 * Binds the history screen state to its views. A bit mask tracks which inputs changed, so only the
 * affected views are recomputed. Each typed setter stores its state, sets its bit under the
 * instance lock (0x1 motivation, 0x2 delete mode) and requests a rebind. invalidateAll sets 0x4,
 * which falls inside both masks 0x5 and 0x6 and so covers every block. executeBindings snapshots
 * and clears the mask, derives display values from the two states with null treated as defaults,
 * then writes those values to the views.
 */
package ru.valvonex.screenhistory.databinding;

import ru.valvonex.client.screens.bindingutils.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.DeleteModeState;
import ru.valvonex.models.screen.state.UserlistMotivationState;
import ru.valvonex.screenhistory.R;

public class HistoryScreenLayoutBindingImpl extends HistoryScreenLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression, mapped to their slot in the 13-entry array
   * that mapBindings fills. Slots 0 to 8 are located through binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_view, 9);
    sViewsWithIds.put(R.id.about_history, 10);
    sViewsWithIds.put(R.id.empty_layout, 11);
    sViewsWithIds.put(R.id.behavior_layout, 12);
  }

  /**
   * Starts as all ones, so the binding counts as pending before construction finishes. The
   * constructor's invalidateAll then replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  public HistoryScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns the views indexed by slot. The private constructor
    // casts them into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private HistoryScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.UiKitControlWrapper) bindings[10]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[7]
        , (ru.valvonex.tools.view.CheckVisibleItemsCoordinatorLayout) bindings[0]
        , (ru.valvonex.uikit.UiKitButton) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (ru.valvonex.uikit.UiKitTextView) bindings[9]
        , (ru.valvonex.uikit.UiKitButton) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (ru.valvonex.uikit.UiKitTextView) bindings[3]
        , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[6]
        , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[5]
        );
    // These views were located through their binding tags. Clearing the tags after mapping leaves
    // each view's tag free.
    this.appBar.setTag(null);
    this.buttonFrame.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.deleteButton.setTag(null);
    this.loginButton.setTag(null);
    this.motivationBlock.setTag(null);
    this.motivationText.setTag(null);
    this.recycler.setTag(null);
    this.toolbar.setTag(null);
    // Attaches this binding to the root view so the binding can later be looked up from it.
    setRootTag(root);
    // Forces the first pass to cover every block, including the app bar margin, which runs only on
    // 0x4.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment loses no pending update, because 0x4 alone passes both the 0x5 and 0x6
        // masks.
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
  public final void setUserlistMotivationState(@Nullable UserlistMotivationState UserlistMotivationState) {
    this.mUserlistMotivationState = UserlistMotivationState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners before scheduling the rebind. The views change only in the later
    // binding pass.
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  @Override
  public final void setDeleteModeState(@Nullable DeleteModeState DeleteModeState) {
    this.mDeleteModeState = DeleteModeState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding tracks no observable fields (zero local fields go to the
    // superclass). Only the setters trigger rebinds.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. A setter called while views are being updated then sets
      // a fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userlistMotivationStateMotivationText = null;
    ru.valvonex.models.screen.state.UserlistMotivationState userlistMotivationState = mUserlistMotivationState;
    float recyclerAndroidDimenRes = 0f;
    java.lang.String deleteModeStateToolbarRightButtonText = null;
    boolean deleteModeStateIsEnabled = false;
    boolean userlistMotivationStateIsRegistrationVisible = false;
    ru.valvonex.models.screen.state.DeleteModeState deleteModeState = mDeleteModeState;
    int[] deleteModeStateCheckedPositions = null;
    int deleteModeStateCheckedPositionsLength = 0;
    java.lang.String deleteModeStateDeleteButtonTitle = null;
    boolean deleteModeStateHasCheckedPositions = false;
    int buttonFrameVisibility = 0;
    android.graphics.drawable.Drawable deleteModeStateToolbarRightButtonIconSrc = null;
    int userlistMotivationStateIsRegistrationVisibleViewVISIBLEViewGONE = 0;

    // Runs on a motivation change or on full invalidation. With a null state the text stays null
    // and registration stays false, so the login button and motivation block become GONE.
    if ((dirtyFlags & 0x5L) != 0) {
                if (userlistMotivationState != null) {
                  // read userlistMotivationState.motivationText
                  userlistMotivationStateMotivationText = userlistMotivationState.motivationText;
                  // read userlistMotivationState.isRegistrationVisible
                  userlistMotivationStateIsRegistrationVisible = userlistMotivationState.isRegistrationVisible;
                }
        if((dirtyFlags & 0x5L) != 0) {
          if(userlistMotivationStateIsRegistrationVisible) {
                dirtyFlags |= 0x10L;
            }
          else {
                dirtyFlags |= 0x8L;
            }
        }
                if(userlistMotivationStateIsRegistrationVisible) {
                    userlistMotivationStateIsRegistrationVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    userlistMotivationStateIsRegistrationVisibleViewVISIBLEViewGONE = android.view.View.GONE;
                }
    }
    // Runs on a delete-mode change or on full invalidation. A null state gives isEnabled false and
    // no checked positions. That selects the other toolbar icon and text, hides the button frame
    // and formats the button title with 0.
    if ((dirtyFlags & 0x6L) != 0) {
                if (deleteModeState != null) {
                  // read deleteModeState.isEnabled
                  deleteModeStateIsEnabled = deleteModeState.isEnabled;
                  // read deleteModeState.checkedPositions
                  deleteModeStateCheckedPositions = deleteModeState.checkedPositions;
                }
        if((dirtyFlags & 0x6L) != 0) {
          if(deleteModeStateIsEnabled) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x40L;
            }
          else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x20L;
            }
        }

                // right button icon and text depend on deleteModeState.isEnabled
                deleteModeStateToolbarRightButtonIconSrc = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), deleteModeStateIsEnabled ? 2131232106 : 2131232124);
                deleteModeStateToolbarRightButtonText = toolbar.getResources().getString(deleteModeStateIsEnabled ? 2131954843 : 2131954846);

                // read deleteModeState.checkedPositions.length
                if (deleteModeStateCheckedPositions != null) {
                  deleteModeStateCheckedPositionsLength = deleteModeStateCheckedPositions.length;
                }
                // Example: checkedPositions {3, 7} gives length 2, so hasCheckedPositions is true.
                // The button frame becomes VISIBLE, the recycler takes the first padding dimension
                // and the title is formatted with 2. A null or empty array gives 0 and the
                // opposite choices.
                if (deleteModeStateCheckedPositionsLength > 0) {
                  deleteModeStateHasCheckedPositions = true;
                }
              // Only the count reaches the format, so the title reflects how many items are
              // checked, not which ones.
              java.lang.String deleteModeStateDeleteButtonTitleFormat = deleteButton.getResources().getString(2131954845);
              // delete button title is formatted with the number of checked positions
              deleteModeStateDeleteButtonTitle = java.lang.String.format(deleteModeStateDeleteButtonTitleFormat, deleteModeStateCheckedPositionsLength);
        if((dirtyFlags & 0x6L) != 0) {
          if(deleteModeStateHasCheckedPositions) {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x400L;
            }
          else {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x200L;
            }
        }
                // bottom padding of the recycler depends on whether anything is checked
                recyclerAndroidDimenRes = recycler.getResources().getDimension(deleteModeStateHasCheckedPositions ? 2131167919 : 2131167920);

                if(deleteModeStateHasCheckedPositions) {
                    buttonFrameVisibility = android.view.View.VISIBLE;
                } else {
                    buttonFrameVisibility = android.view.View.GONE;
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Applied only when 0x4 is set, which happens through invalidateAll. The state setters never
      // reapply it.
      ViewBindings.addStatusBarTopMarginWithExtra(this.appBar, this.appBar.getResources().getDimension(2131167849));
    }
    // All these values come from one flag snapshot and one state reference. The frame, button
    // title, padding and toolbar therefore always describe the same delete-mode state.
    if ((dirtyFlags & 0x6L) != 0) {
      this.buttonFrame.setVisibility(buttonFrameVisibility);
      this.deleteButton.setTitle(deleteModeStateDeleteButtonTitle);
      ru.valvonex.client.screens.bindingutils.SpacingBindingAdapter.setPaddingBottom(this.recycler, recyclerAndroidDimenRes);

      this.toolbar.setRightButtonIconSrc(deleteModeStateToolbarRightButtonIconSrc);
      this.toolbar.setRightButtonText(deleteModeStateToolbarRightButtonText);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The login button and motivation block share one visibility value, so they always show or
      // hide together.
      this.loginButton.setVisibility(userlistMotivationStateIsRegistrationVisibleViewVISIBLEViewGONE);
      this.motivationBlock.setVisibility(userlistMotivationStateIsRegistrationVisibleViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.motivationText, userlistMotivationStateMotivationText);
    }
  }

    /**
     * Returning false reports the id as not accepted, so callers must use
     * setUserlistMotivationState and setDeleteModeState.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
