/*
 * Binds the problem item's single checkbox, with no layout variables: setVariable rejects every id
 * and onFieldChange never reports a change. The only binding work is that each pending pass,
 * including the first after construction, sets the checkbox title to null.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

public class ReportPlayerProblemItemLayoutBindingImpl extends ReportPlayerProblemItemLayoutBinding  {

    public long mDirtyFlags = -1L;

    public ReportPlayerProblemItemLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ReportPlayerProblemItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitCheckBox) bindings[0]
            );
        this.problemCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class ever sets, so hasPendingBindings turns true
                // only after invalidateAll.
                mDirtyFlags = 0x2L;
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A title written by other code through problemCheckbox is replaced with null whenever
            // a pending pass runs, such as the one right after invalidateAll.
            this.problemCheckbox.setTitle((java.lang.String) null);
        }
    }
}
