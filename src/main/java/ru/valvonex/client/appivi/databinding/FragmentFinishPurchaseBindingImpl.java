/*
 * Binds the finish-purchase layout. A static table assigns fifteen view ids to slots 1 to 15, and
 * the public constructor has the views mapped into a sixteen-slot array. The private constructor
 * casts each slot to the type the base class expects, clears the root's tag, attaches the binding
 * to the root and marks it dirty. No variables or observable fields are bound, so each rebind only
 * clears the dirty flag.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

@SuppressWarnings("unchecked")
public class FragmentFinishPurchaseBindingImpl extends FragmentFinishPurchaseBinding {

    /**
     * Slot numbers start at 1 because slot 0 holds the root layout. The constructor reads slots by
     * these numbers, so changing a number here means changing its cast below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.subscription_background, 2);
        sViewsWithIds.put(R.id.gradient, 3);
        sViewsWithIds.put(R.id.comments_layout, 4);
        sViewsWithIds.put(R.id.success_icon, 5);
        sViewsWithIds.put(R.id.error_icon, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.team_logos, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.comments, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.buttons, 12);
        sViewsWithIds.put(R.id.main_button, 13);
        sViewsWithIds.put(R.id.second_button, 14);
        sViewsWithIds.put(R.id.subscription_features, 15);
    }

    /**
     * Starts with all bits set, so a binding counts as pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentFinishPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen is one more than the highest slot, 15 for the features layout, so every mapped
        // view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentFinishPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are read in the base constructor's order, not slot order: background is 1, then
        // buttons 12, the comment layout 4, comments 10 and content 11, down to title at 7.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[4],
                (ListView) bindings[10],
                (FrameLayout) bindings[11],
                (ImageView) bindings[6],
                (View) bindings[3],
                (UiKitButton) bindings[13],
                (UiKitButton) bindings[14],
                (ImageView) bindings[2],
                (LinearLayout) bindings[15],
                (UiKitTextView) bindings[9],
                (ImageView) bindings[5],
                (ImageView) bindings[8],
                (UiKitTextView) bindings[7]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
