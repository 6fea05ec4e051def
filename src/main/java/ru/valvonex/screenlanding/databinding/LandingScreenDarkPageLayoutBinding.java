/*
 * Holds the views of the dark landing page layout and copies a LandingPageState into them. The
 * constructor finds each view once through mapBindings, keeps it in a field and marks the whole
 * binding invalid. setState stores the new state, raises a dirty bit and asks for a rebind. Each
 * executeBindings pass takes and clears the dirty bits under the instance lock and, if either of
 * the two low bits was set, writes the state's texts and visibility flags onto the views. The
 * fields mState and mDirtyFlags are the state that setState and the binding pass share.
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

public final class LandingScreenDarkPageLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expression to slots 6 to 9 of the bindings array;
     * slots 0 to 5 hold the views found through binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final UiKitButton action;
    public final CropAlignImageView backgroundImage;
    public final UiKitTextView buttonDescription;
    public final RecyclerView collection;
    public final UiKitTextView description;
    public final DiagonalLayout diagonalContainer;
    public final UiKitTextView header;
    public final ImageView headerIcon;
    private final FrameLayout mboundView0;
    private LandingPageState mState;
    public final UiKitTextView subHeader;
    /**
     * Starts with every bit set, so a binding is pending from construction on; invalidateAll in
     * the constructor then narrows it to 0x2. Bit 0x1 means the state changed and bit 0x2 means a
     * full rebind, and executeBindings acts when either is set.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.diagonal_container, 6);
        sViewsWithIds.put(R.id.background_image, 7);
        sViewsWithIds.put(R.id.header_icon, 8);
        sViewsWithIds.put(R.id.collection, 9);
    }

    public LandingScreenDarkPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover indices 0 to 9: for example, the bound header lands in slot 1 and
        // collection, found by R.id.collection, lands in slot 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        action = (UiKitButton) bindings[4];
        // The tags of bound views served only to find them during mapBindings, so they are cleared
        // once each view is held in a field; views found by id keep their tags.
        action.setTag(null);
        backgroundImage = (CropAlignImageView) bindings[7];
        buttonDescription = (UiKitTextView) bindings[5];
        buttonDescription.setTag(null);
        // collection, backgroundImage, diagonalContainer and headerIcon come from the id map, and
        // executeBindings never updates them; they are only exposed as fields.
        collection = (RecyclerView) bindings[9];
        description = (UiKitTextView) bindings[3];
        description.setTag(null);
        diagonalContainer = (DiagonalLayout) bindings[6];
        header = (UiKitTextView) bindings[1];
        header.setTag(null);
        headerIcon = (ImageView) bindings[8];
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        subHeader = (UiKitTextView) bindings[2];
        subHeader.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so the views show the initial state even if it is still null.
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Assigning here instead of OR-ing drops a pending 0x1 bit, which does no harm because
            // 0x2 alone still passes the 0x3 test in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public final void setState(LandingPageState state) {
        // The state is assigned before the dirty bit is set and the rebind requested, so the pass
        // that sees the bit reads the new state.
        mState = state;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a setState that arrives after the clear
        // sets the bit again and gets a pass of its own instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showAccentButton = false;
        java.lang.String accentButtonText = null;
        int viewVISIBLEViewGONEShowInfo1 = 0;
        boolean isSubHeaderVisible = false;
        java.lang.String description = null;
        java.lang.String header = null;
        // With a null state every string stays null and every flag false, so action,
        // buttonDescription and subHeader become GONE and the texts are set to null.
        LandingPageState state = mState;
        boolean showInfo = false;
        java.lang.String subHeader = null;
        java.lang.String info = null;
        int viewVISIBLEViewGONEShowAccentButton = 0;
        int viewVISIBLEViewGONEIsSubHeaderVisible = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                showAccentButton = state.showAccentButton;
                accentButtonText = state.accentButtonText;
                showInfo = state.showInfo;
                description = state.description;
                header = state.header;
                subHeader = state.subHeader;
                info = state.info;
                isSubHeaderVisible = state.isSubHeaderVisible;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showAccentButton) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (showInfo) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSubHeaderVisible) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            // Example: showAccentButton true and showInfo false give action VISIBLE and
            // buttonDescription GONE; GONE also takes the view out of the layout, which INVISIBLE
            // would not.
            viewVISIBLEViewGONEShowAccentButton = ((showAccentButton) ? View.VISIBLE: View.GONE);
            viewVISIBLEViewGONEShowInfo1 = ((showInfo) ? View.VISIBLE: View.GONE);
            viewVISIBLEViewGONEIsSubHeaderVisible = ((isSubHeaderVisible) ? View.VISIBLE: View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.action.setVisibility(viewVISIBLEViewGONEShowAccentButton);
            this.action.setTitle(accentButtonText);
            // buttonDescription shows the state's info text, not its description; description goes
            // to the view named description.
            TextViewBindingAdapter.setText(this.buttonDescription, info);
            this.buttonDescription.setVisibility(viewVISIBLEViewGONEShowInfo1);
            TextViewBindingAdapter.setText(this.description, description);
            TextViewBindingAdapter.setText(this.header, header);
            TextViewBindingAdapter.setText(this.subHeader, subHeader);
            this.subHeader.setVisibility(viewVISIBLEViewGONEIsSubHeaderVisible);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
