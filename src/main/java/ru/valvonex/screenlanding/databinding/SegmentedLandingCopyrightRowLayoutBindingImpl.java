package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.R;

import ru.valvonex.screenlanding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class SegmentedLandingCopyrightRowLayoutBindingImpl extends SegmentedLandingCopyrightRowLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Every bit is set at construction, so bindings count as pending until the first
     * executeBindings clears them.
     */
    public long mDirtyFlags = -1L;

    public final UiKitTextView mboundView3;

    static {
        sViewsWithIds.put(R.id.copyright_back_to_top, 4);
    }

    @SuppressWarnings("RedundantSuppression")
    public SegmentedLandingCopyrightRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 4 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SegmentedLandingCopyrightRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as back-to-top 4, certificate 2, login 1 and container 0; a cast fails
        // at construction if the layout puts another view type at a slot.
        super(bindingComponent, root, 0
                , (UiKitButton) bindings[4]
                , (UiKitButton) bindings[2]
                , (UiKitButton) bindings[1]
                , (RelativeLayout) bindings[0]);
        this.copyrightCertificate.setTag(null);
        this.copyrightLogin.setTag(null);
        this.mboundView3 = (UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rowContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setState(SegmentedLandingCopyrightBlockState state) {
        // The state reference is assigned outside the lock; only the dirty bit is guarded.
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot then clear, so a later setState sets a new bit and schedules another pass
            // instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int stateShowAuthLinkVISIBLEGONE = 0;
        String stateCopyright = null;
        boolean stateShowAuthLink = false;
        String stateAuthLinkTitle = null;
        String stateCertLinkTitle = null;
        int stateShowCertLinkVISIBLEGONE = 0;
        boolean stateShowCertLink = false;
        SegmentedLandingCopyrightBlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {


            if (state != null) {
                // read state.copyright
                stateCopyright = state.copyright;
                // read state.showCertLink
                stateShowCertLink = state.showCertLink;
                // read state.certLinkTitle
                stateCertLinkTitle = state.certLinkTitle;
                // read state.authLinkTitle
                stateAuthLinkTitle = state.authLinkTitle;
                // read state.showAuthLink
                stateShowAuthLink = state.showAuthLink;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if(stateShowCertLink) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(stateShowAuthLink) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read stateShowCertLink ? View.VISIBLE : View.GONE
            stateShowCertLinkVISIBLEGONE = ((stateShowCertLink) ? (View.VISIBLE) : (View.GONE));
            // read stateShowAuthLink ? View.VISIBLE : View.GONE
            stateShowAuthLinkVISIBLEGONE = ((stateShowAuthLink) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each button's visibility follows its flag, VISIBLE when true and GONE when false,
            // while its title is set regardless, so a hidden button still holds the latest title.
            this.copyrightCertificate.setVisibility(stateShowCertLinkVISIBLEGONE);
            this.copyrightCertificate.setTitle(stateCertLinkTitle);
            this.copyrightLogin.setVisibility(stateShowAuthLinkVISIBLEGONE);
            this.copyrightLogin.setTitle(stateAuthLinkTitle);
            TextViewBindingAdapter.setText(this.mboundView3, stateCopyright);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.state; any other id returns false without changing anything.
        if (BR.state == variableId) {
            setState((SegmentedLandingCopyrightBlockState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
