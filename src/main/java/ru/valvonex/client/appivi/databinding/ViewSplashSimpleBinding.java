/*
 * Binds the simple splash layout, a LinearLayout root holding a logo image and a title text, to
 * typed fields with no data variables. mapBindings fills a three-slot array from the two-entry id
 * table, with slot 0 being the root, and the constructor casts the slots into the final fields
 * before calling invalidateAll to mark the binding dirty and request a rebind.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class ViewSplashSimpleBinding extends ViewDataBinding {

    // views
    public final ImageView splashIviLogo;
    public final CustomFontTextView splashIviTitle;

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.splash_ivi_logo, 1);
        // splash_ivi_title maps to 2, so the title is read from bindingComponents[2] and the logo
        // from slot 1.
        viewsWithIds.put(R.id.splash_ivi_title, 2);
    }

    public ViewSplashSimpleBinding(DataBindingComponent bindings, View root) {
        // 3 views count
        super(bindings, root, 0);
        final Object[] bindingComponents = mapBindings(bindings, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.splashIviLogo = (ImageView) bindingComponents[1];
        this.splashIviTitle = (CustomFontTextView) bindingComponents[2];
        setRootTag(root);

        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to push into the views, so a rebind only resets the flag to 0.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
