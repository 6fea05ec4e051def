/*
 * Tracks in mDirtyFlags whether a rebind is due. The constructor sets every bit, invalidateAll
 * narrows the value to one bit and requests a rebind, and executeBindings clears it.
 * hasPendingBindings reports true while any bit is set, and the flag is read and written only
 * inside synchronized(this).
 */
package ru.valvonex.screenforeigncountry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screenforeigncountry.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

/**
 * No variables: the screen sets the texts and the click listener, so nothing is bound here.
 */
public class ForeignCountryScreenLayoutBindingImpl extends ForeignCountryScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_name_text_view, 1);
        sViewsWithIds.put(R.id.support_button, 2);
    }
    /**
     * A nonzero value means a rebind is pending; the field is guarded by the binding's own
     * monitor.
     */
    public long mDirtyFlags;

    public ForeignCountryScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in slot 0 and the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ForeignCountryScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (UiKitButton) bindings[2]
            );
        // All bits are set so that the binding counts as pending from the start.
        this.mDirtyFlags = 0xffffffffffffffffL;
        // Clears the layout tag on the top view; the mapper has already used it to choose this
        // class.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately; any
                // nonzero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag has been set.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work there is: no view is written, so
            // hasPendingBindings gives false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
