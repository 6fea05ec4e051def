/*
 * Binds a FinishState to the result screen. The state's title, subtitle and button text go to the
 * views, and an icon is picked from isError. setState stores the variable and sets a dirty bit.
 * executeBindings later takes and clears the dirty flags under the object lock, reads the state
 * once and pushes all values to the views. invalidateAll forces a full rebind and is called from
 * the constructor, so the views are filled even before any state is set.
 */
package ru.valvonex.screenusersettingsresult.databinding;

import ru.valvonex.screenusersettingsresult.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserSettingsResultScreenLayoutBindingImpl extends UserSettingsResultScreenLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Dirty bits: 0x1 means the state variable changed and 0x2 means invalidateAll was called;
     * starting at -1 marks everything dirty until the first rebind clears it.
     */
    public long mDirtyFlags = -1L;

    public UserSettingsResultScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from the layout: index 0 is the root FrameLayout, 1 the image, 2
        // the title, 3 the subtitle and 4 the finish button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UserSettingsResultScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ru.valvonex.uikit.UiKitButton) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (ru.valvonex.uikit.UiKitTextView) bindings[3]
                , (ru.valvonex.uikit.UiKitTextView) bindings[2]
        );
        // Binding tags on the child views are cleared once they are mapped; only the root keeps
        // its tag through setRootTag.
        this.finish.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.resetSubTitle.setTag(null);
        this.resetTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing is enough because executeBindings refreshes
            // everything when either bit is set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.client.screensimpl.usersettingsresult.state.FinishState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 10 is the generated BR id of the "state" variable
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setState arriving during the
            // rebind sets a fresh bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateSubTitle = null;
        java.lang.String stateButtonText = null;
        ru.valvonex.client.screensimpl.usersettingsresult.state.FinishState state = mState;
        android.graphics.drawable.Drawable MboundView1ContextStateIsErrorTrueMboundView1ContextDrawableResStateIsError = null;
        boolean stateIsError = false;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null state all three strings stay null and stateIsError stays false, so the
            // views are cleared and the non-error icon is shown.
            if (state != null) {
                // read state.getTitle()
                stateTitle = state.getTitle();
                // read state.getSubTitle()
                stateSubTitle = state.getSubTitle();
                // read state.isError()
                stateIsError = state.isError();
                // read state.getButtonText()
                stateButtonText = state.getButtonText();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stateIsError) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // error icon when state.isError(), success icon otherwise
            MboundView1ContextStateIsErrorTrueMboundView1ContextDrawableResStateIsError = AppCompatResources.getDrawable(mboundView1.getContext(), stateIsError ? 2131232036 : 2131232200);

        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.finish.setTitle(stateButtonText);
            this.mboundView1.setImageDrawable(MboundView1ContextStateIsErrorTrueMboundView1ContextDrawableResStateIsError);
            TextViewBindingAdapter.setText(this.resetSubTitle, stateSubTitle);
            TextViewBindingAdapter.setText(this.resetTitle, stateTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable id is accepted; for any other id nothing changes and the method
        // returns false.
        if (BR.state == variableId) {
            setState((ru.valvonex.client.screensimpl.usersettingsresult.state.FinishState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
