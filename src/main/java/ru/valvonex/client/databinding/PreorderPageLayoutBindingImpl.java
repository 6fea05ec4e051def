/*
 * Binds the preorder page variant without a picture view, turning its view tree into the fields of
 * PreorderPageLayoutBinding. The public constructor maps the tree into a 14-slot array and hands
 * it to the private one. That constructor casts each slot into the base constructor, clears the
 * root's layout tag, tags the root with this binding and queues the first rebind. The layout has
 * no variables or expressions, so the dirty flag only records whether a rebind is still pending,
 * and executeBindings just clears it.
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

public final class PreorderPageLayoutBindingImpl extends PreorderPageLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root CoordinatorLayout, so ids take slots 1 to 13 and the array needs 14
        // slots. Example: about_text maps to 12, and the private constructor passes bindings[12]
        // first, as aboutText.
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
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1, which is
     * still pending.
     */
    private long mDirtyFlags = -1;

    public PreorderPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapping must finish before super() runs, so it is done as an argument to a second
        // constructor, because Java allows no statement before super().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    // This layout variant has no picture view.
    private PreorderPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // backgroundLayout is assigned only inside the base constructor, so its tag can be cleared
        // only after super returns.
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and queues a rebind; hasPendingBindings stays true until
        // executeBindings clears it.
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
            // Clearing the flag is all a rebind does here, since no view value depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
