/*
 * Binds the activate certificate layout to typed view fields, with no binding variables or
 * expressions. bind checks the root's layout tag, then the constructor has
 * ViewDataBinding.mapBindings walk the view tree into a 16-slot array and casts each slot into its
 * field. sViewsWithIds gives each listed view id its slot. invalidateAll marks the binding dirty
 * and requests a rebind, executeBindings clears the flag, and hasPendingBindings reports whether a
 * pass is still due.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.R;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;

public final class ActivateCertificateLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array; slot 0 is kept for the root, which
     * mapBindings finds by its tag, so the listed ids take slots 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds;

    public final CustomFontButton activateCertificateActivateButton;
    public final CustomFontTextView activateCertificateAgreementText;
    public final LinearLayout activateCertificateCardHolder;
    public final CustomFontTextView activateCertificateDetailsText;
    public final CustomFontTextView activateCertificateErrorDetailsText;
    public final LinearLayout activateCertificateErrorFragment;
    public final CustomFontTextView activateCertificateErrorTitleText;
    public final LinearLayout activateCertificateInputFragment;
    public final CustomFontEditText activateCertificateKeyEdit;
    public final ProgressBar activateCertificateProgressBar;
    public final CustomFontTextView activateCertificateWaitingText;
    public final FrameLayout activateCertificateWebviewHolder;
    public final ImageView image;
    public final TextInputLayout input;
    @NonNull
    private final LinearLayout mboundView0;
    public final Toolbar toolBar;
    // runtime
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362899, 1);
        sViewsWithIds.put(2131361827, 2);
        sViewsWithIds.put(2131361828, 3);
        sViewsWithIds.put(2131361826, 4);
        sViewsWithIds.put(2131361824, 5);
        sViewsWithIds.put(2131361834, 6);
        sViewsWithIds.put(2131361825, 7);
        sViewsWithIds.put(2131361823, 8);
        sViewsWithIds.put(2131361831, 9);
        sViewsWithIds.put(2131361833, 10);
        sViewsWithIds.put(2131361829, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(2131362320, 13);
        sViewsWithIds.put(2131361830, 14);
        sViewsWithIds.put(2131361822, 15);
    }

    private ActivateCertificateLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the array size: the root plus the 15 id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.activateCertificateActivateButton = (CustomFontButton) bindings[15];
        this.activateCertificateAgreementText = (CustomFontTextView) bindings[8];
        this.activateCertificateCardHolder = (LinearLayout) bindings[5];
        this.activateCertificateDetailsText = (CustomFontTextView) bindings[7];
        this.activateCertificateErrorDetailsText = (CustomFontTextView) bindings[4];
        this.activateCertificateErrorFragment = (LinearLayout) bindings[2];
        this.activateCertificateErrorTitleText = (CustomFontTextView) bindings[3];
        this.activateCertificateInputFragment = (LinearLayout) bindings[11];
        this.activateCertificateKeyEdit = (CustomFontEditText) bindings[14];
        this.activateCertificateProgressBar = (ProgressBar) bindings[9];
        this.activateCertificateWaitingText = (CustomFontTextView) bindings[10];
        this.activateCertificateWebviewHolder = (FrameLayout) bindings[6];
        this.image = (ImageView) bindings[12];
        this.input = (TextInputLayout) bindings[13];
        // The root's layout tag is cleared once matched, and setRootTag then stores this binding
        // on the root view so it can be found from the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (Toolbar) bindings[1];
        this.setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivateCertificateLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a view carrying this layout's root tag is accepted; any other view, including a
        // root from another layout, makes bind throw a RuntimeException.
        if (!"layout/activate_certificate_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivateCertificateLayoutBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
