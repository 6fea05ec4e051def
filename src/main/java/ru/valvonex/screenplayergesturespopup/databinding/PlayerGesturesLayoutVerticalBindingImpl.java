/*
 * Finds the three text views of the vertical gesture layout and passes them to the abstract
 * binding. The id table gives them slots 1 to 3 in the array that mapBindings fills, with slot 0
 * holding the root LinearLayout. The private constructor reverses the slots into first, second,
 * third order. With no data variables, a rebind only clears the dirty flag.
 */
package ru.valvonex.screenplayergesturespopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenplayergesturespopup.R;

public class PlayerGesturesLayoutVerticalBindingImpl extends PlayerGesturesLayoutVerticalBinding
         {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_three_scroll_text, 1);
        sViewsWithIds.put(R.id.horizontal_second_scroll_text, 2);
        sViewsWithIds.put(R.id.horizontal_first_scroll_text, 3);
    }

    public PlayerGesturesLayoutVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PlayerGesturesLayoutVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reversal works like this: the view mapped to slot 3 becomes verticalFirstScrollText,
        // and the view in slot 1 becomes verticalThreeScrollText.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 keeps hasPendingBindings true until the scheduled
                // executeBindings resets the flags.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
