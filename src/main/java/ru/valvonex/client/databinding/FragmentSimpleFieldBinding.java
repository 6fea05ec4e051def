/*
 * Gives typed access to the views of a single-field form layout: a title, a subtitle, a hint
 * label, an editable field and an action button under a LinearLayout root. The static block
 * assigns each view id a slot from 1 to 5. The private constructor has mapBindings collect the
 * views into a six-slot array and casts each slot to its field. bind is the entry point and
 * accepts only a root tagged for this layout. Since no variables exist, executeBindings only
 * clears the flags that mark a rebind as pending.
 */
package ru.valvonex.client.databinding;


import ru.valvonex.client.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentSimpleFieldBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CustomFontButton actionButton;
    @NonNull
    public final CustomFontEditText field;
    @NonNull
    public final CustomFontTextView fieldHint;
    @NonNull
    public final CustomFontTextView fragmentSubtitle;
    @NonNull
    public final CustomFontTextView fragmentTitle;
    @Nullable
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at start, so hasPendingBindings is true until executeBindings runs once.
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
        // Stores nothing, because the layout has no variables; it gives true for any id.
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
        sViewsWithIds.put(R.id.field_hint, 3);
        sViewsWithIds.put(R.id.field, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    private FragmentSimpleFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in 0 and the five ids in 1 to 5; for example, R.id.field was put as
        // 4, so bindings[4] is cast to the CustomFontEditText field.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[5];
        this.field = (CustomFontEditText) bindings[4];
        this.fieldHint = (CustomFontTextView) bindings[3];
        this.fragmentSubtitle = (CustomFontTextView) bindings[2];
        this.fragmentTitle = (CustomFontTextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after it has served to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSimpleFieldBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Checks the root's layout tag before building; a mismatch or a null tag throws a
        // RuntimeException that shows the tag.
        if ("layout/fragment_simple_field_0".equals(view.getTag())) {
            return new FragmentSimpleFieldBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (0 was passed to super), so false is always returned.
        return false;
    }
}
