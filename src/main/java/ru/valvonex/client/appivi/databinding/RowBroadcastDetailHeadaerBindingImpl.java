/*
 * Binds a layout with twenty mapped slots. The public constructor asks mapBindings for the root
 * plus the nineteen ids in sViewsWithIds, and the private constructor casts each slot to its view
 * type and hands them to the base constructor. The dirty flag is then set through invalidateAll.
 * Since executeBindings writes nothing to views, each rebind only resets the flag to zero.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowBroadcastDetailHeadaerBindingImpl extends RowBroadcastDetailHeadaerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is reserved for the root; 19 ids plus the root
        // give the 20 slots requested from mapBindings.
        sViewsWithIds.put(R.id.controls_container, 1);
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.stage, 5);
        sViewsWithIds.put(R.id.action, 6);
        sViewsWithIds.put(R.id.stub_action, 7);
        sViewsWithIds.put(R.id.action_desciption, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.tv_channels_container, 12);
        sViewsWithIds.put(R.id.place_container, 13);
        sViewsWithIds.put(R.id.place_title, 14);
        sViewsWithIds.put(R.id.place, 15);
        sViewsWithIds.put(R.id.referee_container, 16);
        sViewsWithIds.put(R.id.referee_title, 17);
        sViewsWithIds.put(R.id.referee, 18);
        sViewsWithIds.put(R.id.stub_container, 19);
    }

    public RowBroadcastDetailHeadaerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private RowBroadcastDetailHeadaerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the base constructor's parameter order, not slot order: slot 6
        // (R.id.action) comes first as action, and slot 0 comes third as container. Each cast must
        // fit the view found for that id, or a ClassCastException aborts construction.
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
        // container is slot 0, the root RelativeLayout; its plain tag is cleared before setRootTag
        // records this binding on the root view.
        this.container.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Resets the flag under the same lock invalidateAll uses. A concurrent invalidate
        // therefore either happens before this and is cleared, or happens after and leaves the
        // binding dirty.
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
