/*
 * Binds an UpsaleLandingState to the upsale button row of the wider layout. Unlike the narrow
 * binding, the other button receives its caption and subtitle as separate title and subtitle
 * instead of one joined string. setState and invalidateAll set dirty bits and schedule a rebind,
 * and executeBindings takes those bits and updates all five views at once.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.BR;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class UpsaleButtonsLayoutBindingW600dpImpl extends UpsaleButtonsLayoutBinding {
    /**
     * Starting at -1 leaves every bit set; bit 1 is set by setState and bit 2 by invalidateAll.
     */
    public long mDirtyFlags = -1;

    public UpsaleButtonsLayoutBindingW600dpImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five views are pulled from the layout into an array indexed 0 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private UpsaleButtonsLayoutBindingW600dpImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the container, 1 the primary button, 2 the space, 3 the other button and 4 the
        // description, passed in the order the parent constructor takes them.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[0], (UiKitTextView) bindings[4], (UiKitButton) bindings[3], (UiKitButton) bindings[1], (Space) bindings[2]);
        this.upsaleButtonContainer.setTag(null);
        this.upsaleButtonDescription.setTag(null);
        this.upsaleOtherButton.setTag(null);
        this.upsalePrimaryButton.setTag(null);
        this.upsaleSpaceButtons.setTag(null);
        setRootTag(view);
        // Forces a full first bind through bit 2.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // The snapshot is taken and the field cleared inside one lock, so bits set by another
        // thread during this pass survive for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UpsaleLandingState upsaleLandingState = this.mState;
        long stateDirty = mDirtyFlags & 3;
        Boolean hasPrimaryButton = null;
        String buttonDescription = null;
        int descriptionVisibility = 0;
        int otherButtonVisibility = 0;
        int primaryButtonVisibility = 0;
        int spaceVisibility = 0;
        // Declared outside the dirty block because the setters below read them directly.
        String otherButtonSubtitle = null;
        String otherButtonCaption = null;
        String primaryButtonSubtitle = null;
        String currentPrimaryButtonCaption = null;
        if (stateDirty != 0) {
            Boolean hasTwoButtons = null;
            Boolean hasOtherButton = null;
            // A null state leaves every value null; safeUnbox then gives false, and every button,
            // the space and the description become GONE.
            if (upsaleLandingState != null) {
                hasPrimaryButton = upsaleLandingState.hasPrimaryButton();
                otherButtonSubtitle = upsaleLandingState.otherButtonSubtitle;
                buttonDescription = upsaleLandingState.buttonDescription;
                primaryButtonSubtitle = upsaleLandingState.primaryButtonSubtitle;
                hasTwoButtons = upsaleLandingState.hasTwoButtons();
                currentPrimaryButtonCaption = upsaleLandingState.getCurrentPrimaryButtonCaption();
                otherButtonCaption = upsaleLandingState.otherButtonCaption;
                hasOtherButton = upsaleLandingState.hasOtherButton();
            }
            boolean showPrimary = ViewDataBinding.safeUnbox(hasPrimaryButton);
            // Only null hides the description; an empty string still leaves it visible.
            boolean hasDescription = buttonDescription != null;
            boolean showSpace = ViewDataBinding.safeUnbox(hasTwoButtons);
            boolean showOther = ViewDataBinding.safeUnbox(hasOtherButton);
            if (stateDirty != 0) {
                mDirtyFlags |= showPrimary ? 8 : 4;
            }
            if ((mDirtyFlags & 3) != 0) {
                mDirtyFlags |= hasDescription ? 32 : 16;
            }
            if ((mDirtyFlags & 3) != 0) {
                mDirtyFlags |= showSpace ? 512 : 256;
            }
            if ((3 & mDirtyFlags) != 0) {
                mDirtyFlags |= showOther ? 128 : 64;
            }
            // 0 maps to View.VISIBLE and 8 to View.GONE.
            primaryButtonVisibility = showPrimary ? 0 : 8;
            descriptionVisibility = hasDescription ? 0 : 8;
            spaceVisibility = showSpace ? 0 : 8;
            otherButtonVisibility = showOther ? 0 : 8;
        }
        // All nine setters run together whenever bit 1 or bit 2 was set.
        if ((mDirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.upsaleButtonDescription, buttonDescription);
            this.upsaleButtonDescription.setVisibility(descriptionVisibility);
            this.upsaleOtherButton.setVisibility(otherButtonVisibility);
            // The caption and subtitle go to separate slots here; for caption "Buy" and subtitle
            // "now", the title is "Buy" and the subtitle "now".
            this.upsaleOtherButton.setTitle(otherButtonCaption);
            this.upsaleOtherButton.setSubtitle(otherButtonSubtitle);
            this.upsalePrimaryButton.setVisibility(primaryButtonVisibility);
            this.upsalePrimaryButton.setSubtitle(primaryButtonSubtitle);
            this.upsalePrimaryButton.setTitle(currentPrimaryButtonCaption);
            this.upsaleSpaceButtons.setVisibility(spaceVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending while any bit is set, the initial -1 included.
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the field with bit 2, discarding any bits set before.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void setState(UpsaleLandingState upsaleLandingState) {
        this.mState = upsaleLandingState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners and schedules a rebind; the views update only when executeBindings
        // runs.
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.state and returns false for any other id; a value of the wrong type
        // makes the cast throw.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((UpsaleLandingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
