/*
 * Two-way binds a ChatPromocodeInputState to a UiKitInput. setState stores the state and sets
 * dirty bit 0x1; executeBindings then copies inputText into the input and enables it only while
 * isLoading is false. On the full pass flagged by bit 0x2, which the constructor's invalidateAll
 * sets, it also registers an inverse listener that writes the typed text back into the current
 * state's inputText. The ComposeView is located by id and receives no bindings here.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import ru.valvonex.client.screensimpl.chat.state.certificate.ChatPromocodeInputState;
import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitInput;

public class ChatPromocodeInputLayoutBindingImpl extends ChatPromocodeInputLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The compose view is found by id into slot 2; the input and the root fill slots 1 and 0.
        sViewsWithIds.put(R.id.compose_view, 2);
    }

    public ChatPromocodeInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChatPromocodeInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (ru.valvonex.uikit.input.UiKitInput) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.promocodeInput.setTag(null);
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
    public final void setState(@Nullable ChatPromocodeInputState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps bits set by a concurrent setState
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.client.screensimpl.chat.state.certificate.ChatPromocodeInputState myState = mState;
        java.lang.String myStateInputText = null;
        boolean myStateIsLoadingBoolNot = false;
        boolean myState_isLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no state, the text stays null and isLoading false, so setInputText gets
                // null and the input is enabled.
                if (myState != null) {
                    // read myState.inputText
                    myStateInputText = myState.inputText;
                    // read myState.isLoading
                    myState_isLoading = myState.isLoading;
                }


                // read !myState.isLoading
                myStateIsLoadingBoolNot = !myState_isLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.promocodeInput.setInputText(myStateInputText);
            this.promocodeInput.setEnabled(myStateIsLoadingBoolNot);
        }
        // The listener is attached only on a full pass; a pass after setState alone (bit 0x1)
        // keeps the one already set.
        if ((dirtyFlags & 0x2L) != 0) {
            UiKitInput.setListener(this.promocodeInput, promocodeInputinputTextAttrChanged);
        }
    }
    // Writes the text typed into the input back into state.inputText
    public final InverseBindingListener promocodeInputinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            java.lang.String callbackArg_0= ru.valvonex.uikit.input.UiKitInput.getInputText(promocodeInput);
            // state != null
            boolean stateJavaLangObjectNull = false;
            // state
            ru.valvonex.client.screensimpl.chat.state.certificate.ChatPromocodeInputState state = mState;



            // Text typed before any state is set is dropped, since there is no object to write it
            // to.
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {




                // Only the field is assigned: no dirty bit or rebind follows, so the typed text is
                // not pushed back into the input.
                state.inputText = callbackArg_0;
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.state leaves the state alone and reports false.
        if (BR.state == variableId) {
            setState((ChatPromocodeInputState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
