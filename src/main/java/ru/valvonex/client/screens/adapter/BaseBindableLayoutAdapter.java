/*
 * Inflates each item's layout through data binding and builds its holder through a subclass
 * factory. Subclasses pick a view type per position and store it in mLastRecyclerViewType.
 * onCreateViewHolder then reads that field to choose the layout and the holder. Each new holder is
 * cast to SubscribableScreenViewHolder, which means every subclass factory must return that type.
 * Its subscription and click callbacks are created before the holder is handed to RecyclerView.
 */
package ru.valvonex.client.screens.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public abstract class BaseBindableLayoutAdapter<B extends ViewDataBinding, LBH extends LayoutBindingViewHolder<B>>
        extends RecyclerView.Adapter<LBH> {
    /**
     * Shared between the view-type lookup and onCreateViewHolder, so it must hold the type of the
     * position whose holder is being created.
     */
    public volatile RecyclerViewType mLastRecyclerViewType;

    static {
        new HashMap<>();
        new HashMap<>();
    }

    public BaseBindableLayoutAdapter() {
        // With stable ids on, RecyclerView matches holders to items by getItemId. In this base
        // class an item's id is simply its position.
        setHasStableIds(true);
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
    }

    public abstract LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding layoutBinding);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract int getLayoutId(RecyclerViewType recyclerViewType);

    @Override
    public final LBH onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no recorded type, the EMPTY layout is used. A custom recorded type is reused and
        // viewType is ignored. Otherwise viewType indexes RecyclerViewTypeImpl.values(), so it
        // must equal one of that enum's ordinals; for example, 2 selects the third constant.
        final RecyclerViewType recyclerViewType = mLastRecyclerViewType != null
                ? (mLastRecyclerViewType.isCustom() ? mLastRecyclerViewType : RecyclerViewTypeImpl.values()[viewType])
                : RecyclerViewTypeImpl.EMPTY;

        final int layoutId = getLayoutId(recyclerViewType);
        final ViewDataBinding layoutBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false, null);
        try {
            // Any failure here is rethrown with the layout, both view types and the adapter named
            // in the message. That includes a ClassCastException from a holder that is not a
            // SubscribableScreenViewHolder.
            final LBH holder = (LBH) createLayoutBindingViewHolder(recyclerViewType, layoutBinding);
            // prepare subscription and click callbacks of the freshly created holder
            final SubscribableScreenViewHolder subscribableHolder = (SubscribableScreenViewHolder) holder;
            subscribableHolder.mStatesSubscriber = subscribableHolder.createSubscriptionCallbacks();
            subscribableHolder.mCoroutineStatesSubscriber = subscribableHolder.createCoroutineSubscriptionCallbacks();
            subscribableHolder.createClicksCallbacks(subscribableHolder.LayoutBinding);
            return holder;
        } catch (Exception ex) {
            final String layoutResName = parent.getContext().getResources().getResourceName(layoutId);
            String info = "Failed to create view holder for layout " + layoutId + " viewType=" + viewType + " recyclerViewType="
                    + recyclerViewType + " layoutResName=" + layoutResName + " adapter=" + getClass().getSimpleName()
                    + " this=" + this;
            throw new RuntimeException(info, ex);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() +
                "{count=" + getItemCount() +
                "}";
    }
}
