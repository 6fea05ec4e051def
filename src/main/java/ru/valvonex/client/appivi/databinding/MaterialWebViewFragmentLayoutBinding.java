/*
 * Wraps a web view screen, with a coordinator root, app bar, toolbar and WebView, by reading a
 * four-slot mapBindings array in the constructor. The root at slot 0 is found by tag and stored
 * privately, while the three other views are matched by id and exposed as public fields. There are
 * no variables, so the dirty-flag methods just mark, report and clear a pending rebind under the
 * binding's lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class MaterialWebViewFragmentLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        // The WebView occupies the last slot, 3, so the array below must have length 4.
        sViewsWithIds.put(R.id.webview, 3);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    /**
     * This field is private, unlike the other views, so callers reach the root through the
     * binding's root view instead.
     */
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.webkit.WebView webview;

    public MaterialWebViewFragmentLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root was located by tag, so it alone has its tag removed.
        this.rootLayout.setTag(null);
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[2];
        this.webview = (android.webkit.WebView) bindings[3];
        // setRootTag stores this binding on the root so the root can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value 0x1 marks the whole layout dirty, since no variable has a bit of its
                // own.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Every call returns true; the passed value is not assigned to anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never causes a rebind.
        return false;
    }
}
