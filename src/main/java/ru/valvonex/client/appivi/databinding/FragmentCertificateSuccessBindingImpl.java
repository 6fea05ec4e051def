/*
 * Binds twelve mapped views of a ConstraintLayout-rooted layout that has no binding variables.
 * mapBindings fills a thirteen-slot array, and the private constructor casts eight of those slots
 * into the base class fields. It then tags the root and marks the binding dirty, so the library
 * schedules a rebind that only clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.R;

public final class FragmentCertificateSuccessBindingImpl extends FragmentCertificateSuccessBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subscriptionBg, 1);
        sViewsWithIds.put(R.id.central, 2);
        sViewsWithIds.put(R.id.leftGuideline, 3);
        sViewsWithIds.put(R.id.rightGuideline, 4);
        sViewsWithIds.put(R.id.successIcon, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.comments, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.mainButton, 10);
        sViewsWithIds.put(R.id.cancelButton, 11);
        sViewsWithIds.put(R.id.subscriptionFeatures, 12);
    }

    public FragmentCertificateSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentCertificateSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: cancelButton
        // from slot 11 comes first and subscriptionBg from slot 1 comes fifth. central, both
        // guidelines and successIcon (slots 2 to 5) are mapped but not exposed.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitButton) bindings[11]
            , (android.widget.ListView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding on this root
        // return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push into views. Clearing the flag makes
            // hasPendingBindings report false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
