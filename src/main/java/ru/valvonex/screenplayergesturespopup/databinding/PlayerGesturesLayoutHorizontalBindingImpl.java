/*
 * Locates the six container and text views of the horizontal gesture layout and hands them to the
 * abstract binding. The static table maps each view id to a slot in the array that mapBindings
 * fills from the root view, and the private constructor casts those slots into the superclass
 * fields. No view depends on data, so a rebind only clears the dirty flag.
 */
package ru.valvonex.screenplayergesturespopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenplayergesturespopup.R;

public class PlayerGesturesLayoutHorizontalBindingImpl extends PlayerGesturesLayoutHorizontalBinding
         {

    /**
     * Slots 1 to 6 run from the third pair to the first, and slot 0 holds the root LinearLayout,
     * which has no entry in this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_three_scroll_container, 1);
        sViewsWithIds.put(R.id.horizontal_three_scroll_text, 2);
        sViewsWithIds.put(R.id.horizontal_second_scroll_container, 3);
        sViewsWithIds.put(R.id.horizontal_second_scroll_text, 4);
        sViewsWithIds.put(R.id.horizontal_first_scroll_container, 5);
        sViewsWithIds.put(R.id.horizontal_first_scroll_text, 6);
    }

    public PlayerGesturesLayoutHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers the root in slot 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PlayerGesturesLayoutHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered on the way in because the table numbers the third pair first: the
        // first container comes from slot 5 and the first text from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can be looked up from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it replaces the all-ones value
                // the field starts with; hasPendingBindings then reports true until
                // executeBindings runs.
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
        return false;
    }



    /**
     * No view here depends on a variable, so executing bindings only resets the flags to zero.
     */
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
