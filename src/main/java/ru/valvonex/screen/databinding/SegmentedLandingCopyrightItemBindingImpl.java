package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState;
import ru.valvonex.uikit.UiKitTextView;

public class SegmentedLandingCopyrightItemBindingImpl extends SegmentedLandingCopyrightItemBinding  {

    /**
     * Shown only when showCertLink is true.
     */
    public final FrameLayout mboundView1;
    /**
     * Shown only when showCertLink is false, so after each pass exactly one of it and mboundView1
     * is visible.
     */
    public final android.widget.Space mboundView3;
    public final UiKitTextView mboundView4;
    public long mDirtyFlags = -1L;

    public SegmentedLandingCopyrightItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private SegmentedLandingCopyrightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            );
        this.certificate.setTag(null);
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setState(@Nullable SegmentedLandingCopyrightBlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the state variable
        notifyPropertyChanged(62);
        requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 62 selects the state variable; a value of another type passed under it throws
        // ClassCastException from the cast.
        if (62 == variableId) {
            setState((SegmentedLandingCopyrightBlockState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateCertLinkTitle = null;
        int stateShowCertLinkViewVISIBLEViewGONE = 0;
        java.lang.String stateCopyright = null;
        boolean stateShowCertLink = false;
        int stateShowCertLinkViewGONEViewVISIBLE = 0;
        ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.certLinkTitle
                    stateCertLinkTitle = state.certLinkTitle;
                    // read state.copyright
                    stateCopyright = state.copyright;
                    // read state.showCertLink
                    stateShowCertLink = state.showCertLink;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateShowCertLink) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }

                // read state.showCertLink ? View.VISIBLE : View.GONE
                stateShowCertLinkViewVISIBLEViewGONE = ((stateShowCertLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read state.showCertLink ? View.GONE : View.VISIBLE
                stateShowCertLinkViewGONEViewVISIBLE = ((stateShowCertLink) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.certificate.setTitle(stateCertLinkTitle);
            // Worked case: showCertLink true gives VISIBLE for mboundView1 and GONE for the Space;
            // false swaps them, and GONE also takes the hidden view out of layout.
            this.mboundView1.setVisibility(stateShowCertLinkViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(stateShowCertLinkViewGONEViewVISIBLE);
            // The plain text view goes through TextViewBindingAdapter.setText, while the
            // certificate button takes its text through its own setTitle above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stateCopyright);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
