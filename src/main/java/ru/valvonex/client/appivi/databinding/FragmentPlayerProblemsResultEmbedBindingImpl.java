/*
 * Builds the result-screen binding from an inflated root. A static id table tells mapBindings
 * which slot of a nine-slot array each view goes into. The private constructor then casts those
 * slots into the parent's fields. A synchronized dirty-flag word tracks whether a rebind is
 * pending. Since there are no variables and no observed fields, a rebind only clears that word.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPlayerProblemsResultEmbedBindingImpl extends FragmentPlayerProblemsResultEmbedBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.buttons_container, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.title, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.message, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.phone, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.email, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.site, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.result_icon, 7);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.action, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the constructor
     * calls invalidateAll. Any nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentPlayerProblemsResultEmbedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the superclass constructor can store the final view
        // fields, so this constructor delegates to a private one that receives the finished array.
        // Its 9 slots are the root at index 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentPlayerProblemsResultEmbedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: action is read from slot
        // 8 and title from slot 2. A slot whose id is absent from the tree stays null, and the
        // cast passes that null through.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only resets the flags, so hasPendingBindings turns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
