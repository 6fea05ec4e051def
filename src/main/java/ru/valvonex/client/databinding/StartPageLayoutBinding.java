/*
 * Binds the start page layout. mapBindings fills five slots: the root LinearLayout goes in slot 0,
 * an included enter-page button binding in slot 1, and buttonVk, buttonFb and loginEditText in
 * slots 2 to 4. The page has no variables, so invalidateAll, hasPendingBindings and
 * executeBindings manage only a dirty flag, and each passes the call on to the included binding
 * after handling its own state. bind is the entry point and rejects any root whose tag names
 * another layout.
 */
package ru.valvonex.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;

public final class StartPageLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 0 places the include directly inside the root view, and its binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"enter_page_button_include"},
            new int[] {1},
            new int[] {R.layout.enter_page_button_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361951, 2);
        sViewsWithIds.put(2131361938, 3);
        sViewsWithIds.put(2131362396, 4);
    }
    // views
    public final android.widget.ImageView buttonFb;
    public final android.widget.ImageView buttonVk;
    public final ru.valvonex.tools.view.CustomFontEditText loginEditText;
    /**
     * mboundView0 holds the included binding from slot 1, while the root from slot 0 is
     * mboundView01.
     */
    private final ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding mboundView0;
    private final LinearLayout mboundView01;

    private StartPageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonFb = (android.widget.ImageView) bindings[3];
        this.buttonVk = (android.widget.ImageView) bindings[2];
        this.loginEditText = (ru.valvonex.tools.view.CustomFontEditText) bindings[4];
        this.mboundView0 = (ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so that the next executeBindings also runs the included
        // button binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // With the child invalidated as well, either check in hasPendingBindings reports true
        // until the next executeBindings.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings, which clears its flag in turn.
        executeBindingsOn(mboundView0);
    }

    public static StartPageLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // An untagged view, or one inflated from another layout, fails here and throws.
        if (!"layout/start_page_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartPageLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
