/*
 * Binds the watch-history title so that two containers show or hide from two variables:
 * showMotivation controls mboundView1 and a REGISTRATION motivation type controls mboundView2.
 * Each setter stores its value, sets its own bit in mDirtyFlags under the lock, notifies the
 * property id and requests a rebind. executeBindings then takes a snapshot of the flags and
 * updates only the views whose bits are set. The constructor's invalidateAll sets bit 0x4, which
 * both masks include, so the first pass updates both containers.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UikitWatchHistoryTitleBindingImpl extends UikitWatchHistoryTitleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the two unnamed containers, and slot 0 is the root, so the named views
        // start at slot 3.
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.reg_button, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public UikitWatchHistoryTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two containers and the three named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UikitWatchHistoryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Kept as a field because executeBindings changes its visibility.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; 0x1 is showMotivation and 0x2 is motivationType.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 9 and 7 match the notifyPropertyChanged ids used by the setters below; any other id
        // returns false.
        if (9 == variableId) {
            // A null value makes the cast-and-unbox to boolean throw NullPointerException.
            setShowMotivation((Boolean) variable);
        } else if (7 == variableId) {
            setMotivationType((ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setMotivationType(@Nullable ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType MotivationType) {
        this.mMotivationType = MotivationType;
        synchronized(this) {
            // Bit 0x2 marks the motivation type as changed, so mboundView2 is updated on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setShowMotivation(boolean ShowMotivation) {
        this.mShowMotivation = ShowMotivation;
        synchronized(this) {
            // Bit 0x1 marks showMotivation as changed, so mboundView1 is updated on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass sets bits that are picked up by the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMotivation = mShowMotivation;
        ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType motivationType = mMotivationType;
        int androidxDatabindingViewDataBindingSafeUnboxMShowMotivationViewVISIBLEViewGONE = 0;
        boolean motivationTypeRegistration = false;
        int motivationTypeRegistrationViewVISIBLEViewGONE = 0;

        // Mask 0x5 is showMotivation (0x1) or invalidate-all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                if (showMotivation) {
                    // Bits 0x40 and 0x20 record which branch was taken and are not read again in
                    // this method.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }

                // read showMotivation ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxMShowMotivationViewVISIBLEViewGONE = ((showMotivation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 is motivationType (0x2) or invalidate-all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // A null type leaves motivationTypeRegistration false, which hides mboundView2.
                if (motivationType != null) {
                    // read motivationType == ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType.REGISTRATION
                    motivationTypeRegistration = (motivationType) == (ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType.REGISTRATION);
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (motivationTypeRegistration) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read motivationType == ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType.REGISTRATION ? View.VISIBLE : View.GONE
                motivationTypeRegistrationViewVISIBLEViewGONE = ((motivationTypeRegistration) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, after only setShowMotivation(true) the flags are 0x1: 0x1 & 0x5 is nonzero,
        // so mboundView1 becomes VISIBLE, while 0x1 & 0x6 is zero, so mboundView2 keeps its
        // current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMShowMotivationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A type other than REGISTRATION gives GONE here.
            this.mboundView2.setVisibility(motivationTypeRegistrationViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits set at construction, until the constructor's invalidateAll replaces the value with
     * 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
