/*
 * Fills the empty-search message from a BlockState: the title from state.title and the first and
 * second subtitles from entries 0 and 1 of state.subtitle. setState and invalidateAll mark bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears the
 * bits and sets all three texts whenever either bit is present. No visibility or padding changes;
 * a missing value simply becomes null text.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;

public class PagesSearchEmptyBlockItemBindingImpl extends PagesSearchEmptyBlockItemBinding {

    public PagesSearchEmptyBlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots found by binding tag: the root ConstraintLayout at 0, the title at 1, the
        // first subtitle at 2 and the second subtitle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private PagesSearchEmptyBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        this.firstSubtitle.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.secondSubtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; it replaces pending bits and is tested together with 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the state variable is accepted; any other id returns false.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so that a concurrent setState schedules its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.BlockState state = mState;
        java.lang.CharSequence stateTitle = null;
        java.lang.String[] stateSubtitle = null;
        java.lang.String stateSubtitleJavaLangStringIndex0 = null;
        java.lang.String stateSubtitleJavaLangStringIndex1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves all three texts null.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                }


                // A null subtitle array leaves both subtitles null; getFromArray also yields null
                // for an index past the end, so a one-entry array fills only the first subtitle.
                if (stateSubtitle != null) {
                    // read state.subtitle[1]
                    stateSubtitleJavaLangStringIndex1 = getFromArray(stateSubtitle, 1);
                    // read state.subtitle[0]
                    stateSubtitleJavaLangStringIndex0 = getFromArray(stateSubtitle, 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only entries 0 and 1 are shown; any later subtitle entries are ignored.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstSubtitle, stateSubtitleJavaLangStringIndex0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondSubtitle, stateSubtitleJavaLangStringIndex1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
