/*
 * Exposes fifteen views of an inflated screen layout as final fields. It has no included layouts,
 * no variables and no observed fields. mapBindings fills a fifteen-slot array using only the id
 * table, with the root in slot 0. The constructor casts each slot and then calls invalidateAll.
 * Rebinding only resets the lock-guarded dirty flag, because nothing is evaluated or pushed into
 * the views, so this type mainly provides typed view access.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.UIKitButton;

public final class LoginCodeConfirmationFragmentLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final AppBarLayout appBar;

    public final EditText codeEditText;

    public final LinearLayout codeTextContainer;

    public final UIKitButton enterNewCodeButton;

    public final CustomFontTextView errorTextView;

    public final LinearLayout inputLayout;

    public final CustomFontTextView loginTextView;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final CustomFontTextView successHeaderTextView;

    public final LinearLayout successLayout;

    public final Toolbar toolBar;

    public final ImageView userIcon;

    public final ImageView userIconPict;

    public final CustomFontTextView userIconText;
    private long mDirtyFlags = -1L;

    static {
        // Null tells mapBindings there are no included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. Slots 1 to 14 are filled this way, and slot 0 is
        // always the root.
        sViewsWithIds.put(2131361861, 1);
        sViewsWithIds.put(2131362899, 2);
        sViewsWithIds.put(2131362928, 3);
        sViewsWithIds.put(2131362929, 4);
        sViewsWithIds.put(2131362930, 5);
        sViewsWithIds.put(2131362399, 6);
        sViewsWithIds.put(2131362326, 7);
        sViewsWithIds.put(2131362060, 8);
        sViewsWithIds.put(R.id.bottom_controls, 9);
        sViewsWithIds.put(R.id.google_rate_button, 10);
        sViewsWithIds.put(2131362204, 11);
        sViewsWithIds.put(2131362856, 12);
        sViewsWithIds.put(2131362855, 13);
        sViewsWithIds.put(R.id.cast_mini_controller, 14);
    }

    private LoginCodeConfirmationFragmentLayoutBinding(final DataBindingComponent bindingComponent,
                                                       final View root) {
        // Zero local fields, so bit 0 is free to serve as the invalidate-all flag.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Field names and slot indexes are paired by these casts. Moving a view to another slot
        // requires changing the matching cast, or construction fails with ClassCastException.
        this.codeEditText = (EditText) bindings[9];
        this.codeTextContainer = (LinearLayout) bindings[8];
        this.enterNewCodeButton = (UIKitButton) bindings[14];
        this.errorTextView = (CustomFontTextView) bindings[11];
        this.inputLayout = (LinearLayout) bindings[7];
        this.loginTextView = (CustomFontTextView) bindings[6];
        this.progressBar = (ProgressBar) bindings[10];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the layout key tag that bind checks, so the tag no longer marks the root.
        this.scrollView.setTag(null);
        this.successHeaderTextView = (CustomFontTextView) bindings[13];
        this.successLayout = (LinearLayout) bindings[12];
        this.toolBar = (Toolbar) bindings[2];
        this.userIcon = (ImageView) bindings[3];
        this.userIconPict = (ImageView) bindings[4];
        this.userIconText = (CustomFontTextView) bindings[5];
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A value of 1 sets bit 0. Any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // With no children, pending work depends only on this flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

    public static LoginCodeConfirmationFragmentLayoutBinding bind(final View view,
                                                                  final DataBindingComponent bindingComponent) {
        // For example, an untagged view has a null tag, equals returns false, and a
        // RuntimeException is thrown.
        if (!"layout/login_code_confirmation_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginCodeConfirmationFragmentLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is ignored and success is still reported for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }
}
