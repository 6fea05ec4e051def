/*
 * Holds the views of a user list layout: a CoordinatorLayout root with app bar, toolbar and
 * recycler view; a NestedScrollView landing block with image, title, text and button; a remove-all
 * FrameLayout with its text view; and a statement FrameLayout. The constructor fills twelve slots
 * with one mapBindings pass and casts each into a public field. Since no view takes a bound value,
 * later calls only move mDirtyFlags between pending and clear.
 */
package ru.valvonex.client.appivi.databinding;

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

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontTextView;

public final class FragmentUserlistLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids map to slots 1 to 11 in the order they are put; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    // views
    public final AppBarLayout appBar;
    public final CustomFontButton landingButton;
    public final ImageView landingImage;
    public final CustomFontTextView landingText;
    public final CustomFontTextView landingTitle;
    public final NestedScrollView landingView;
    public final RecyclerView recyclerView;
    public final CustomFontTextView removeAllButton;
    public final FrameLayout removeAllLayout;
    public final FrameLayout statementFrame;
    public final Toolbar toolBar;

    private final CoordinatorLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentUserlistLayoutBinding(final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: one above the highest index, 11, which is statementFrame.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.landingButton = (CustomFontButton) bindings[8];
        this.landingImage = (ImageView) bindings[5];
        this.landingText = (CustomFontTextView) bindings[7];
        this.landingTitle = (CustomFontTextView) bindings[6];
        this.landingView = (NestedScrollView) bindings[4];
        // The root is private and is used here only to clear its plain tag; getRoot from the base
        // class still returns the view.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        // This field's type is CustomFontTextView, not the CustomFontButton used for
        // landingButton, so code using it must treat it as a text view.
        this.removeAllButton = (CustomFontTextView) bindings[10];
        this.removeAllLayout = (FrameLayout) bindings[9];
        this.statementFrame = (FrameLayout) bindings[11];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending pass; requestRebind schedules executeBindings to clear it.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false means no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
