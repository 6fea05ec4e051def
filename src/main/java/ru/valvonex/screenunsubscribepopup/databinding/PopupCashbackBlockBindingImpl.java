/*
 * Fills the five text views of the cashback block from UnsubscribePopupState. setState stores the
 * state and raises dirty bit 0x1L, invalidateAll sets 0x2L, and each asks ViewDataBinding for a
 * rebind. executeBindings then copies and clears the bits under the lock. When either bit is set,
 * it reads five strings from the state and writes each to its text view; with a null state all
 * five are cleared.
 */
package ru.valvonex.screenunsubscribepopup.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenunsubscribepopup.BR;

public class PopupCashbackBlockBindingImpl extends PopupCashbackBlockBinding  {

    /**
     * Text views taken from slots 1 to 5 of the bindings array; slot 0 is the LinearLayout.
     */
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView1;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView2;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView3;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView4;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView5;

    public PopupCashbackBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Receives the layout's root views as an array; mapBindings collects its 6 views without
        // an id map.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, null, null));
    }
    private PopupCashbackBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding root, and 0 observable fields are declared.
        super(bindingComponent, roots[0], 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ru.valvonex.uikit.UiKitTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to every root view so a later bind can find it.
        setRootTag(roots);
        // Forces the first pass to fill every text view even before a state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2L outright; the 0x3L tests in executeBindings handle it like a state
                // change.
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
     * Only BR.state is accepted; other ids return false, and a value of another type fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.UnsubscribePopupState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable ru.valvonex.models.screen.state.UnsubscribePopupState State) {
        // Stored before the flag is raised so the pass it schedules sees the new state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a state set during this pass schedules a new pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateCashbackPercentBefore = null;
        java.lang.String stateCashbackPercentTextAfter = null;
        java.lang.String stateCashbackPercentTextBefore = null;
        java.lang.String stateCashbackPercentAfter = null;
        java.lang.String stateCashbackDescription = null;
        ru.valvonex.models.screen.state.UnsubscribePopupState state = mState;

        if ((dirtyFlags & 0x3L) != 0) {




                // With a null state the five strings stay null.
                if (state != null) {
                    // read state.cashbackPercentBefore
                    stateCashbackPercentBefore = state.cashbackPercentBefore;
                    // read state.cashbackPercentTextAfter
                    stateCashbackPercentTextAfter = state.cashbackPercentTextAfter;
                    // read state.cashbackPercentTextBefore
                    stateCashbackPercentTextBefore = state.cashbackPercentTextBefore;
                    // read state.cashbackPercentAfter
                    stateCashbackPercentAfter = state.cashbackPercentAfter;
                    // read state.cashbackDescription
                    stateCashbackDescription = state.cashbackDescription;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are filled in this order: percent before, its text, percent after, its text,
            // then the description; a null string empties the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateCashbackPercentBefore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateCashbackPercentTextBefore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateCashbackPercentAfter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stateCashbackPercentTextAfter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stateCashbackDescription);
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x2L and each pass
     * resets it to 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
