/*
 * Binds the user list layout to typed view fields. These include a toolbar, a list, an empty-state
 * landing view in a NestedScrollView, a remove-all bar and a statement frame. A static id-to-slot
 * table lets mapBindings fill a twelve-slot array, and the constructor casts each slot into its
 * field. With no includes or variables, the binding cycle is a single dirty flag: invalidateAll
 * sets it, hasPendingBindings tests it, and executeBindings clears it. bind guards construction
 * with a check of the root tag.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontTextView;

public final class FragmentUserlistLayoutBinding extends ViewDataBinding
{
    /**
     * This layout includes no other layouts, so the table is null.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 11 for the ids and slot 0 for the root. These numbers are the array indexes
        // read in the constructor.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.landing_view, 4);
        sViewsWithIds.put(R.id.landing_image, 5);
        sViewsWithIds.put(R.id.landing_title, 6);
        sViewsWithIds.put(R.id.landing_text, 7);
        sViewsWithIds.put(R.id.landing_button, 8);
        sViewsWithIds.put(R.id.remove_all_layout, 9);
        sViewsWithIds.put(R.id.remove_all_button, 10);
        sViewsWithIds.put(R.id.statement_frame, 11);
    }

    public final AppBarLayout appBar;
    public final CustomFontButton landingButton;
    public final ImageView landingImage;
    public final CustomFontTextView landingText;
    public final CustomFontTextView landingTitle;
    public final NestedScrollView landingView;
    private final CoordinatorLayout mboundView0;
    public final RecyclerView recyclerView;
    public final CustomFontTextView removeAllButton;
    public final FrameLayout removeAllLayout;
    public final FrameLayout statementFrame;
    public final Toolbar toolBar;
    /**
     * Every bit starts set, so the binding reads as pending until its first execution.
     */
    private long mDirtyFlags = -1;

    private FragmentUserlistLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus eleven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.landingButton = (CustomFontButton) bindings[8];
        this.landingImage = (ImageView) bindings[5];
        this.landingText = (CustomFontTextView) bindings[7];
        this.landingTitle = (CustomFontTextView) bindings[6];
        this.landingView = (NestedScrollView) bindings[4];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag on the root; setRootTag then attaches this binding to that
        // view.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.removeAllButton = (CustomFontTextView) bindings[10];
        this.removeAllLayout = (FrameLayout) bindings[9];
        this.statementFrame = (FrameLayout) bindings[11];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it stands for the whole layout.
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
    protected final void executeBindings() {
        synchronized(this) {
            // The rebind has no expressions to apply, so resetting the flag is all it does.
            mDirtyFlags = 0;
        }
    }

    public static FragmentUserlistLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/fragment_userlist_layout_0". A null or other tag
        // throws.
        if (!"layout/fragment_userlist_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserlistLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id gets true without any state change.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because no observable field is bound.
        return false;
    }
}
