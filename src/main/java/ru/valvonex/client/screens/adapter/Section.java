/*
 * Describes one kind of list row: the view type it uses and a factory that builds its holder from
 * an inflated binding.
 */
package ru.valvonex.client.screens.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;

public interface Section<B extends ViewDataBinding, VH extends SubscribableScreenViewHolder> {
    RecyclerViewTypeImpl getRecyclerViewType();

    SubscribableScreenViewHolder createViewHolder(ViewDataBinding viewDataBinding);
}
