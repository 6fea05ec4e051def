/*
 * Binds a BlockState to the broadcasts promo block: enableBlockScroll goes to
 * promoList.setCanScroll, and the root LinearLayout gets a status bar top padding. Dirty bit 0x1
 * marks a state change and 0x2 marks a full refresh. The padding is tied to 0x2 alone, so a new
 * state does not reapply it, while the scroll flag is updated for either bit.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;

public class PagesPromoBroadcastsBlockItemBindingImpl extends PagesPromoBroadcastsBlockItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slider, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PagesPromoBroadcastsBlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root LinearLayout, index 1 is promoList and index 2 is the
        // slider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PagesPromoBroadcastsBlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.recycler.AutoScrollRecyclerView) bindings[1]
            , (ru.valvonex.uikit.sliderindicator.UiKitSliderIndicator) bindings[2]
            );
        // The root is kept in its own field because executeBindings pads it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promoList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass apply the padding again as well as the scroll
                // flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.BlockState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.BlockState State = mState;
        final boolean viewModelEnableBlockScroll = ((State != null) ? State.enableBlockScroll : false);

        // Runs on the first pass after construction, because the constructor's invalidateAll sets
        // 0x2, and again after each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

                ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(mboundView0, 0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null state the list gets setCanScroll(false).
                promoList.setCanScroll(viewModelEnableBlockScroll);
        }
    }

}
