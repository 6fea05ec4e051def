/*
 * Binds a layout whose root view is the slim poster block and, on a full rebind, fills its
 * completion text from the string resource R.string.viewed. invalidateAll sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then applies the
 * text if that bit was set.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.R;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class UikitItemSlimPosterThumbBindingImpl extends UikitItemSlimPosterThumbBinding {

    public long mDirtyFlags = -1L;

    public UikitItemSlimPosterThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private UikitItemSlimPosterThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (UiKitSlimPosterBlock) bindings[0]
            );
        this.posterBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags under the lock means an invalidateAll that arrives during
        // the update sets the bit anew and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so the text is set; a second call with no
        // invalidation in between sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            this.posterBlock.setCompleteText(this.posterBlock.getResources().getString(R.string.viewed));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
