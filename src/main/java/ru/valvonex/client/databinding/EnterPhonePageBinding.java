/*
 * Binds the enter_phone_page layout to typed view fields and nests three child bindings inside it:
 * phone_page and phone_page_international in the FrameLayout at slot 1, and login_by_include in
 * the LinearLayout at slot 2. The constructor maps the inflated tree into a 12-slot array using
 * the two static tables, then registers the child bindings so their changes reach onFieldChange.
 * Each such change sets one bit in mDirtyFlags. executeBindings clears the flags under the
 * object's lock and runs each child's pending bindings in turn. The static inflate and bind
 * methods are the ways to get an instance, and bind rejects any view whose tag does not name this
 * layout.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;

public class EnterPhonePageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots cover the whole tree. The setIncludes calls below tell mapBindings which
        // child layouts sit inside which parent slot, and which slots receive their bindings.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(12);
        // Slot 1 (mboundView1) holds both phone layouts, and their bindings land in slots 3 and 4.
        // These must match the casts of phonePage and phonePageInternational in the constructor.
        sIncludes.setIncludes(1,
                new String[]{"phone_page", "phone_page_international"},
                new int[]{3, 4},
                new int[]{R.layout.phone_page,
                        R.layout.phone_page_international});
        // Slot 2 (dividerVkFb) holds the login_by_include layout, whose binding lands in slot 5.
        sIncludes.setIncludes(2,
                new String[]{"login_by_include"},
                new int[]{5},
                new int[]{R.layout.login_by_include});
        // Views found only by resource id get slots 6 to 11. These must stay separate from the
        // root slot and the include slots 0 to 5 above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.await_sms_layout, 6);
        sViewsWithIds.put(R.id.input_sms_code, 7);
        sViewsWithIds.put(R.id.input_sms_code_edit, 8);
        sViewsWithIds.put(R.id.resend_hint, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.button_resend, 11);
    }
    @NonNull
    public final LinearLayout awaitSmsLayout;
    @NonNull
    public final CustomFontButton buttonResend;
    @NonNull
    public final LinearLayout dividerVkFb;
    @NonNull
    public final TextInputLayout inputSmsCode;
    @NonNull
    public final CustomFontEditText inputSmsCodeEdit;
    @Nullable
    public final LoginByIncludeBinding loginByVkFb;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @Nullable
    public final PhonePageBinding phonePage;
    @Nullable
    public final PhonePageInternationalBinding phonePageInternational;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomFontTextView resendHint;
    /**
     * Starts with every bit set, and the constructor's invalidateAll call narrows it to 0x8. Bits
     * 0x1, 0x2 and 0x4 record changes in phonePage, loginByVkFb and phonePageInternational.
     */
    private long mDirtyFlags = -1L;

    public EnterPhonePageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 3 is the number of observed local fields, which onFieldChange receives as ids 0 to
        // 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.awaitSmsLayout = (LinearLayout) bindings[6];
        this.buttonResend = (CustomFontButton) bindings[11];
        this.dividerVkFb = (LinearLayout) bindings[2];
        // Clears the tag this view carried for mapping now that the field holds it. The same is
        // done below for the views in slots 0 and 1.
        this.dividerVkFb.setTag(null);
        this.inputSmsCode = (TextInputLayout) bindings[7];
        this.inputSmsCodeEdit = (CustomFontEditText) bindings[8];
        this.loginByVkFb = (LoginByIncludeBinding) bindings[5];
        // Registering each child binding ties it to this one, so field changes in the child come
        // back through onFieldChange.
        setContainedBinding(this.loginByVkFb);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phonePage = (PhonePageBinding) bindings[3];
        setContainedBinding(this.phonePage);
        this.phonePageInternational = (PhonePageInternationalBinding) bindings[4];
        setContainedBinding(this.phonePageInternational);
        this.progressBar = (ProgressBar) bindings[10];
        this.resendHint = (CustomFontTextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit above the three per-child bits, so it marks this binding dirty
            // without claiming that any child changed. Each child is then invalidated on its own
            // before one rebind is requested.
            mDirtyFlags = 0x8L;
        }
        phonePage.invalidateAll();
        phonePageInternational.invalidateAll();
        loginByVkFb.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit set or if any child still has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phonePage.hasPendingBindings()) {
            return true;
        }
        if (phonePageInternational.hasPendingBindings()) {
            return true;
        }
        if (loginByVkFb.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Do nothing. There are no variables in EnterPhonePageBinding.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to children as 0 to phonePage, 1 to loginByVkFb and 2 to
        // phonePageInternational. Any other id returns false, so the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePhonePage((PhonePageBinding) object, fieldId);
            case 1 :
                return onChangeLoginByVkFb((LoginByIncludeBinding) object, fieldId);
            case 2 :
                return onChangePhonePageInternational((PhonePageInternationalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhonePage(final PhonePageBinding PhonePage, final int fieldId) {
        // Only field id 0 is handled: it sets bit 0x1 and returns true to report a change. Any
        // other id leaves the flags untouched and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginByVkFb(final LoginByIncludeBinding LoginByVkFb, final int fieldId) {
        // Same rule for loginByVkFb, using bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePhonePageInternational(final PhonePageInternationalBinding PhonePageInternational, final int fieldId) {
        // Same rule for phonePageInternational, using bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a change recorded while the children
        // bind sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children are bound in the same order they are invalidated: phonePage,
        // phonePageInternational, loginByVkFb.
        executeBindingsOn(phonePage);
        executeBindingsOn(phonePageInternational);
        executeBindingsOn(loginByVkFb);
    }
    @NonNull
    public static EnterPhonePageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnterPhonePageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, honouring attachToRoot, and builds the
        // binding from it.
        return (EnterPhonePageBinding)DataBindingUtil.<EnterPhonePageBinding>inflate(inflater, R.layout.enter_phone_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnterPhonePageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnterPhonePageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks and binds the detached view
        // through bind.
        return bind(inflater.inflate(R.layout.enter_phone_page, null, false), bindingComponent);
    }
    @NonNull
    public static EnterPhonePageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnterPhonePageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must name this layout. A view from any other layout, or one with no tag, throws
        // RuntimeException instead of being mapped into the wrong slots.
        if (!"layout/enter_phone_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterPhonePageBinding(bindingComponent, view);
    }
}
