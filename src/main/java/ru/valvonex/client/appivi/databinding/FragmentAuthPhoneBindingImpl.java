/*
 * Binds a layout's views to typed fields without evaluating any binding expressions; the layout
 * holds a code input, a keyboard, and two sets of error, button and attempts views. The public
 * constructor has mapBindings walk the inflated tree and fill a 23-slot array, using sViewsWithIds
 * to place each view id at a fixed index. The private constructor casts each slot into the
 * parent's fields, then registers itself on the root and marks itself dirty. A dirty flag, guarded
 * by synchronizing on this, is set by invalidateAll and cleared by executeBindings, and that is
 * the whole bind cycle here.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentAuthPhoneBindingImpl extends FragmentAuthPhoneBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left out because it holds the
     * root, so the indexes run 1 to 22 and the array needs 23 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.field_title, 2);
        sViewsWithIds.put(R.id.field_text, 3);
        sViewsWithIds.put(R.id.field, 4);
        sViewsWithIds.put(R.id.error, 5);
        sViewsWithIds.put(R.id.error_title, 6);
        sViewsWithIds.put(R.id.error_subtitle, 7);
        sViewsWithIds.put(R.id.main_group, 8);
        sViewsWithIds.put(R.id.keyboard, 9);
        sViewsWithIds.put(R.id.action_button, 10);
        sViewsWithIds.put(R.id.send_sms_button, 11);
        sViewsWithIds.put(R.id.left_attempts, 12);
        sViewsWithIds.put(R.id.mobile_id, 13);
        sViewsWithIds.put(R.id.phone_number, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.text, 16);
        sViewsWithIds.put(R.id.error_mobile_id, 17);
        sViewsWithIds.put(R.id.error_title_mobile_id, 18);
        sViewsWithIds.put(R.id.error_subtitle_mobile_id, 19);
        sViewsWithIds.put(R.id.action_button_mobile_id, 20);
        sViewsWithIds.put(R.id.send_sms_button_mobile_id, 21);
        sViewsWithIds.put(R.id.left_attempts_mobile_id, 22);
    }

    public FragmentAuthPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 passed here must stay one above the highest index in sViewsWithIds, or that view
        // has no slot in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not the slot numbers. For
     * example, the first argument is slot 10 (R.id.action_button) and the last is slot 15
     * (R.id.title).
     */
    private FragmentAuthPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[10]
            , (ru.valvonex.uikit.UiKitButton) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[19]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[18]
            , (ru.valvonex.uikit.input.UiKitCodeInput) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitKeyboard) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[14]
            , (ru.valvonex.uikit.UiKitButton) bindings[11]
            , (ru.valvonex.uikit.UiKitButton) bindings[21]
            , (ru.valvonex.uikit.UiKitTextView) bindings[16]
            , (ru.valvonex.uikit.UiKitTextView) bindings[15]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and narrows it to 0x1
        // before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // After construction only this bit is set; no code here sets any other single bit.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it on this thread
        // now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step. No view values are set, so the views keep
            // whatever the layout or other code gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id and value is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
