/*
 * Binds the SMS-code page, whose root LinearLayout holds a FrameLayout containing the included
 * button layout, plus eight views found by id. The public constructor maps eleven slots. The
 * private one casts them into the base-class fields, keeps the root and the container, links the
 * include and marks everything dirty. With no variables or observable fields, a rebind only clears
 * the dirty flag and runs the include's bindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

public final class EnterSmsCodePageLayoutBindingImpl extends EnterSmsCodePageLayoutBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the FrameLayout, 2 the included button binding, and 3 to
        // 10 the id views. The first argument 1 puts the include inside the view at slot 1, not
        // inside the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"enter_page_button_include"},
            new int[] {2},
            new int[] {ru.valvonex.client.appivi.R.layout.enter_page_button_include});
        // Ids map to slots 3 through 10 in the order listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.code_text_container, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.code_edit_text, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.sms_progress_bar, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.retry_view_layout, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.retry_view_title, 7);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.retry_view_subtitle, 8);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.sms_code_error_text, 9);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.sms_left_text_view, 10);
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout includeContainer;
    private final ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding enterPageButtonInclude;
    private long mDirtyFlags = -1L;

    public EnterSmsCodePageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EnterSmsCodePageLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so slots are picked out of order:
        // edit text 4, container 3, retry layout 6, subtitle 8, title 7, error text 9,
        // smsLeftTextView 10 and progress bar 5.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[8]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[7]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[9]
            , (ru.valvonex.uikit.CustomFontTextView) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includeContainer = (android.widget.FrameLayout) bindings[1];
        // Clears the tags that the mapping relied on to find the root and the container.
        this.includeContainer.setTag(null);
        this.enterPageButtonInclude = (ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding) bindings[2];
        setContainedBinding(this.enterPageButtonInclude);
        setRootTag(root);
        // The include binding must be assigned before this call, because invalidateAll
        // dereferences it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        enterPageButtonInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (enterPageButtonInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(enterPageButtonInclude);
    }

}
