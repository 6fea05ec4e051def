/*
 * Binds a layout whose root is a ConstraintLayout and which has no binding variables. The public
 * constructor lets the data binding library walk the inflated tree into an eight-slot array. The
 * private constructor then casts four of those slots to typed views for the superclass, tags the
 * root and marks the binding dirty. Since there are no expressions to evaluate, a rebind only
 * clears the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.R;

public final class FragmentCertificateErrorBindingImpl extends FragmentCertificateErrorBinding {

    /**
     * Pairs each view id with its slot in the array that mapBindings fills. Slot 0 holds the root,
     * so numbering starts at 1. The guidelines and errorIcon get slots but are never passed on.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.leftGuideline, 1);
        sViewsWithIds.put(R.id.rightGuideline, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.comment, 4);
        sViewsWithIds.put(R.id.errorIcon, 5);
        sViewsWithIds.put(R.id.mainButton, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
    }

    public FragmentCertificateErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the seven mapped ids plus the root slot, so no id may be numbered 8 or higher.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentCertificateErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must agree with sViewsWithIds: the view under R.id.cancelButton is read from slot
        // 7, comment from 4, mainButton from 6 and title from 3. A view of another type under one
        // of those ids fails the cast with ClassCastException.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitButton) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
