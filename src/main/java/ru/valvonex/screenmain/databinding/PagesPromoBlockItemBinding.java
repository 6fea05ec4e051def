/*
 * Binds a BlockState to a promo block, a promo recycler list inside a frame root. The state sets
 * the list's scroll switch and chooses its background colour from one of two colour resources.
 * setState marks dirty bit 0x1, notifies property id 45 and requests a rebind, and invalidateAll
 * marks 0x2. executeBindings clears the flags under the lock and applies both values when either
 * bit was set.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.recycler.PromoRecyclerView;

public final class PagesPromoBlockItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final PromoRecyclerView list;
    private final FrameLayout boundView0;
    private BlockState mState;

    private long mDirtyFlags = -1L;

    public PagesPromoBlockItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two tagged slots: 0 is the frame root and 1 the promo list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = (PromoRecyclerView) bindings[1];
        this.list.setTag(null);
        this.boundView0 = (FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public final void setState(BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateEnableBlockScroll = false;
        int motivationBackgroundColor = 0;
        BlockState state = mState;
        boolean stateIsShowMotivation = false;
        // The colours are looked up from resources through the list view on every dirty pass, not
        // cached between passes.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null state leaves isShowMotivation false, so the list gets the non-motivation
            // colour and scrolling is switched off.
            if (state != null) {
                stateEnableBlockScroll = state.enableBlockScroll;
                stateIsShowMotivation = state.isShowMotivation;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (stateIsShowMotivation) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // ibiza background when motivation is shown, metz otherwise
            motivationBackgroundColor = ((stateIsShowMotivation) ? ViewDataBinding.getColorFromResource(list, R.color.ibiza) : ViewDataBinding.getColorFromResource(list, R.color.metz));
        }
        // The colour int is wrapped into a drawable by Converters.convertColorToDrawable before
        // being set as the list background, because setBackground takes a drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.list, Converters.convertColorToDrawable(motivationBackgroundColor));
            // Example: enableBlockScroll true with isShowMotivation true gives the ibiza
            // background and setCanScroll(true).
            this.list.setCanScroll(stateEnableBlockScroll);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
