package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowBroadcastDetailHeadaerBindingImpl extends RowBroadcastDetailHeadaerBinding {

    /**
     * Nineteen keys fill slots 1 to 19. Each slot number must stay unique and below the size
     * passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131427734, 1);
        sViewsWithIds.put(2131428076, 2);
        sViewsWithIds.put(2131428447, 3);
        sViewsWithIds.put(2131428925, 4);
        sViewsWithIds.put(2131428914, 5);
        sViewsWithIds.put(2131427384, 6);
        sViewsWithIds.put(2131428935, 7);
        sViewsWithIds.put(2131427388, 8);
        sViewsWithIds.put(2131427780, 9);
        sViewsWithIds.put(2131429044, 10);
        sViewsWithIds.put(2131427765, 11);
        sViewsWithIds.put(2131429106, 12);
        sViewsWithIds.put(2131428571, 13);
        sViewsWithIds.put(2131428572, 14);
        sViewsWithIds.put(2131428570, 15);
        sViewsWithIds.put(2131428717, 16);
        sViewsWithIds.put(2131428718, 17);
        sViewsWithIds.put(2131428716, 18);
        sViewsWithIds.put(2131428936, 19);
    }

    public RowBroadcastDetailHeadaerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 20 is the root plus 19 keyed views. A slot outside 0 to 19 would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private RowBroadcastDetailHeadaerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. Slot 0, the root,
        // lands in container, and slots 11 and 9 go to date and description. A wrong slot compiles
        // whenever the cast type matches.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[11]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[14]
            , (ru.valvonex.uikit.UiKitTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (ru.valvonex.uikit.UiKitTextView) bindings[17]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.poster.UiKitTextBadge) bindings[4]
            , (ru.valvonex.uikit.UiKitStub) bindings[7]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[19]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            );
        // container is the root here. Its tag is cleared once mapBindings has used it.
        this.container.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first rebind sees them all.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
