/*
 * Binds the views of the registration-success screen layout to typed fields: a title, a subtitle,
 * an action button and a subscribe checkbox under a LinearLayout root. The static block gives each
 * view id a slot number. The private constructor has mapBindings fill an array of those slots and
 * casts each slot to its field. Instances are only built through bind, which accepts only a root
 * tagged for this layout. There are no variables or observable fields, so a rebind does nothing
 * but clear the dirty flags.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentAuthRegisterSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CustomFontButton actionButton;
    @NonNull
    public final CustomFontTextView fragmentSubtitle;
    @NonNull
    public final CustomFontTextView fragmentTitle;
    @Nullable
    private final LinearLayout mboundView0;
    @NonNull
    public final AppCompatCheckBox subscribeCheckbox;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first resets it to 0.
     */
    private long mDirtyFlags = -1;

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_title, 1);
        sViewsWithIds.put(R.id.fragment_subtitle, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.subscribe_checkbox, 4);
    }

    private FragmentAuthRegisterSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 5 is the root plus the four ids in the table; for example, the view
        // with R.id.subscribe_checkbox lands in bindings[4] and becomes subscribeCheckbox.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[3];
        this.fragmentSubtitle = (CustomFontTextView) bindings[2];
        this.fragmentTitle = (CustomFontTextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it and the view has been cast.
        this.mboundView0.setTag(null);
        this.subscribeCheckbox = (AppCompatCheckBox) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentAuthRegisterSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view from another layout, or one with a null tag, fails this equals check and gets the
        // RuntimeException instead of being mis-cast by the constructor.
        if ("layout/fragment_auth_register_success_0".equals(view.getTag())) {
            return new FragmentAuthRegisterSuccessBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observable fields, so no field change is ever reported and this
        // always answers false.
        return false;
    }
}
