/*
 * Binds the captcha layout by id only. A static table puts the close button, stubs and web view in
 * slots 1 to 3, mapBindings resolves them under the root, and the constructor passes them up. With
 * no variables, every rebind finds nothing to do.
 */
package ru.valvonex.screencaptcha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.screencaptcha.R;
import android.webkit.WebView;
import ru.valvonex.uikit.UiKitSimpleControlButton;

/**
 * Views are found by id; there are no variables.
 */
public class CaptchaScreenLayoutBindingImpl extends CaptchaScreenLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root, hence the 4-slot request below.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.stubs, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public CaptchaScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CaptchaScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitSimpleControlButton) bindings[1]
            , (View) bindings[2]
            , (WebView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // After the layout tag on the root is cleared, setRootTag links this binding to the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Schedules a rebind, which is harmless since executeBindings writes nothing.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // No dirty state exists, so the answer is always false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variables; every id returns false.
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
