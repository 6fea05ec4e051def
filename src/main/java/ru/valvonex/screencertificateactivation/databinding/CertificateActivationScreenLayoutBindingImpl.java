/*
 * Binds a CertificateActivationState to the certificate activation screen. setState stores the
 * state, sets dirty bit 0 and requests a rebind; invalidateAll sets bit 1 instead. executeBindings
 * takes and clears the flags, and if either bit is set, copies the state's title, input caption
 * and placeholder, and rules-button caption onto the views, hiding view 4 when a state is present.
 * Both paths share one synchronized flag word, so a change made during a pass is kept for the next
 * one.
 */
package ru.valvonex.screencertificateactivation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screencertificateactivation.R;

public class CertificateActivationScreenLayoutBindingImpl extends CertificateActivationScreenLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The keyboard is the only view placed by id (slot 5) and is never written by
        // executeBindings.
        sViewsWithIds.put(R.id.certificateActivationKeyboard, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.view.View mboundView4;

    public CertificateActivationScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root FrameLayout 0, title 1, rules button 2, input 3, plain view 4, keyboard
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CertificateActivationScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitSubtleInput) bindings[3]
            , (ru.valvonex.uikit.UiKitKeyboard) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        this.certificateActivationInput.setTag(null);
        this.certificateActivationRulesButton.setTag(null);
        this.certificateActivationTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full rebind; the 0x3 mask in executeBindings treats it the same as
                // a state change, so the first pass also runs with a null state.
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

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.certificate.CertificateActivationState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 10 before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered, so field changes never make the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stateTitle = null;
        java.lang.String stateRulesButtonCaption = null;
        java.lang.String stateInputPlaceholder = null;
        java.lang.String stateInputCaption = null;
        // 0 equals View.VISIBLE, the value kept when no state is bound.
        int mboundView4Visibility = 0;

        synchronized(this) {
            // Reading and clearing in one synchronized step means a setState arriving mid-pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.certificate.CertificateActivationState state = mState;
        // 0x3 covers the state bit and the full-rebind bit; either one recomputes every value
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state all four strings stay null, so the views receive null texts.
                if (state != null) {
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.rulesButtonCaption
                    stateRulesButtonCaption = state.getRulesButtonCaption();
                    // read state.inputPlaceholder
                    stateInputPlaceholder = state.getInputPlaceholder();
                    // read state.inputCaption
                    stateInputCaption = state.getInputCaption();
                }

                boolean stateNotNull = state != null;
                dirtyFlags |= stateNotNull ? 0x8L : 0x4L;
                // the view under the input is hidden once a state is bound
                if (stateNotNull) {
                    mboundView4Visibility = android.view.View.GONE;
                }
        }
        // The same mask gates the writes, so views are updated only in a pass that recomputed the
        // values. Example: setState(s) gives flags 0x1, s's four strings are written and view 4
        // becomes GONE; setState(null) writes nulls and leaves view 4 VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.certificateActivationInput.setCaption(stateInputCaption);
            this.certificateActivationInput.setPlaceholder(stateInputPlaceholder);
            this.certificateActivationRulesButton.setTitle(stateRulesButtonCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certificateActivationTitle, stateTitle);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
