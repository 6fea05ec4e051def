/*
 * Gives typed access to a main page block made of a circle layout, a title and two buttons
 * (button_enable and button_skip) inside a FrameLayout root. mapBindings fills five slots, with
 * the root in slot 0 and the four id-mapped views in slots 1 to 4, and the constructor casts each
 * into its field. invalidateAll sets the single dirty flag, hasPendingBindings reports it, and
 * executeBindings clears it without touching a view.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class MainPageEvoPushBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.circle_layout, 1);
        // This id comes from ru.valvonex.client.R, not the appivi R used for the others. The view
        // carrying it lands in slot 2.
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.button_enable, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.button_skip, 4);
    }

    private long mDirtyFlags = -1;
    public final ru.valvonex.uikit.UIKitButtonOld buttonEnable;
    public final ru.valvonex.uikit.UIKitButtonOld buttonSkip;
    public final FrameLayout circleLayout;
    public final FrameLayout marginFix;
    public final ru.valvonex.uikit.CustomFontTextView title;

    public MainPageEvoPushBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 5 is the root plus the four ids above; a view absent from the layout leaves its slot
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonEnable = (ru.valvonex.uikit.UIKitButtonOld) bindings[3];
        this.buttonSkip = (ru.valvonex.uikit.UIKitButtonOld) bindings[4];
        this.circleLayout = (FrameLayout) bindings[1];
        this.marginFix = (FrameLayout) bindings[0];
        this.marginFix.setTag(null);
        this.title = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        setRootTag(root);
        // Runs last, so the first rebind request happens only after every field is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings first runs, because the flag starts at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the constructor passes 0), so no change ever triggers a rebind
        // from here.
        return false;
    }
}
