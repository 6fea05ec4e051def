/*
 * Binds a ParentalGateState to the parental gate screen in both directions. setState and
 * invalidateAll set dirty flags under the object's lock and request a rebind. executeBindings then
 * pushes typedText, digitsText and isError into the code input and number text. On a full rebind
 * it also attaches a listener that copies the edit text's contents back into the current state's
 * typedText, and it applies the status-bar padding helper to the root with zero extra.
 */
package ru.valvonex.screenparentalgate.databinding;

import ru.valvonex.screenparentalgate.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screensimpl.parentalgate.states.ParentalGateState;
import ru.valvonex.screenparentalgate.R;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.input.UiKitCodeInput;

public class ParentalGateScreenLayoutBindingImpl extends ParentalGateScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Reads mState on every change instead of capturing it once, so after a new setState the text
     * goes into the new state. With no state set, the typed text is dropped.
     */
    public final InverseBindingListener codeInputcodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String code = codeInput.getEditText().getText().toString();
            ParentalGateState androidDataBindingBaseClassName = mState;
            if ((androidDataBindingBaseClassName) != null) {
                androidDataBindingBaseClassName.typedText = code;
            }
        }
    };

    static {
        sViewsWithIds = new SparseIntArray();
        // The top container is found by the toolbar_2 id into slot 3, and the close button by
        // close_button_2 into slot 4.
        sViewsWithIds.put(R.id.toolbar_2, 3);
        sViewsWithIds.put(R.id.close_button_2, 4);
    }

    public final FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ParentalGateScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root frame, 1 the number text, 2 the code input, and 3 and 4 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ParentalGateScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UiKitSimpleControlButton) bindings[4], (UiKitCodeInput) bindings[2], (UiKitTextView) bindings[1], (RelativeLayout) bindings[3]);
        this.codeInput.setTag((Object) null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.numberText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 << 1 is the full rebind. It also passes the state checks, so a pending 1 << 0
            // need not be kept.
            this.mDirtyFlags = (1 << 1);
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(ParentalGateState state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= (1 << 0);
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ParentalGateState state = this.mState;
        boolean isError = false;
        String typedText = null;
        String digitsText = null;
        // Fields are read only when a relevant flag is set and the state is non-null. Otherwise
        // null code, null number text and no error are still pushed to the views.
        if (((dirtyFlags & ((1 << 0) | (1 << 1))) != 0) && ( state != null)) {
            typedText = state.typedText;
            digitsText = state.digitsText;
            isError = state.isError;
        }
        if (((dirtyFlags & ((1 << 0) | (1 << 1)))) != 0) {
            this.codeInput.setCode(typedText);
            this.codeInput.setError(isError);
            TextViewBindingAdapter.setText(this.numberText, digitsText);
        }
        // Listener and padding are applied only at construction and after invalidateAll, not on
        // each setState.
        if (((dirtyFlags & (1 << 1))) != 0) {
            UiKitCodeInput.setListener(this.codeInput, codeInputcodeAttrChanged);
            ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0.0F);
        }
    }


    /**
     * Returns true only for BR.state, after storing it. Other ids are ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ParentalGateState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
