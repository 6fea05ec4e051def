/*
 * Exposes the views of the certificate success layout as fields: an action button, two text views,
 * a content FrameLayout and an inner LinearLayout container, all under a RelativeLayout root. A
 * static table gives each view id a slot. The private constructor has mapBindings fill six slots
 * and casts each one to its field. The public bind method is the way in and checks the root's
 * layout tag first. Dirty flags are set by invalidateAll and cleared by executeBindings, which
 * binds nothing else because the layout declares no variables.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.uikit.R;

public final class FragmentCertificateSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CustomFontButton actionButton;
    @NonNull
    public final CustomFontTextView certificateSuccessActivateOther;
    @NonNull
    public final CustomFontTextView certificateSuccessCertificateRules;
    @NonNull
    public final FrameLayout certificateSuccessContentContainer;
    @NonNull
    public final LinearLayout container;
    @Nullable
    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is pending from creation; invalidateAll later stores 1 and
     * executeBindings stores 0.
     */
    private long mDirtyFlags = -1;

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Has no variables to keep; every id and value is answered with true and dropped.
     */
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 1);
        sViewsWithIds.put(R.id.certificate_success_content_container, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.certificate_success_activate_other, 4);
        sViewsWithIds.put(R.id.certificate_success_certificate_rules, 5);
    }

    private FragmentCertificateSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are the root plus the five ids; for example,
        // R.id.certificate_success_certificate_rules was given 5, so bindings[5] becomes
        // certificateSuccessCertificateRules.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[3];
        this.certificateSuccessActivateOther = (CustomFontTextView) bindings[4];
        this.certificateSuccessCertificateRules = (CustomFontTextView) bindings[5];
        this.certificateSuccessContentContainer = (FrameLayout) bindings[2];
        this.container = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag now that mapping and the cast are done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCertificateSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged for this layout reaches the constructor; anything else throws before
        // any cast can fail.
        if ("layout/fragment_certificate_success_0".equals(view.getTag())) {
            return new FragmentCertificateSuccessBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Registered with 0 observable fields, so a field change never occurs and false is always
        // returned.
        return false;
    }
}
