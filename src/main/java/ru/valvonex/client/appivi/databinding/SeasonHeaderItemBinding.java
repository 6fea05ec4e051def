/*
 * Captures the season header row, with a LinearLayout root holding a title text, an arrow image
 * and a divider. mapBindings fills four slots: the root at 0 and the three mapped ids at 1 to 3.
 * The constructor casts those slots into fields and marks the binding dirty. Because no variables
 * or observables exist, executeBindings only clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class SeasonHeaderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // title comes from the imported ru.valvonex.client.R, while arrow and divider come from the
        // appivi R. Each id must stay in the R class that defines it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.arrow, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.divider, 3);
    }

    // views
    public final ImageView arrow;
    public final View divider;
    /**
     * The root at slot 0 is private and is used only to clear its tag.
     */
    private final LinearLayout mboundView0;
    public final CustomFontTextView title;

    /**
     * invalidateAll sets it to 0x1 and executeBindings to 0; hasPendingBindings checks for
     * nonzero.
     */
    private long mDirtyFlags = -1;
    public SeasonHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 covers the root and the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[2];
        this.divider = (View) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's inflation tag so setRootTag can attach this binding to root.
        this.mboundView0.setTag(null);
        this.title = (CustomFontTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag; requestRebind runs afterward.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are held, so every variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to run, a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
