/*
 * Binds a title layout whose root is a LinearLayout holding two text views that carry ids but no
 * expressions. A static id table tells mapBindings which array slot each text view fills. The
 * constructor hands both views to the base class, clears the root tag and marks the binding dirty,
 * and executeBindings only clears that flag.
 */
package ru.valvonex.client.appivi.databinding;


import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.uikit.UiKitTextView;

public class UikitItemTitleBindingImpl extends UikitItemTitleBinding {

    /**
     * Maps view ids to slots: second_text goes to 1 and first_text to 2, with slot 0 being the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_text, 1);
        sViewsWithIds.put(R.id.first_text, 2);
    }

    public long mDirtyFlags = -1L;

    public UikitItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private UikitItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Slot 2 holds first_text and slot 1 holds second_text, matching the firstText, secondText
        // order of the base constructor's parameters.
        super(bindingComponent, root, 0
            , (UiKitTextView) bindings[2]
            , (UiKitTextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
