/*
 * Binds a CatalogSerialTab state to the tab layout's views. It shows or hides the find-downloads
 * button, hides the grid layout, sets the recycler's bottom padding and hands the state's items to
 * the recycler. setState and invalidateAll record dirty bits under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one locked step and pushes the
 * computed values to the views. No observable fields are tracked, so a change made inside the
 * state object is only seen after setState is called again.
 */
package ru.valvonex.screendownloadscatalogserial.databinding;

import ru.valvonex.screendownloadscatalogserial.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.models.screen.state.CatalogSerialTab;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.screendownloadscatalogserial.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.ResourceUtils;

public class DownloadsCatalogSerialScreenTabLayoutBindingImpl extends DownloadsCatalogSerialScreenTabLayoutBinding  {

    /**
     * Maps view ids to slots of the bindings array; root_2 lands in slot 4, which the constructor
     * passes on as a FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_2, 4);
    }

    @NonNull
    public final UiKitGridLayout mboundView1;

    /**
     * Bit 0x1 marks a new state and bit 0x2 a full invalidation. The field starts as all ones
     * until the constructor's invalidateAll sets it to just 0x2.
     */
    public long mDirtyFlags = -1L;

    public DownloadsCatalogSerialScreenTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root, slots 1 to 3 are the tagged
        // views the constructor reads, and slot 4 comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DownloadsCatalogSerialScreenTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[2]
            , (UiKitRecyclerView) bindings[3]
            , (FrameLayout) bindings[4]
            );
        // The mapped views no longer need their binding tags, so they are cleared; setRootTag then
        // ties the root view to this binding.
        goFindDownloadsButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitGridLayout) bindings[1];
        this.mboundView1.setTag(null);
        recycler.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get their values even if setState is never
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because a full rebind covers any pending state bit:
                // executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0b10L;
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

    /**
     * Stores the state before setting the dirty bit, so the rebind that requestRebind schedules
     * reads the new value. A null state binds as if every flag were false and the items null.
     */
    @Override
    public final void setState(@Nullable CatalogSerialTab Value) {
        this.mState = Value;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so there are no observed fields to react to.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setState arriving during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isGoSerialVisible = false;
        CatalogSerialTab state = mState;
        boolean isFindDownloadsVisible = false;
        int gridLayoutVisibility = 0;
        int findDownloadsButtonVisibility = 0;
        int recyclerPaddingBottomDp = 0;
        DownloadStartSerialEpisodeState[] stateItems = null;

        // Either bit, a new state or a full invalidation, recomputes every value from the current
        // mState.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.isGoSerialVisible
                    isGoSerialVisible = state.isGoSerialVisible;
                    // read state.isFindDownloadsVisible
                    isFindDownloadsVisible = state.isFindDownloadsVisible;
                    // read state.items
                    stateItems = state.items;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isGoSerialVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isFindDownloadsVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= 0x4L;
            }


                // Example: isFindDownloadsVisible false gives View.GONE; isGoSerialVisible true
                // gives 92 dp of bottom padding, and false gives 0.
                findDownloadsButtonVisibility = (isFindDownloadsVisible) ? View.VISIBLE : View.GONE;
                // bottom padding of the recycler in dp
                recyclerPaddingBottomDp = (isGoSerialVisible) ? 92 : 0;
                // The grid layout is hidden on every bind, whatever the state holds.
                gridLayoutVisibility = View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.goFindDownloadsButton.setVisibility(findDownloadsButtonVisibility);
            this.mboundView1.setVisibility(gridLayoutVisibility);
            // Only the bottom padding changes; left, top and right are read back so their current
            // values are kept. The dp value is turned into pixels using the recycler's own
            // context.
            this.recycler.setPadding(this.recycler.getPaddingLeft(), this.recycler.getPaddingTop(), this.recycler.getPaddingRight(),
                    ResourceUtils.dipToPx(this.recycler.getContext(), recyclerPaddingBottomDp));
            // stateItems is still null here when the state is null.
            RecyclerBindings.setItems(this.recycler, stateItems);
        }
    }

    /**
     * Returns true only for BR.state; any other id is ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((CatalogSerialTab) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
