/*
 * Base RecyclerView adapter whose holders wrap a data binding inflated from the one layout a
 * subclass returns from getLayoutId(), whatever the view type. Item ids simply equal positions,
 * and toString reports the class name and item count.
 */
package ru.valvonex.client.material.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindableAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {

    public abstract int getLayoutId();

    @Override
    public BindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the holder's root view to the parent
        // itself; the null binding component means the default one is used.
        return new BindingViewHolder(DataBindingUtil.inflate(inflater, getLayoutId(), parent, false, null));
    }

    public BaseBindableAdapter() {
        // Ids here follow positions, not items, so the constructor leaves stable ids off.
        setHasStableIds(false);
    }

    @Override
    public final long getItemId(int position) {
        // Position 3 always gets id 3, so the id follows the slot and not the item.
        return position;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                ", count=" + getItemCount() +
                '}';
    }
}
