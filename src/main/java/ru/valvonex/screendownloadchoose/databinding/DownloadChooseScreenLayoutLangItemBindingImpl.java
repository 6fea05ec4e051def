/*
 * Binds one language row whose root view is itself the radio button. setState and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and copies the state's title and selected flag onto the button. A null state
 * yields an unchecked button with a null title.
 */
package ru.valvonex.screendownloadchoose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownloadChooseScreenLayoutLangItemBindingImpl extends DownloadChooseScreenLayoutLangItemBinding  {

    public DownloadChooseScreenLayoutLangItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view is the button, and no views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DownloadChooseScreenLayoutLangItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the button.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitRadioButton) bindings[0]
            );
        // Clears the tag used to find the button during binding setup.
        this.button.setTag(null);
        setRootTag(root);
        // Sets only the full-invalidate bit, so the first pass writes the button even before any
        // state is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x2 already makes executeBindings update the button.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.DownloadChooseLangItemState State) {
        this.mState = State;
        synchronized(this) {
            // OR preserves a pending full invalidate. Several calls before a rebind apply only the
            // last state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a setState during the pass set new bits for a
        // later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.DownloadChooseLangItemState state = mState;
        boolean stateSelected = false;
        java.lang.String stateTitle = null;

        // Runs on a state change or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a state, the title stays null and selected stays false.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.selected
                    stateSelected = state.selected;
                }
            // Records which selected branch was taken, in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(stateSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both setters run on every pass, even if only one value changed.
            this.button.setCheckedState(stateSelected);
            this.button.setTitle(stateTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): state.selected is false
        flag 3 (0x8L): state.selected is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
