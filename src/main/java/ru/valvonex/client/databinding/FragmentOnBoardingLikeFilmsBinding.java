/*
 * Binds the on-boarding "like films" layout to typed view fields. These include three lists, a
 * ripple view, a progress bar, a selected-count label, a heart and success image, and save and
 * skip buttons. mapBindings walks the inflated tree using the static id-to-slot table, and the
 * constructor casts each of the fifteen slots into a field. There are no includes, variables or
 * observed fields. Rebinding only moves a single dirty flag from set to clear, and
 * hasPendingBindings reports whether that flag is non-zero. bind is the only way in, and it
 * rejects a root whose tag does not name this layout.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.tools.view.RipplePulseView;
import ru.valvonex.tools.view.UIKitButton;

public final class FragmentOnBoardingLikeFilmsBinding extends ViewDataBinding
{
    /**
     * Null tells mapBindings that this layout has no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 14 in the order they are listed, and the root takes slot 0. A
        // wrong slot number would make the constructor cast the wrong view.
        sViewsWithIds.put(R.id.on_boarding_like_films_layout, 1);
        sViewsWithIds.put(R.id.on_boarding_recycler, 2);
        sViewsWithIds.put(R.id.on_boarding_title, 3);
        sViewsWithIds.put(R.id.on_boarding_subtitle, 4);
        sViewsWithIds.put(R.id.on_boarding_ripple, 5);
        sViewsWithIds.put(R.id.selected_progress, 6);
        sViewsWithIds.put(R.id.selected_count, 7);
        sViewsWithIds.put(R.id.selected_success, 8);
        sViewsWithIds.put(R.id.button_save, 9);
        sViewsWithIds.put(R.id.button_skip, 10);
        sViewsWithIds.put(R.id.on_boarding_load_selected_layout, 11);
        sViewsWithIds.put(R.id.on_boarding_load_selected_1, 12);
        sViewsWithIds.put(R.id.on_boarding_load_selected_2, 13);
        sViewsWithIds.put(R.id.on_boarding_heart, 14);
    }

    public final UIKitButton buttonSave;
    public final UIKitButton buttonSkip;
    private final FrameLayout mboundView0;
    public final ImageView onBoardingHeart;
    public final FrameLayout onBoardingLikeFilmsLayout;
    public final RecyclerView onBoardingLoadSelected1;
    public final RecyclerView onBoardingLoadSelected2;
    public final FrameLayout onBoardingLoadSelectedLayout;
    public final RecyclerView onBoardingRecycler;
    public final RipplePulseView onBoardingRipple;
    public final CustomFontTextView onBoardingSubtitle;
    public final CustomFontTextView onBoardingTitle;
    public final CustomFontTextView selectedCount;
    public final ProgressBar selectedProgress;
    public final ImageView selectedSuccess;
    /**
     * Set to all ones at creation, so hasPendingBindings returns true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1;

    private FragmentOnBoardingLikeFilmsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root plus fourteen ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.buttonSave = (UIKitButton) bindings[9];
        this.buttonSkip = (UIKitButton) bindings[10];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the layout marker tag from the root; setRootTag below then stores this binding
        // there.
        this.mboundView0.setTag(null);
        this.onBoardingHeart = (ImageView) bindings[14];
        this.onBoardingLikeFilmsLayout = (FrameLayout) bindings[1];
        this.onBoardingLoadSelected1 = (RecyclerView) bindings[12];
        this.onBoardingLoadSelected2 = (RecyclerView) bindings[13];
        this.onBoardingLoadSelectedLayout = (FrameLayout) bindings[11];
        this.onBoardingRecycler = (RecyclerView) bindings[2];
        this.onBoardingRipple = (RipplePulseView) bindings[5];
        this.onBoardingSubtitle = (CustomFontTextView) bindings[4];
        this.onBoardingTitle = (CustomFontTextView) bindings[3];
        this.selectedCount = (CustomFontTextView) bindings[7];
        this.selectedProgress = (ProgressBar) bindings[6];
        this.selectedSuccess = (ImageView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as the single flag for the whole layout.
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
            // There are no expressions to evaluate, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }

    public static FragmentOnBoardingLikeFilmsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must be exactly "layout/fragment_on_boarding_like_films_0". A missing or
        // other tag raises a RuntimeException that includes the tag found.
        if (!"layout/fragment_on_boarding_like_films_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnBoardingLikeFilmsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to look up, so true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so nothing triggers a rebind from here.
        return false;
    }
}
