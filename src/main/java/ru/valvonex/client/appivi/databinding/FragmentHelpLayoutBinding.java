package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.appivi.R;

public final class FragmentHelpLayoutBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"copyright_include"},
            new int[] {1},
            new int[] {R.layout.copyright_include});
        sViewsWithIds = new SparseIntArray();
        // Id slots begin at 2, after the root and the include, and run through 12, one below the
        // count of 13.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.faq_layout, 4);
        sViewsWithIds.put(R.id.faq_title, 5);
        sViewsWithIds.put(R.id.report_layout, 6);
        sViewsWithIds.put(R.id.report_title, 7);
        sViewsWithIds.put(R.id.phone_number_layout, 8);
        sViewsWithIds.put(R.id.phone_text_first, 9);
        sViewsWithIds.put(R.id.call_number_button, 10);
        sViewsWithIds.put(R.id.phone_text_second, 11);
        sViewsWithIds.put(R.id.id_vid_text, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final ru.valvonex.uikit.CustomFontButton callNumberButton;
    public final android.widget.FrameLayout faqLayout;
    public final ru.valvonex.uikit.CustomFontTextView faqTitle;
    public final ru.valvonex.uikit.CustomFontTextView idVidText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout phoneNumberLayout;
    public final ru.valvonex.uikit.CustomFontTextView phoneTextFirst;
    public final ru.valvonex.uikit.CustomFontTextView phoneTextSecond;
    public final android.widget.FrameLayout reportLayout;
    public final ru.valvonex.uikit.CustomFontTextView reportTitle;
    public final android.support.v7.widget.Toolbar toolBar;
    /**
     * Private, unlike the view fields above, so callers cannot reach the included binding; inside
     * this class only the constructor and the three lifecycle methods use it.
     */
    private final ru.valvonex.client.appivi.databinding.CopyrightIncludeBinding copyrightInclude;

    public FragmentHelpLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 as the local field count even though an include is present, whereas the catalog
        // and category bindings pass 1.
        super(bindingComponent, root, 0);
        // Thirteen slots: the root, the included binding and the eleven named ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.callNumberButton = (ru.valvonex.uikit.CustomFontButton) bindings[10];
        this.faqLayout = (android.widget.FrameLayout) bindings[4];
        this.faqTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[5];
        this.idVidText = (ru.valvonex.uikit.CustomFontTextView) bindings[12];
        this.copyrightInclude = (ru.valvonex.client.appivi.databinding.CopyrightIncludeBinding) bindings[1];
        // Links the child as contained, so its rebind requests are handled through this binding.
        setContainedBinding(this.copyrightInclude);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberLayout = (android.widget.LinearLayout) bindings[8];
        this.phoneTextFirst = (ru.valvonex.uikit.CustomFontTextView) bindings[9];
        this.phoneTextSecond = (ru.valvonex.uikit.CustomFontTextView) bindings[11];
        this.reportLayout = (android.widget.FrameLayout) bindings[6];
        this.reportTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[7];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x1 where the catalog and category bindings use 0x2; hasPendingBindings
                // only asks for nonzero, so both mean dirty.
                mDirtyFlags = 0x1L;
        }
        copyrightInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (copyrightInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(copyrightInclude);
    }
}
