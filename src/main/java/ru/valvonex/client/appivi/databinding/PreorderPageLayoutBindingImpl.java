/*
 * Finds the pre-order page's views with mapBindings and the static id table, then passes them to
 * the base class constructor in the order it declares. Slot 0, the root CoordinatorLayout, becomes
 * backgroundLayout. pictureView has no slot in the table and is passed as null. After
 * construction, the binding is marked dirty. There are no variables or expressions, so a binding
 * pass only clears the mark.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.appivi.R;

public final class PreorderPageLayoutBindingImpl extends PreorderPageLayoutBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the thirteen ids take slots 1 to 13, giving the array size of 14.
     * The id for about_text comes from ru.valvonex.client.R, unlike the others.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
        sViewsWithIds.put(ru.valvonex.client.R.id.about_text, 12);
        sViewsWithIds.put(R.id.preorder_mark_text, 13);
    }

    /**
     * Starts with every bit set. invalidateAll sets it to 0x1, and executeBindings clears it. It
     * is accessed under the instance lock.
     */
    private long mDirtyFlags = -1;

    public PreorderPageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run before the base constructor so its result can be passed as
        // arguments. Java allows no statements before this(...), so the public constructor hands
        // the array to a private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PreorderPageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, aboutText is
        // read from bindings[12] and titleText from bindings[6]. A changed slot number in the
        // table must be changed here too, or the cast fails or picks the wrong view.
        super(bindingComponent, root, (ru.valvonex.uikit.CustomFontTextView)bindings[12]
            , (ru.valvonex.uikit.CustomFontTextView)bindings[5]
            , (android.support.design.widget.AppBarLayout)bindings[1]
            , (ru.valvonex.uikit.GradientImageView)bindings[3]
            , (android.support.design.widget.CoordinatorLayout)bindings[0]
            , (ru.valvonex.uikit.CountDownTimerView)bindings[10]
            , (ru.valvonex.uikit.CustomFontTextView)bindings[7]
            , (ru.valvonex.uikit.CustomFontTextView)bindings[8]
            , null
            , (ru.valvonex.uikit.UIKitButtonOld)bindings[11]
            , (ru.valvonex.uikit.UIKitButtonOld)bindings[4]
            , (ru.valvonex.uikit.CustomFontTextView)bindings[13]
            , (ru.valvonex.uikit.CustomFontTextView)bindings[9]
            , (ru.valvonex.uikit.CustomFontTextView)bindings[6]
            , (android.support.v7.widget.Toolbar)bindings[2]
            );

        // backgroundLayout is the root from slot 0, and its binding tag is cleared after mapping.
        this.backgroundLayout.setTag(null);

        // Ties the root view to this binding. invalidateAll then leaves a pass pending from
        // construction onward.
        setRootTag(root);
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {

        // No variables are declared, so the id and value are ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
