/*
 * Wires the avatar layout binding. A static table maps each view id to a slot in the array that
 * mapBindings fills from the inflated tree, and the private constructor casts those slots into the
 * parent's fields. The root NestedScrollView stays private in slot 0. There are no variables, so
 * binding work is limited to clearing the dirty flag.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.screenpreviewer.R;

public final class ExampleAvatarLayoutBindingImpl extends ExampleAvatarLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 follow this table; slot 0 is reserved for the root, which is why the
        // numbering starts at 1.
        sViewsWithIds.put(R.id.grid, 1);
        sViewsWithIds.put(R.id.avatar_1, 2);
        sViewsWithIds.put(R.id.avatar_2, 3);
        sViewsWithIds.put(R.id.avatar_pillar_1, 4);
        sViewsWithIds.put(R.id.avatar_pillar_2, 5);
        sViewsWithIds.put(R.id.avatar_pillar_3, 6);
        sViewsWithIds.put(R.id.avatar_pillar_4, 7);
        sViewsWithIds.put(R.id.avatar_upright_1, 8);
        sViewsWithIds.put(R.id.avatar_upright_2, 9);
        sViewsWithIds.put(R.id.avatar_upright_3, 10);
        sViewsWithIds.put(R.id.avatar_upright_4, 11);
    }
    // views
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public ExampleAvatarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExampleAvatarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: avatar1 comes first and
        // reads slot 2 because R.id.avatar_1 maps to 2, while grid comes last and reads slot 1.
        super(bindingComponent, root
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[2]
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[3]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[4]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[5]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[6]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[7]
            , (ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock) bindings[8]
            , (ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock) bindings[9]
            , (ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock) bindings[10]
            , (ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock) bindings[11]
            , (ru.valvonex.uikit.UiKitGridLayout) bindings[1]
            );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared, then setRootTag ties the root to this binding so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending right away, so hasPendingBindings reports true until the first
        // executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
