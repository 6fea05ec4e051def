package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.databinding.CopyrightIncludeBinding;
import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentHelpLayoutBinding extends ViewDataBinding
{
    /**
     * Thirteen slots: the root at slot 0, the included layout at slot 1, and eleven id'd views in
     * slots 2 to 12.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"copyright_include"}, new int[] {1}, new int[] {R.layout.copyright_include});
        // Id slots start at 2 because slots 0 and 1 are taken by the root and the include. Each
        // number here must match the index the constructor reads, or the cast there fails.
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

    public final AppBarLayout appBar;
    public final CustomFontButton callNumberButton;
    public final FrameLayout faqLayout;
    public final CustomFontTextView faqTitle;
    public final CustomFontTextView idVidText;
    private final CopyrightIncludeBinding mboundView1;
    private final LinearLayout mboundView2;
    public final LinearLayout phoneNumberLayout;
    public final CustomFontTextView phoneTextFirst;
    public final CustomFontTextView phoneTextSecond;
    public final FrameLayout reportLayout;
    public final CustomFontTextView reportTitle;
    public final Toolbar toolBar;
    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs.
     * Only bit 0x1 is ever written later.
     */
    private long mDirtyFlags = -1;

    private FragmentHelpLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 13 must equal the size given to sIncludes, so that every slot in the tables
        // has a place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.callNumberButton = (CustomFontButton) bindings[10];
        this.faqLayout = (FrameLayout) bindings[4];
        this.faqTitle = (CustomFontTextView) bindings[5];
        this.idVidText = (CustomFontTextView) bindings[12];
        this.mboundView1 = (CopyrightIncludeBinding) bindings[1];
        // Registers the included binding as a child of this one, so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (LinearLayout) bindings[0];
        // Clears the root view's tag, which held the layout marker that bind checked; setRootTag
        // then attaches this binding to the root.
        this.mboundView2.setTag(null);
        this.phoneNumberLayout = (LinearLayout) bindings[8];
        this.phoneTextFirst = (CustomFontTextView) bindings[9];
        this.phoneTextSecond = (CustomFontTextView) bindings[11];
        this.reportLayout = (FrameLayout) bindings[6];
        this.reportTitle = (CustomFontTextView) bindings[7];
        this.toolBar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child has its own dirty flags, so it is invalidated here as well, or its views would
        // not refresh on the next rebind.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending for this one too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no binding expressions of its own, so the only work is running the
        // child's pending bindings.
        executeBindingsOn(mboundView1);
    }

    public static FragmentHelpLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_help_layout_0". Any other tag, including
        // null, throws, and the message shows the tag actually found.
        if (!"layout/fragment_help_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHelpLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted and true is returned without
        // storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }
}
