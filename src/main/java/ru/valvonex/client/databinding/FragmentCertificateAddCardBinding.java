/*
 * Gives typed access to the views of the certificate card-adding layout: a FrameLayout holder and
 * an agreement text view under a LinearLayout root. The slot numbers come from the static id
 * table. The private constructor has mapBindings fill a three-slot array and casts each slot to
 * its field. bind builds an instance only for a root whose tag names this layout. With no
 * variables to bind, executeBindings just resets the dirty flags that invalidateAll sets.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentCertificateAddCardBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout activateCertificateWebViewHolder;
    @Nullable
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomFontTextView tvAddCardAgreementText;
    /**
     * All bits set at start, so a binding counts as pending until its first executeBindings.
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
     * Holds no variables; it returns true for any id and value without storing anything.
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
        sparseIntArray.put(R.id.activate_certificate_web_view_holder, 1);
        sViewsWithIds.put(R.id.tv_add_card_agreement_text, 2);
    }

    private FragmentCertificateAddCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for the web view holder and 2 for the agreement text,
        // matching the numbers put in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activateCertificateWebViewHolder = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is only needed to find and check it, so it is cleared after the cast.
        this.mboundView0.setTag(null);
        this.tvAddCardAgreementText = (CustomFontTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentCertificateAddCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // This tag check guards the casts in the constructor; any other tag, null included, throws
        // with the tag shown in the message.
        if ("layout/fragment_certificate_add_card_0".equals(view.getTag())) {
            return new FragmentCertificateAddCardBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the super call passed 0, so this always
        // answers false.
        return false;
    }
}
