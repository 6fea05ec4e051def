/*
 * Binds a bundle-header row layout that has no binding variables, so it only looks up its views
 * and rebinds nothing. The public constructor has mapBindings fill an 18-slot array, with the root
 * at slot 0 and each id in sViewsWithIds at its mapped slot, then passes those views in the typed
 * order the base class expects. The dirty-flag methods share mDirtyFlags under the instance lock,
 * but executeBindings only clears it because there are no expressions to evaluate.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UikitRowBundlesHeaderBindingImpl extends UikitRowBundlesHeaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array; slot 0 is left for the root,
        // so slots run 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_container, 1);
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.gradient_view, 3);
        sViewsWithIds.put(R.id.amount_badge, 4);
        sViewsWithIds.put(R.id.amount_badge_title, 5);
        sViewsWithIds.put(R.id.space_view, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.purchased_title, 9);
        sViewsWithIds.put(R.id.buttons_container, 10);
        sViewsWithIds.put(R.id.hd_button_block, 11);
        sViewsWithIds.put(R.id.hd_button, 12);
        sViewsWithIds.put(R.id.hd_profit_text, 13);
        sViewsWithIds.put(R.id.sd_button_block, 14);
        sViewsWithIds.put(R.id.sd_button, 15);
        sViewsWithIds.put(R.id.sd_profit_text, 16);
        sViewsWithIds.put(R.id.percent_profit_block, 17);
    }

    public UikitRowBundlesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is one root slot plus the 17 id slots above, and null means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private UikitRowBundlesHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked; the casts below must match
        // the slot numbers in sViewsWithIds, for example bindings[4] is amount_badge.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitAmountBadge) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (ru.valvonex.uikit.UiKitTextView) bindings[13]
            , (ru.valvonex.uikit.UiKitDiscountBlock) bindings[17]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (ru.valvonex.uikit.UiKitTextView) bindings[16]
            , (android.view.View) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        // Runs after field initialisers, so it replaces the all-ones start value of mDirtyFlags
        // with 0x1 and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, meaning a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the check is made under the same lock the writers
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
