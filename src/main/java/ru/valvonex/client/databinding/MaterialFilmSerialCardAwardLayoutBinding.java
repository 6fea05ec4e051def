/*
 * Binds the material_film_serial_card_award_layout layout: a private LinearLayout root, award
 * title, wins and nominations texts with their layouts, a separator view and one included divider
 * layout. bind checks the root tag and the private constructor maps ten slots. invalidateAll,
 * hasPendingBindings and executeBindings act on this binding first and then on dividerLayout.
 * mDirtyFlags is guarded by synchronized(this).
 */
package ru.valvonex.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.tools.view.CustomFontTextView;

public final class MaterialFilmSerialCardAwardLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots, with one include under the root at slot 0 whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"horizontal_divider_dark"},
                new int[]{1},
                new int[]{ru.valvonex.client.R.layout.horizontal_divider_dark});
        // The ids fill slots 2 to 9, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.award_title, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.award_wins_layout, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.award_wins_title, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.award_wins_text, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.award_nominations_layout, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.award_nominations_title, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.award_nominations_text, 8);
        sViewsWithIds.put(ru.valvonex.client.R.id.separator_margin, 9);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout awardNominationsLayout;
    @NonNull
    public final CustomFontTextView awardNominationsText;
    @NonNull
    public final CustomFontTextView awardNominationsTitle;
    @NonNull
    public final CustomFontTextView awardTitle;
    @NonNull
    public final android.widget.LinearLayout awardWinsLayout;
    @NonNull
    public final CustomFontTextView awardWinsText;
    @NonNull
    public final CustomFontTextView awardWinsTitle;
    @Nullable
    public final HorizontalDividerDarkBinding dividerLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final View separatorMargin;

    /**
     * The 1 passed to super matches the single included binding, and the 10 passed to mapBindings
     * matches the include table's size.
     */
    private MaterialFilmSerialCardAwardLayoutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.awardNominationsLayout = (android.widget.LinearLayout) bindings[6];
        this.awardNominationsText = (CustomFontTextView) bindings[8];
        this.awardNominationsTitle = (CustomFontTextView) bindings[7];
        this.awardTitle = (CustomFontTextView) bindings[2];
        this.awardWinsLayout = (android.widget.LinearLayout) bindings[3];
        this.awardWinsText = (CustomFontTextView) bindings[5];
        this.awardWinsTitle = (CustomFontTextView) bindings[4];
        this.dividerLayout = (HorizontalDividerDarkBinding) bindings[1];
        // Registers the divider's binding as contained by this one.
        setContainedBinding(this.dividerLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // rootLayout is private and only has its tag cleared here. setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.separatorMargin = (View) bindings[9];
        setRootTag(root);
        // Runs after mDirtyFlags has been set to all ones, so it ends at 0x2 with a rebind queued
        // for this binding and the divider.
        invalidateAll();
    }

    /**
     * 0x2 is the bit just past the one include. The divider is invalidated first so the rebind
     * reaches it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        dividerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked first under the lock, then the divider; true if either has work
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * After the flags are reset, the only remaining work is rebinding the divider through
     * executeBindingsOn.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(dividerLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Rejects any view whose tag is not this layout's tag, null included, by throwing a
     * RuntimeException that carries the tag.
     */
    @NonNull
    public static MaterialFilmSerialCardAwardLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/material_film_serial_card_award_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialFilmSerialCardAwardLayoutBinding(bindingComponent, view);
    }

    /**
     * No variables are declared, so every id yields true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
