/*
 * Binds a LandingPageState onto a landing page laid out under a FrameLayout root: header,
 * subheader, description, an accent button and the button's description text. setState stores the
 * state, sets dirty bit 0x1 and asks for a rebind, and invalidateAll does the same with bit 0x2.
 * executeBindings later copies and clears those bits under the object lock, reads the state's
 * fields and pushes text and visibility onto the views. Three booleans in the state each choose
 * VISIBLE or GONE for one view. The diagonal container, background image, header icon and
 * collection list are only looked up and exposed; the bindings never write to them.
 */
package ru.valvonex.screenlanding.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.screensimpl.screenlanding.states.LandingPageState;
import ru.valvonex.screenlanding.R;
import ru.valvonex.tools.view.CropAlignImageView;
import ru.valvonex.tools.view.diagonallayout.DiagonalLayout;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public final class LandingScreenLightPageLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that are found by resource id rather than by binding tag go into slots 6 to 9 of the
    // bindings array, and the bound views take slots 0 to 5.
    sViewsWithIds.put(R.id.diagonal_container, 6);
    sViewsWithIds.put(R.id.background_image, 7);
    sViewsWithIds.put(R.id.header_icon, 8);
    sViewsWithIds.put(R.id.collection, 9);
  }
  // views
  public final UiKitButton action;
  public final CropAlignImageView backgroundImage;
  public final UiKitTextView buttonDescription;
  public final RecyclerView collection;
  public final UiKitTextView description;
  public final DiagonalLayout diagonalContainer;
  public final UiKitTextView header;
  public final ImageView headerIcon;
  private final FrameLayout mboundView0;
  public final UiKitTextView subHeader;
  // variables
  private LandingPageState mState;

  public LandingScreenLightPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array has ten slots: 0 is the root, 1 to 5 are the bound text and button views, and 6 to
    // 9 are the id-only views from sViewsWithIds; the indexes below must match this layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.action = (UiKitButton) bindings[4];
    // Each bound view's tag is needed only while mapBindings finds it, so it is cleared here; the
    // id-only views are left as they are.
    this.action.setTag(null);
    this.backgroundImage = (CropAlignImageView) bindings[7];
    this.buttonDescription = (UiKitTextView) bindings[5];
    this.buttonDescription.setTag(null);
    this.collection = (RecyclerView) bindings[9];
    this.description = (UiKitTextView) bindings[3];
    this.description.setTag(null);
    this.diagonalContainer = (DiagonalLayout) bindings[6];
    this.header = (UiKitTextView) bindings[1];
    this.header.setTag(null);
    this.headerIcon = (ImageView) bindings[8];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subHeader = (UiKitTextView) bindings[2];
    this.subHeader.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: bit 0x2 alone passes the 0x3 mask in executeBindings, and
        // it also replaces the all-ones start value of mDirtyFlags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The field is written before the lock is taken, and the dirty bit set under the lock is what
   * makes the next executeBindings read the new state.
   */
  public void setState(LandingPageState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing in one locked step means a setState that arrives during a bind sets
        // its bit again and gets another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean stateShowAccentButton = false;
    java.lang.String stateAccentButtonText = null;
    int stateHeaderVisibility = 0;
    boolean stateShowInfo = false;
    ru.valvonex.client.screensimpl.screenlanding.states.LandingPageState state = mState;
    java.lang.String stateDescription = null;
    java.lang.String stateHeader = null;
    int stateSubHeaderVisible = 0;
    java.lang.String stateSubHeader = null;
    java.lang.String stateInfo = null;
    boolean stateIsSubHeaderVisible = false;
    int stateActionVisibility = 0;

    // Mask 0x3 covers both a new state (0x1) and a full invalidate (0x2); either one rereads every
    // field.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null state every local keeps its default, null strings and false flags, so all
        // three toggled views end up GONE and all of the text is cleared.
        if (state != null) {
            // read state.showAccentButton
            stateShowAccentButton = state.showAccentButton;
            // read state.accentButtonText
            stateAccentButtonText = state.accentButtonText;
            // read state.showInfo
            stateShowInfo = state.showInfo;
            // read state.description
            stateDescription = state.description;
            // read state.header
            stateHeader = state.header;
            // read state.subHeader
            stateSubHeader = state.subHeader;
            // read state.info
            stateInfo = state.info;
            // read state.isSubHeaderVisible
            stateIsSubHeaderVisible = state.isSubHeaderVisible;
        }
        // Records in the local copy which side of each show/hide choice was taken, using the bit
        // pairs from the flag mapping; the views themselves are set only from the computed
        // visibility values.
        if ((dirtyFlags & 0x3L) != 0) {
            if(stateShowAccentButton) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(stateShowInfo) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(stateIsSubHeaderVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read (state.showInfo) ? (0) : (android.view.View.GONE)
        stateHeaderVisibility = ((stateShowInfo) ? (0) : (android.view.View.GONE));
        // read (state.isSubHeaderVisible) ? (0) : (android.view.View.GONE)
        stateSubHeaderVisible = ((stateIsSubHeaderVisible) ? (0) : (android.view.View.GONE));
        // read (state.showAccentButton) ? (0) : (android.view.View.GONE)
        stateActionVisibility = ((stateShowAccentButton) ? (0) : (android.view.View.GONE));

    }
    // Example: showInfo true and isSubHeaderVisible false give buttonDescription visibility 0
    // (VISIBLE) and subHeader View.GONE, and subHeader still receives its text while hidden.
    if ((dirtyFlags & 0x3L) != 0) {

        this.action.setVisibility(stateActionVisibility);
        this.action.setTitle(stateAccentButtonText);
        TextViewBindingAdapter.setText(this.buttonDescription, stateInfo);
        // buttonDescription shows or hides according to showInfo, through the local named
        // stateHeaderVisibility; header has no visibility binding of its own.
        this.buttonDescription.setVisibility(stateHeaderVisibility);
        TextViewBindingAdapter.setText(this.description, stateDescription);
        TextViewBindingAdapter.setText(this.header, stateHeader);
        TextViewBindingAdapter.setText(this.subHeader, stateSubHeader);
        this.subHeader.setVisibility(stateSubHeaderVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): (state.showInfo) ? (0) : (android.view.View.GONE)
        flag 3 (0x8L): (state.showInfo) ? (0) : (android.view.View.GONE)
        flag 4 (0x10L): (state.isSubHeaderVisible) ? (0) : (android.view.View.GONE)
        flag 5 (0x20L): (state.isSubHeaderVisible) ? (0) : (android.view.View.GONE)
        flag 6 (0x40L): (state.showAccentButton) ? (0) : (android.view.View.GONE)
        flag 7 (0x80L): (state.showAccentButton) ? (0) : (android.view.View.GONE)
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the state id is accepted; any other id returns false, and a value of another type under
    // that id makes the cast throw.
    boolean variableSet = true;
    if (ru.valvonex.screenlanding.BR.state == variableId) {
      setState((LandingPageState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
