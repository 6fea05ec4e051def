/*
 * Turns two variables into the visibility of two containers: mboundView1 is shown only while
 * showMotivation is true, and mboundView2 only while motivationType is REGISTRATION. Each setter
 * stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings later copies and clears the bits under the lock and updates only the views whose
 * inputs changed. The constructor maps six view slots, tags the root and invalidates everything,
 * so the first pass sets both visibilities.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class UikitWatchLaterTitleBindingImpl extends UikitWatchLaterTitleBinding {

    /**
     * Lists the views that carry no binding expression, in slots 3 to 5 after the root and the two
     * bound containers in slots 0 to 2, which is why mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ask_for_rate, 3);
        sViewsWithIds.put(R.id.watch_later_counter, 4);
        sViewsWithIds.put(R.id.reg_button, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final RelativeLayout mboundView2;

    public UikitWatchLaterTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UikitWatchLaterTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button, counter and rate text in that order, so they are read
        // from slots 5, 4 and 3.
        super(bindingComponent, root, 0, (UiKitButton) bindings[5]
            , (UiKitTextView) bindings[4]
            , (UiKitTextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the catch-all bit. Both masks used in executeBindings, 0x5 and
                // 0x6, include it, so after invalidateAll both visibilities are recomputed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 7 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable was not taken.
        if (9 == variableId) {
            // The value must be a non-null Boolean, because unboxing null throws
            // NullPointerException.
            setShowMotivation((boolean) variable);
        }
        else if (7 == variableId) {
            setMotivationType((MotivationType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setShowMotivation(boolean ShowMotivation) {
        this.mShowMotivation = ShowMotivation;
        synchronized(this) {
            // Sets bit 0 only, so the next pass recomputes mboundView1 and leaves mboundView2
            // alone unless it is dirty too.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setMotivationType(@Nullable MotivationType MotivationType) {
        this.mMotivationType = MotivationType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass sets its
        // bit for a later pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMotivation = mShowMotivation;
        MotivationType motivationType = mMotivationType;

        int showMotivationVisibilityViewGONEViewVISIBLE = 0;
        boolean motivationTypejavaLangObjectMotivationTypeREGISTRATION = false;
        int motivationTypejavaLangObjectMotivationTypeREGISTRATIONViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                if (showMotivation) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

        // Example: after setShowMotivation(false) the dirty value is 0x1. Since 0x1 & 0x5 is
        // non-zero, mboundView1 gets GONE, while 0x1 & 0x6 is zero, so mboundView2 is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

                // read showMotivation ? View.VISIBLE : View.GONE
                showMotivationVisibilityViewGONEViewVISIBLE = ((showMotivation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read motivationType == MotivationType.REGISTRATION

                motivationTypejavaLangObjectMotivationTypeREGISTRATION = (motivationType) == (MotivationType.REGISTRATION);
            if((dirtyFlags & 0x6L) != 0) {
                if(motivationTypejavaLangObjectMotivationTypeREGISTRATION) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read motivationType == MotivationType.REGISTRATION ? View.VISIBLE : View.GONE
                motivationTypejavaLangObjectMotivationTypeREGISTRATIONViewVISIBLEViewGONE = ((motivationTypejavaLangObjectMotivationTypeREGISTRATION) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(showMotivationVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(motivationTypejavaLangObjectMotivationTypeREGISTRATIONViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMotivation
        flag 1 (0x2L): motivationType
        flag 2 (0x4L): null
        flag 3 (0x8L): motivationType == MotivationType.REGISTRATION ? View.VISIBLE : View.GONE
        flag 4 (0x10L): motivationType == MotivationType.REGISTRATION ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showMotivation ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showMotivation ? View.VISIBLE : View.GONE
    flag mapping end*/
}
