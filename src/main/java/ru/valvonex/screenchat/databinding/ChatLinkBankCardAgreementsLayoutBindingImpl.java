/*
 * Binds a layout made of a UiKitGridLayout and a text view, but copies no data. A static table
 * maps the text view's resource id to slot 1 so mapBindings can find it by id. The constructor
 * clears the grid's tag, registers the root and marks bit 0x1 dirty. executeBindings only clears
 * the flags.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatLinkBankCardAgreementsLayoutBindingImpl extends ChatLinkBankCardAgreementsLayoutBinding {
    /**
     * Shared by all instances and filled once by the static block, before any constructor runs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // view id of linkBankCardAgreements -> binding index
        sViewsWithIds.put(R.id.link_bank_card_agreements, 1);
    }

    public ChatLinkBankCardAgreementsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the grid, and slot 1 is filled through the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ChatLinkBankCardAgreementsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the grid at slot 0 has its tag cleared; the text view, located by id, is left as it
        // is.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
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
