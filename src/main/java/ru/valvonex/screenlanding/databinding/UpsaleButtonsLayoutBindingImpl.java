/*
 * Binds an UpsaleLandingState to the upsale button row: the description text, two buttons and the
 * space between them. setState and invalidateAll set dirty bits and request a rebind;
 * executeBindings then takes the bits, reads the state once and updates every view together. The
 * other button's caption and subtitle are joined into its single title.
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

public class UpsaleButtonsLayoutBindingImpl extends UpsaleButtonsLayoutBinding {
    /**
     * Bit 1 marks a new state and bit 2 a full invalidation; starting at -1 sets every bit.
     */
    public long mDirtyFlags = -1;

    public UpsaleButtonsLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings gathers the five views of the layout into an array indexed 0 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private UpsaleButtonsLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots are container 0, primary button 1, space 2, other button 3, description 4;
        // they are reordered here to match the parent constructor.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[0], (UiKitTextView) bindings[4], (UiKitButton) bindings[3], (UiKitButton) bindings[1], (Space) bindings[2]);
        this.upsaleButtonContainer.setTag(null);
        this.upsaleButtonDescription.setTag(null);
        this.upsaleOtherButton.setTag(null);
        this.upsalePrimaryButton.setTag(null);
        this.upsaleSpaceButtons.setTag(null);
        setRootTag(view);
        // Sets bit 2 so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Copying and clearing the flags under the lock means a setState that arrives during this
        // pass sets fresh bits for the next pass and is not wiped out.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UpsaleLandingState upsaleLandingState = this.mState;
        long stateDirty = mDirtyFlags & 3;
        Boolean hasPrimaryButton = null;
        String buttonDescription = null;
        int descriptionVisibility = 0;
        int otherButtonVisibility = 0;
        int primaryButtonVisibility = 0;
        int spaceVisibility = 0;
        String otherButtonTitle = null;
        String primaryButtonSubtitle = null;
        String currentPrimaryButtonCaption = null;
        // Skipped when neither bit 1 nor bit 2 is set, leaving the views as they are.
        if (stateDirty != 0) {
            String otherButtonSubtitle = null;
            String otherButtonCaption = null;
            Boolean hasTwoButtons = null;
            Boolean hasOtherButton = null;
            // With a null state every Boolean and string stays null; safeUnbox then turns the
            // Booleans into false, so both buttons, the space and the description end up hidden.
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
            boolean hasDescription = buttonDescription != null;
            boolean showSpace = ViewDataBinding.safeUnbox(hasTwoButtons);
            String otherButtonCaptionPrefix = otherButtonCaption + " ";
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
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its space.
            primaryButtonVisibility = showPrimary ? 0 : 8;
            descriptionVisibility = hasDescription ? 0 : 8;
            spaceVisibility = showSpace ? 0 : 8;
            // For a caption "Buy" and a subtitle "now", the title becomes "Buy now".
            otherButtonTitle = otherButtonCaptionPrefix + otherButtonSubtitle;
            otherButtonVisibility = showOther ? 0 : 8;
        }
        // All eight setters run together whenever either dirty bit is set.
        if ((mDirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.upsaleButtonDescription, buttonDescription);
            this.upsaleButtonDescription.setVisibility(descriptionVisibility);
            this.upsaleOtherButton.setVisibility(otherButtonVisibility);
            this.upsaleOtherButton.setTitle(otherButtonTitle);
            this.upsalePrimaryButton.setVisibility(primaryButtonVisibility);
            this.upsalePrimaryButton.setSubtitle(primaryButtonSubtitle);
            this.upsalePrimaryButton.setTitle(currentPrimaryButtonCaption);
            this.upsaleSpaceButtons.setVisibility(spaceVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including the initial -1, counts as pending.
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits set before are replaced by bit 2 alone.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setState(UpsaleLandingState upsaleLandingState) {
        this.mState = upsaleLandingState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are notified first; the views themselves change only later, in
        // executeBindings.
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.state; any other id is ignored and reported as false. A value
        // that is not an UpsaleLandingState makes the cast throw.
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
