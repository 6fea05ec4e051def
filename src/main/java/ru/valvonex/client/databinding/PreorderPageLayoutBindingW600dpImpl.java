/*
 * Binds the preorder page variant without a picture view; its id map and cast order match
 * PreorderPageLayoutBindingImpl slot for slot. The public constructor maps the tree into 14 slots,
 * and the private one casts them into PreorderPageLayoutBinding and passes null for pictureView.
 * It then clears the root's layout tag, tags the root with this binding and queues a first rebind.
 * The dirty flag only records a pending rebind, which executeBindings resolves by clearing it.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.GradientImageView;
import ru.valvonex.uikit.CountDownTimerView;
import ru.valvonex.tools.view.UIKitButton;

public final class PreorderPageLayoutBindingW600dpImpl extends PreorderPageLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Root CoordinatorLayout in slot 0, ids in 1 to 13. Example: preorder_button maps to 4,
        // and bindings[4] is cast to UIKitButton for preorderButton.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.background_image, 3);
        sViewsWithIds.put(R.id.preorder_button, 4);
        sViewsWithIds.put(R.id.additional_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.percent_text, 8);
        sViewsWithIds.put(R.id.profit_text, 9);
        sViewsWithIds.put(R.id.count_down_timer_view, 10);
        sViewsWithIds.put(R.id.preorder_about_button, 11);
        sViewsWithIds.put(R.id.about_text, 12);
        sViewsWithIds.put(R.id.preorder_mark_text, 13);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;

    public PreorderPageLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root) {
        // The mapping is passed as an argument so that it completes before super() runs, as Java
        // requires.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    // This layout variant has no picture view.
    private PreorderPageLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (CustomFontTextView) bindings[12]
            , (CustomFontTextView) bindings[5]
            , (AppBarLayout) bindings[1]
            , (GradientImageView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (CountDownTimerView) bindings[10]
            , (CustomFontTextView) bindings[7]
            , (CustomFontTextView) bindings[8]
            , null
            , (UIKitButton) bindings[11]
            , (UIKitButton) bindings[4]
            , (CustomFontTextView) bindings[13]
            , (CustomFontTextView) bindings[9]
            , (CustomFontTextView) bindings[6]
            , (Toolbar) bindings[2]
            );
        // backgroundLayout exists only after super returns, which is why its tag is cleared here
        // and not earlier.
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the queued executeBindings resets the flag.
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

    // This layout has no variables; every variable is accepted.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
