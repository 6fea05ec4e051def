/*
 * Binds a SegmentedLandingMainBlockState to one landing row. setState or setVariable stores the
 * state, sets a dirty bit and calls requestRebind. executeBindings then copies the title,
 * subtitle, button title and button info into three text views and a UiKitButton. mDirtyFlags is
 * the only shared state and is accessed under the instance lock; the poster, player view, grid and
 * background are found by id and never receive values.
 */
package ru.valvonex.screenlanding.databinding;

import ru.valvonex.screenlanding.R;

import ru.valvonex.screenlanding.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.ui.PlayerView;

import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class SegmentedLandingMainRowLayoutBindingImpl extends SegmentedLandingMainRowLayoutBinding {

    /**
     * Maps view ids to slots 5 to 8 of the array that mapBindings fills; these views have ids but
     * no bound expressions, while slots 0 to 4 hold the root and the four bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.poster, 5);
        sViewsWithIds.put(R.id.player_view, 6);
        sViewsWithIds.put(R.id.container_2, 7);
        sViewsWithIds.put(R.id.background_2, 8);
    }

    // bit 0x1: state changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public SegmentedLandingMainRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SegmentedLandingMainRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[8], (UiKitTextView) bindings[4], (UiKitTextView) bindings[2], (UiKitTextView) bindings[1], (UiKitButton) bindings[3], (UiKitGridLayout) bindings[7], (PlayerView) bindings[6], (ImageView) bindings[5], (ConstraintLayout) bindings[0]);
        // Clears the tags that mapBindings used to find the bound views; the id-only views are
        // left as found.
        this.landingInfo.setTag(null);
        this.landingMainSubtitle.setTag(null);
        this.landingMainTitle.setTag(null);
        this.mainBuySubscription.setTag(null);
        this.rowContainer.setTag(null);
        setRootTag(root);
        // Makes the first scheduled pass run even with no state set, in which case every bound
        // text is set to null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit is replaced with 2; executeBindings
            // tests both bits together, so the pass is the same.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(SegmentedLandingMainBlockState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setState arriving
            // during this pass sets bit 0x1 again and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateButtonTitle = null;
        String stateSubtitle = null;
        String stateButtonInfo = null;
        SegmentedLandingMainBlockState state = mState;

        // Mask 0x3 accepts either bit: after setState the flags are 1 and 1 & 3 = 1, after
        // invalidateAll they are 2 and 2 & 3 = 2, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null state leaves all four strings null, so the views are cleared instead of
            // keeping old text.
            if (state != null) {
                stateTitle = state.title;
                stateButtonTitle = state.buttonTitle;
                stateSubtitle = state.subtitle;
                stateButtonInfo = state.buttonInfo;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.landingInfo, stateButtonInfo);
            TextViewBindingAdapter.setText(this.landingMainSubtitle, stateSubtitle);
            TextViewBindingAdapter.setText(this.landingMainTitle, stateTitle);
            this.mainBuySubscription.setTitle(stateButtonTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is handled; any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.state == variableId) {
            setState((SegmentedLandingMainBlockState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
