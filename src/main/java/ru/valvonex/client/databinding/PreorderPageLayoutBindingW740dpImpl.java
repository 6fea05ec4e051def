/*
 * Binds the preorder page variant that includes a picture view, filling every field of
 * PreorderPageLayoutBinding, pictureView included. Its id map and cast order match
 * PreorderPageLayoutBindingW512dpImpl slot for slot. Next to the variants without the picture,
 * picture_view takes slot 3 and the ids after it move up one. Construction maps the tree into 15
 * slots, casts them into the base constructor, clears and sets the root tags, and queues a rebind
 * that only clears the dirty flag.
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
import android.widget.ImageView;

import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.GradientImageView;
import ru.valvonex.uikit.CountDownTimerView;
import ru.valvonex.tools.view.UIKitButton;

public final class PreorderPageLayoutBindingW740dpImpl extends PreorderPageLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Root plus 14 ids gives 15 slots. Example: preorder_mark_text maps to 14, the last slot,
        // and is cast to CustomFontTextView for preorderMarkText.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.picture_view, 3);
        sViewsWithIds.put(R.id.background_image, 4);
        sViewsWithIds.put(R.id.preorder_button, 5);
        sViewsWithIds.put(R.id.additional_text, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.date_text, 8);
        sViewsWithIds.put(R.id.percent_text, 9);
        sViewsWithIds.put(R.id.profit_text, 10);
        sViewsWithIds.put(R.id.count_down_timer_view, 11);
        sViewsWithIds.put(R.id.preorder_about_button, 12);
        sViewsWithIds.put(R.id.about_text, 13);
        sViewsWithIds.put(R.id.preorder_mark_text, 14);
    }

    /**
     * Every bit set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public PreorderPageLayoutBindingW740dpImpl(DataBindingComponent bindingComponent, View root) {
        // The size 15 is the highest slot, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PreorderPageLayoutBindingW740dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; slot 3 feeds
        // pictureView and slot 0 feeds backgroundLayout.
        super(bindingComponent, root,
            (CustomFontTextView) bindings[13]
            , (CustomFontTextView) bindings[6]
            , (AppBarLayout) bindings[1]
            , (GradientImageView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (CountDownTimerView) bindings[11]
            , (CustomFontTextView) bindings[8]
            , (CustomFontTextView) bindings[9]
            , (ImageView) bindings[3]
            , (UIKitButton) bindings[12]
            , (UIKitButton) bindings[5]
            , (CustomFontTextView) bindings[14]
            , (CustomFontTextView) bindings[10]
            , (CustomFontTextView) bindings[7]
            , (Toolbar) bindings[2]
            );
        // Done after super returns, because only the base constructor assigns backgroundLayout.
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        // The binding reports pending work from here until executeBindings runs.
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
            // Clearing the flag completes the rebind, as no variables drive the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
