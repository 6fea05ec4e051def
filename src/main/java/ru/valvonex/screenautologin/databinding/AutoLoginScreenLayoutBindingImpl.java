/*
 * Binds the auto-login layout by view id only. A static id table maps the three views to slots 1
 * to 3, mapBindings fills them, and the constructor hands them to the parent. With no variables,
 * the rebind cycle runs but executeBindings has nothing to write.
 */
package ru.valvonex.screenautologin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screenautologin.R;
import ru.valvonex.uikit.UiKitAuthBubble;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;

/**
 * Views are found by id; there are no variables.
 */
public class AutoLoginScreenLayoutBindingImpl extends AutoLoginScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root; the three id-only views take slots 1 to 3, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.auto_login_auth_bubble, 1);
        sViewsWithIds.put(R.id.auto_login_skip, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    public AutoLoginScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AutoLoginScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitAuthBubble) bindings[1]
            , (UiKitButton) bindings[2]
            , (UiKitSimpleControlButton) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above, and setRootTag then attaches this binding
        // to the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // A rebind is still requested, but since executeBindings is empty it changes nothing.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no dirty flags kept, there is never pending work.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted; every call reports false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
    }
}
