/*
 * Data binding class for a login landing dialog rooted in a LinearLayout. It exposes the dialog's
 * title texts, image buttons, a wrapping layout and a registration text as public fields. The
 * constructor maps ten views by slot, marks the binding dirty and requests a rebind. Because the
 * class has no variables, rebinding only clears the dirty flag, which is read and written under
 * this object's lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ru.valvonex.client.appivi.R;

@SuppressWarnings("all")
public final class DialogLoginLandingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow the order of the puts, 1 through 9, with slot 0 kept for the root. For
        // example, button_phone_email is read from bindings[3] and button_gp from bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_landing_title, 1);
        sViewsWithIds.put(R.id.dialog_landing_subtitle, 2);
        sViewsWithIds.put(R.id.button_phone_email, 3);
        sViewsWithIds.put(R.id.phone_email_button_title, 4);
        sViewsWithIds.put(R.id.button_vk, 5);
        sViewsWithIds.put(R.id.button_fb, 6);
        sViewsWithIds.put(R.id.dialog_login_gp_layout, 7);
        sViewsWithIds.put(R.id.button_gp, 8);
        sViewsWithIds.put(R.id.button_registration, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView buttonFb;
    @NonNull
    public final android.widget.ImageView buttonGp;
    @NonNull
    public final android.widget.ImageView buttonPhoneEmail;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView buttonRegistration;
    @NonNull
    public final android.widget.ImageView buttonVk;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView dialogLandingSubtitle;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView dialogLandingTitle;
    @NonNull
    public final android.widget.LinearLayout dialogLoginGpLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView phoneEmailButtonTitle;

    public DialogLoginLandingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 is the root plus the nine mapped ids. The fields below are assigned in name
        // order, not slot order, so match each one to its slot by the table above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonFb = (android.widget.ImageView) bindings[6];
        this.buttonGp = (android.widget.ImageView) bindings[8];
        this.buttonPhoneEmail = (android.widget.ImageView) bindings[3];
        this.buttonRegistration = (ru.valvonex.uikit.CustomFontTextView) bindings[9];
        this.buttonVk = (android.widget.ImageView) bindings[5];
        this.dialogLandingSubtitle = (ru.valvonex.uikit.CustomFontTextView) bindings[2];
        this.dialogLandingTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[1];
        this.dialogLoginGpLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; views found through the id table keep theirs.
        this.mboundView0.setTag(null);
        this.phoneEmailButtonTitle = (ru.valvonex.uikit.CustomFontTextView) bindings[4];
        setRootTag(root);
        // mark everything dirty and schedule the first binding
        synchronized (this) {
            // The constructor overwrites the all-bits initial value with a single bit. From here
            // until the first binding pass runs, hasPendingBindings reports true.
            mDirtyFlags = 1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no observable field is tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the only binding work. hasPendingBindings reads this flag under the
            // same lock, so it returns false from here until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets just the one bit this binding uses, then schedules the rebind that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
