/*
 * Binds a layout with a RelativeLayout root. The public constructor has mapBindings fill eleven
 * slots, the root plus the ten ids in sViewsWithIds, and the private constructor casts each slot
 * to the view type the base constructor expects. It then clears the root tag, stores the binding
 * on the root and sets the dirty flag. Rebinds write nothing and only reset that flag.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowProfileFooterBindingImpl extends RowProfileFooterBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten ids fill slots 1 to 10, with slot 0 left for the root, which gives the 11 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.support_title, 2);
        sViewsWithIds.put(R.id.support_phone_icon, 3);
        sViewsWithIds.put(R.id.support_phone, 4);
        sViewsWithIds.put(R.id.support_email_icon, 5);
        sViewsWithIds.put(R.id.support_email, 6);
        sViewsWithIds.put(R.id.support_site_icon, 7);
        sViewsWithIds.put(R.id.support_site, 8);
        sViewsWithIds.put(R.id.uid, 9);
        sViewsWithIds.put(R.id.logout_button, 10);
    }

    public RowProfileFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RowProfileFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in base parameter order. Slot 10 (R.id.logout_button) becomes logoutButton and
        // slot 1 becomes space, then the icon and text slots alternate, e.g. slot 6 goes to
        // supportEmail and slot 5 to supportEmailIcon.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[10]
            , (android.widget.Space) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
