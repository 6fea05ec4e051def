/*
 * Binds the SMS code entry page: a root LinearLayout, a FrameLayout that holds an included
 * enter-page button layout, and the code field, retry panel, error and counter texts and a
 * progress bar. bind checks the root's layout tag, and the constructor resolves eleven slots
 * through mapBindings. The include here sits in slot 1 rather than the root, and its binding lands
 * in slot 2. invalidateAll, hasPendingBindings and executeBindings keep one dirty flag and forward
 * every call to that child, since the page itself binds no variables.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.client.appivi.databinding.EnterPageButtonIncludeBinding;

public final class EnterSmsCodePageLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText codeEditText;
    public final LinearLayout codeTextContainer;
    public final LinearLayout retryViewLayout;
    public final CustomFontTextView retryViewSubtitle;
    public final CustomFontTextView retryViewTitle;
    public final CustomFontTextView smsCodeErrorText;
    public final CustomFontTextView smsLeftTextView;
    public final ProgressBar smsProgressBar;

    /**
     * Child binding for the included button layout, read from slot 2.
     */
    private final EnterPageButtonIncludeBinding mboundView11;
    /**
     * The FrameLayout in slot 1 that holds the include.
     */
    private final FrameLayout mboundView1;
    /**
     * The root view, in slot 0.
     */
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    static {
        // Eleven slots: 0 for the root, 1 for the FrameLayout, 2 for the included binding and 3
        // through 10 for the views keyed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument of 1 places this include inside the FrameLayout in slot 1, not inside
        // the root.
        sIncludes.setIncludes(1, new String[]{"enter_page_button_include"}, new int[]{2}, new int[]{R.layout.enter_page_button_include});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a slot from 3 to 10; the constructor reads back from those
        // same slots.
        sViewsWithIds.put(2131362060, 3);
        sViewsWithIds.put(R.id.bottom_controls, 4);
        sViewsWithIds.put(2131362781, 5);
        sViewsWithIds.put(2131362687, 6);
        sViewsWithIds.put(2131362689, 7);
        sViewsWithIds.put(2131362688, 8);
        sViewsWithIds.put(2131362779, 9);
        sViewsWithIds.put(2131362780, 10);
    }

    private EnterSmsCodePageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 11 covers slots 0 through 10; a smaller count would leave no room for the
        // higher slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.codeEditText = (EditText) bindings[4];
        this.codeTextContainer = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the FrameLayout both had lookup tags, so both are cleared once they are
        // resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (EnterPageButtonIncludeBinding) bindings[2];
        // Registers the included binding as a child so that rebinds and lifecycle changes reach
        // it.
        setContainedBinding(this.mboundView11);
        this.retryViewLayout = (LinearLayout) bindings[6];
        this.retryViewSubtitle = (CustomFontTextView) bindings[8];
        this.retryViewTitle = (CustomFontTextView) bindings[7];
        this.smsCodeErrorText = (CustomFontTextView) bindings[9];
        this.smsLeftTextView = (CustomFontTextView) bindings[10];
        this.smsProgressBar = (ProgressBar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The child is invalidated with this binding so that both are refreshed on the next
        // rebind.
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the child only when this binding's own flag is already 0.
        return this.mboundView11.hasPendingBindings();
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's flag.
        executeBindingsOn(this.mboundView11);
    }

    public static EnterSmsCodePageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws instead of building a binding over the wrong view
        // tree.
        if ("layout/enter_sms_code_page_layout_0".equals(view.getTag())) {
            return new EnterSmsCodePageLayoutBinding(bindingComponent, view);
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
