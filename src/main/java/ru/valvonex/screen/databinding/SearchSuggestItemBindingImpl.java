/*
 * Maps the suggestion item's views without binding any values, since executeBindings only clears
 * mDirtyFlags. The root FrameLayout is found by its binding tag at index 0, while the iconed text
 * is found through sViewsWithIds by its R.id.text id at index 1. The constructor's invalidateAll
 * still marks a pending pass, which does nothing but reset the flags.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import ru.valvonex.screen.R;

public class SearchSuggestItemBindingImpl extends SearchSuggestItemBinding  {

    /**
     * Maps view ids to slots in the bindings array; mapBindings uses it for views that carry an id
     * but no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text, 1);
    }
    public long mDirtyFlags = -1L;

    public SearchSuggestItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SearchSuggestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root's tag is cleared below; the iconed text was located by id, not by tag.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitIconedText) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            // With no values to push, clearing the flags is all that makes hasPendingBindings
            // return false again.
            mDirtyFlags = 0;
        }
    }
}
