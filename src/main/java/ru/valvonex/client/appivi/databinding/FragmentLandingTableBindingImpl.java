/*
 * Binds the landing table layout. The static table maps nineteen view ids to slots 1 to 19, the
 * public constructor walks the root view once into a 20-slot array, and the private constructor
 * passes those views, cast to their widget types, to the parent. No variables or observable fields
 * are bound, so the dirty flag is the only state. Construction marks it dirty and requests a
 * rebind, executeBindings just clears it, and hasPendingBindings reads it under the same lock as
 * the other methods.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.R;

public final class FragmentLandingTableBindingImpl extends FragmentLandingTableBinding {

    /**
     * Maps each layout view id to its slot in the array built by mapBindings. Slot 0 is the root,
     * so these indices run from 1 through 19 with no gaps.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.gradient_view, 2);
        sViewsWithIds.put(R.id.main_fragment, 3);
        sViewsWithIds.put(R.id.headersContainer, 4);
        sViewsWithIds.put(R.id.fragmentTitle, 5);
        sViewsWithIds.put(R.id.fragmentSubtitle, 6);
        sViewsWithIds.put(R.id.withSubscriptionTitle, 7);
        sViewsWithIds.put(R.id.withoutSubscriptionTitle, 8);
        sViewsWithIds.put(R.id.featuresList, 9);
        sViewsWithIds.put(R.id.subscription_benefit, 10);
        sViewsWithIds.put(R.id.actionButtonManySubs, 11);
        sViewsWithIds.put(R.id.landingWarningBlock, 12);
        sViewsWithIds.put(R.id.landingWarningIcon, 13);
        sViewsWithIds.put(R.id.landingWarningText, 14);
        sViewsWithIds.put(R.id.footerContainer, 15);
        sViewsWithIds.put(R.id.actionButton, 16);
        sViewsWithIds.put(R.id.landingFooterDescription, 17);
        sViewsWithIds.put(R.id.hasSubscriptionLink, 18);
        sViewsWithIds.put(R.id.activateCertificateLink, 19);
    }
    /**
     * Nonzero means a rebind is pending. It starts with every bit set, and invalidateAll in the
     * constructor narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentLandingTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots: one for the root plus the nineteen ids in sViewsWithIds. The
        // null argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentLandingTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so each cast must match
        // its own slot; for example, actionButton is slot 16 but is passed first.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitButton) bindings[16]
            , (ru.valvonex.uikit.UiKitButton) bindings[11]
            , (ru.valvonex.uikit.UiKitLink) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (android.view.View) bindings[2]
            , (ru.valvonex.uikit.UiKitLink) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitSubscriptionBundleTeaser) bindings[10]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding key so that a later lookup on the root view
        // returns it instead of mapping the views again.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
