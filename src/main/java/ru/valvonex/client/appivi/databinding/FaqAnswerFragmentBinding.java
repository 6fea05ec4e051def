/*
 * Holds typed references to a coordinator-rooted screen made of an app bar, toolbar, title text
 * and web view. The constructor looks these views up once: mapBindings fills an array using the
 * sViewsWithIds slot table, and each slot is cast into a field. The layout declares no variables
 * or observed fields, so setVariable, onFieldChange and executeBindings never update a view. The
 * only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under the object's lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FaqAnswerFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so these ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        // The title id comes from ru.valvonex.client.R, not from the appivi R imported above. Switching
        // the import would point at a different id.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final ru.valvonex.uikit.CustomFontTextView title;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.webkit.WebView webview;

    public FaqAnswerFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 sizes the array: the root in slot 0 plus the four id slots, the highest of
        // which is 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[3];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
        this.webview = (android.webkit.WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
