/*
 * Binds a layout that holds no variables, so the only dynamic work is keeping a dirty flag. The
 * constructor maps the root grid and the view registered under the addBankCardDescription id into
 * a two-slot array. It hands slot 1 to the base class, attaches this binding to the root and marks
 * everything dirty. A later rebind runs executeBindings, which only resets mDirtyFlags to zero so
 * that hasPendingBindings reports false.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatBindBankCardDescriptionLayoutBindingImpl extends ChatBindBankCardDescriptionLayoutBinding  {

    /**
     * Tells mapBindings to place the view with this id in slot 1 of its array; slot 0 is the root
     * grid.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addBankCardDescription, 1);
    }
    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with 0x1, the only bit this
     * class uses.
     */
    public long mDirtyFlags = -1L;

    public ChatBindBankCardDescriptionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ChatBindBankCardDescriptionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (UiKitChatMessage) bindings[1]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
