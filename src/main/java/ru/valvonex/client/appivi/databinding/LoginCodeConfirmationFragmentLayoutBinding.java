/*
 * Holds typed references to the views of the login code confirmation screen: an app bar with
 * toolbar, a user icon, the code input with progress and error views, and a success layout with a
 * new-code button. The constructor has mapBindings gather 15 slots, with the ScrollView root in
 * slot 0 and the 14 id-mapped views in slots 1 to 14, then casts each into its field. No variables
 * or observed fields exist, so the remaining methods only set, report and clear one dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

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

public final class LoginCodeConfirmationFragmentLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot numbers, numbered in the order the ids are listed
     * below, from app_bar at 1 to enter_new_code_button at 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.app_bar, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.tool_bar, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.user_icon, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.user_icon_pict, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.user_icon_text, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.login_text_view, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.input_layout, 7);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.code_text_container, 8);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.code_edit_text, 9);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.progress_bar, 10);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.error_text_view, 11);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.success_layout, 12);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.success_header_text_view, 13);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.enter_new_code_button, 14);
    }

    private long mDirtyFlags = -1;
    public final AppBarLayout appBar;
    public final EditText codeEditText;
    public final LinearLayout codeTextContainer;
    public final ru.valvonex.uikit.UIKitButtonOld enterNewCodeButton;
    public final ru.valvonex.uikit.CustomFontTextView errorTextView;
    public final LinearLayout inputLayout;
    public final ru.valvonex.uikit.CustomFontTextView loginTextView;
    public final ProgressBar progressBar;
    /**
     * The root ScrollView has no id entry; it is reached as slot 0.
     */
    public final ScrollView scrollView;
    public final ru.valvonex.uikit.CustomFontTextView successHeaderTextView;
    public final LinearLayout successLayout;
    public final Toolbar toolBar;
    public final ImageView userIcon;
    public final ImageView userIconPict;
    public final ru.valvonex.uikit.CustomFontTextView userIconText;

    public LoginCodeConfirmationFragmentLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root plus the 14 mapped ids. A view whose id is absent from the layout
        // leaves its slot null, and the casts below pass that null into the field.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.codeEditText = (EditText) bindings[9];
        this.codeTextContainer = (LinearLayout) bindings[8];
        this.enterNewCodeButton = (ru.valvonex.uikit.UIKitButtonOld) bindings[14];
        this.errorTextView = (ru.valvonex.uikit.CustomFontTextView) bindings[11];
        this.inputLayout = (LinearLayout) bindings[7];
        this.loginTextView = (ru.valvonex.uikit.CustomFontTextView) bindings[6];
        this.progressBar = (ProgressBar) bindings[10];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.successHeaderTextView = (ru.valvonex.uikit.CustomFontTextView) bindings[13];
        this.successLayout = (LinearLayout) bindings[12];
        this.toolBar = (Toolbar) bindings[2];
        this.userIcon = (ImageView) bindings[3];
        this.userIconPict = (ImageView) bindings[4];
        this.userIconText = (ru.valvonex.uikit.CustomFontTextView) bindings[5];
        setRootTag(root);
        // Called after every field is assigned, so the first rebind request sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only dirty state this binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass; no view is written here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        // Accepts every variable id as set without storing it, so this call never fails.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change needs a rebind.
        return false;
    }
}
