/*
 * Wires the profile layout, whose root is a RelativeLayout, to FragmentCartinaProfileBinding. It
 * finds ten child views by id and casts each slot to the type the parent's matching parameter
 * expects. A binding pass only tracks a dirty flag, since the layout declares no variables.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCartinaProfileBindingImpl extends FragmentCartinaProfileBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of this table, not the parent's parameter order. For
        // example, support_email is in slot 7 but is passed as the second view.
        sViewsWithIds.put(R.id.menu_grid, 1);
        sViewsWithIds.put(R.id.tiles_grid, 2);
        sViewsWithIds.put(R.id.support_title, 3);
        sViewsWithIds.put(R.id.support_phone_icon, 4);
        sViewsWithIds.put(R.id.support_phone, 5);
        sViewsWithIds.put(R.id.support_email_icon, 6);
        sViewsWithIds.put(R.id.support_email, 7);
        sViewsWithIds.put(R.id.support_site_icon, 8);
        sViewsWithIds.put(R.id.support_site, 9);
        sViewsWithIds.put(R.id.uid, 10);
    }

    public FragmentCartinaProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the ten mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCartinaProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // This runs after the root's own tag is cleared. It stores this binding on the root view
        // so that DataBindingUtil can find the binding from the view later.
        setRootTag(root);
        // Forces the first pass by setting the single dirty bit and scheduling a rebind.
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
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
