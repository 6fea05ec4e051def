/*
 * Wraps the inflated email login page and exposes its views as public fields: an input layout with
 * email and password text fields and their icons, a text view named forgetPass, an enter button
 * and an included LoginByIncludeBinding. Static inflate and bind methods build an instance, and
 * the constructor maps the view tree into an array whose slots become fields. A dirty-flag word
 * under the instance lock records invalidations and child change notices, and executeBindings
 * passes every rebind on to the included binding.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;

public class EnterEmailPageBinding extends ViewDataBinding {
    /**
     * The linear layout at index 1 contains the login_by_include layout, whose binding fills slot
     * 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views occupy slots 3 through 11, from the input layout down to the enter button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 marks a change in the included login binding and bit 1 an invalidateAll. Starting at
     * -1 means all work is pending until the constructor sets the value to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CustomFontButton buttonEnter;
    @NonNull
    public final CustomFontTextView forgetPass;
    @NonNull
    public final ImageView imageEmail;
    @NonNull
    public final ImageView imagePass;
    @NonNull
    public final TextInputLayout inputEmail;
    @NonNull
    public final CustomFontEditText inputEmailEdit;
    @NonNull
    public final RelativeLayout inputLayout;
    @NonNull
    public final TextInputLayout inputPass;
    @NonNull
    public final CustomFontEditText inputPassEdit;
    @Nullable
    public final LoginByIncludeBinding loginByVkFb;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // Twelve slots: the scroll view root at 0, the linear layout at 1, the included binding at
        // 2 and nine id-only views at 3 through 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"login_by_include"}, new int[] {2}, new int[] {R.layout.login_by_include});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.input_email, 4);
        sViewsWithIds.put(R.id.input_email_edit, 5);
        sViewsWithIds.put(R.id.image_email, 6);
        sViewsWithIds.put(R.id.input_pass, 7);
        sViewsWithIds.put(R.id.input_pass_edit, 8);
        sViewsWithIds.put(R.id.image_pass, 9);
        sViewsWithIds.put(R.id.forget_pass, 10);
        sViewsWithIds.put(R.id.button_enter, 11);
    }

    public EnterEmailPageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, index 0, the included login binding.
        super(bindingComponent, root, 1);
        // Builds the 12-element array; each field below casts its own slot, such as button_enter
        // from slot 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonEnter = (CustomFontButton) bindings[11];
        this.forgetPass = (CustomFontTextView) bindings[10];
        this.imageEmail = (ImageView) bindings[6];
        this.imagePass = (ImageView) bindings[9];
        this.inputEmail = (TextInputLayout) bindings[4];
        this.inputEmailEdit = (CustomFontEditText) bindings[5];
        this.inputLayout = (RelativeLayout) bindings[3];
        this.inputPass = (TextInputLayout) bindings[7];
        this.inputPassEdit = (CustomFontEditText) bindings[8];
        this.loginByVkFb = (LoginByIncludeBinding) bindings[2];
        // Makes loginByVkFb a child binding, so that its changes come back through onFieldChange.
        setContainedBinding(this.loginByVkFb);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Both tagged container views at slots 0 and 1 have their tags cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets this binding be found later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 2, invalidates the included binding, then requests a rebind so that both
     * run.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.loginByVkFb.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own bit is set, else if the included login binding still needs to rebind.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        if (this.loginByVkFb.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * No layout variables exist, so the call ignores its arguments and returns true.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the included login binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoginByVkFb((LoginByIncludeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoginByVkFb(final LoginByIncludeBinding LoginByVkFb, final int fieldId) {
        // Field id 0 means every property changed: bit 0 is set and true is returned so that a
        // rebind is scheduled; other ids change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 inside the lock keeps a change that arrives mid-rebind from
        // being erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Rebinding consists only of executing the included login binding.
        executeBindingsOn(this.loginByVkFb);
    }

    @NonNull
    public static EnterEmailPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnterEmailPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil, optionally attached to root, returns this binding
        // type.
        return (EnterEmailPageBinding) DataBindingUtil.<EnterEmailPageBinding>inflate(inflater, R.layout.enter_email_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnterEmailPageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnterEmailPageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.enter_email_page, null, false), bindingComponent);
    }

    @NonNull
    public static EnterEmailPageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnterEmailPageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other tag, null included, throws.
        if (!"layout/enter_email_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterEmailPageBinding(bindingComponent, view);
    }
}
