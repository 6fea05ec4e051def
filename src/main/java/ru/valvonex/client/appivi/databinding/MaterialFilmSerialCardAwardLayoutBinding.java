/*
 * Binds an award block: a title, a wins row and a nominations row (each with a title and a text
 * view), a separator view, and an included horizontal_divider_dark layout. The divider comes back
 * from mapBindings as its own HorizontalDividerDarkBinding rather than as a view. Every lifecycle
 * call here is forwarded to that child: invalidateAll invalidates it, hasPendingBindings asks it,
 * and executeBindings runs it. Calling these methods on the card keeps both bindings in step.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class MaterialFilmSerialCardAwardLayoutBinding extends ViewDataBinding {
    public final LinearLayout awardNominationsLayout;
    public final CustomFontTextView awardNominationsText;
    public final CustomFontTextView awardNominationsTitle;
    public final CustomFontTextView awardTitle;
    public final LinearLayout awardWinsLayout;
    public final CustomFontTextView awardWinsText;
    public final CustomFontTextView awardWinsTitle;
    public final HorizontalDividerDarkBinding dividerLayout;
    public final View separatorMargin;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 is the included divider, and 2 to 9 are the ids below.
        sIncludes = new IncludedLayouts(10);
        // Declares that the root (slot 0) contains one include of horizontal_divider_dark, whose
        // binding object is placed in slot 1 instead of a plain view.
        sIncludes.setIncludes(0, new String[] {"horizontal_divider_dark"},
            new int[] {1}, new int[] {R.layout.horizontal_divider_dark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.award_title, 2);
        sViewsWithIds.put(R.id.award_wins_layout, 3);
        sViewsWithIds.put(R.id.award_wins_title, 4);
        sViewsWithIds.put(R.id.award_wins_text, 5);
        sViewsWithIds.put(R.id.award_nominations_layout, 6);
        sViewsWithIds.put(R.id.award_nominations_title, 7);
        sViewsWithIds.put(R.id.award_nominations_text, 8);
        sViewsWithIds.put(R.id.separator_margin, 9);
    }

    public MaterialFilmSerialCardAwardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts that follow rely on these slot numbers; for example, award_wins_text was put
        // at 5, so bindings[5] becomes awardWinsText.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.awardNominationsLayout = (LinearLayout) bindings[6];
        this.awardNominationsText = (CustomFontTextView) bindings[8];
        this.awardNominationsTitle = (CustomFontTextView) bindings[7];
        this.awardTitle = (CustomFontTextView) bindings[2];
        this.awardWinsLayout = (LinearLayout) bindings[3];
        this.awardWinsText = (CustomFontTextView) bindings[5];
        this.awardWinsTitle = (CustomFontTextView) bindings[4];
        // Slot 1 holds the divider's binding object, not a View, because it was declared as an
        // include.
        this.dividerLayout = (HorizontalDividerDarkBinding) bindings[1];
        // Registers this card as the container of the divider binding.
        setContainedBinding(this.dividerLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separatorMargin = (View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, 0x2; any nonzero value reads as pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the divider as well, so a full rebind of the card also refreshes the
        // included layout.
        dividerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card still reports pending work when its own mask is zero but the divider has
        // something waiting.
        if (dividerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the divider's pending bindings right after clearing this card's mask, so one call
        // settles both objects.
        ViewDataBinding.executeBindingsOn(dividerLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
