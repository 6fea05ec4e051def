/*
 * Binds the privacy policy entry page, which is only a root LinearLayout wrapping an included
 * enter-page button layout. bind checks the root's layout tag, and the constructor resolves the
 * root and the child binding through mapBindings. invalidateAll, hasPendingBindings and
 * executeBindings keep this binding's dirty flag in step with that child. The page has no views
 * with ids, no variables and no observable fields, so all rebind work is forwarded to the included
 * binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import ru.valvonex.client.R;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;

public final class EnterPrivacyPolicyPageLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final EnterPageButtonIncludeBinding mboundView0;
    private final LinearLayout mboundView01;

    private long mDirtyFlags = -1;

    static {
        // The include sits inside slot 0 and its binding goes into slot 1, which gives two slots
        // in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"enter_page_button_include"}, new int[]{1}, new int[]{R.layout.enter_page_button_include});
        // Null here means mapBindings looks up no views by id, so only the root and the include
        // fill the array.
        sViewsWithIds = null;
    }

    private EnterPrivacyPolicyPageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Yields slot 0 for the root and slot 1 for the child binding; the count of 2 matches
        // those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (EnterPageButtonIncludeBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root so it no longer marks a view to resolve.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Marks the child dirty too before scheduling a rebind, so the included button is
        // refreshed with this page.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the child only when this binding's own flag is already clear.
        return this.mboundView0.hasPendingBindings();
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Clears the flag first, then runs any pending work in the child binding.
        executeBindingsOn(this.mboundView0);
    }

    public static EnterPrivacyPolicyPageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag names another layout, or has no tag, is rejected with a
        // RuntimeException that includes the tag.
        if ("layout/enter_privacy_policy_page_layout_0".equals(view.getTag())) {
            return new EnterPrivacyPolicyPageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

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
