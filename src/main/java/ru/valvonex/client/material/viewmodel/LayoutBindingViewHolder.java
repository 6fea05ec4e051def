package ru.valvonex.client.material.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose item view is the binding's root view; the binding is kept in LayoutBinding for use
 * when rows are bound.
 */
public abstract class LayoutBindingViewHolder<Binding extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public LayoutBindingViewHolder(@NonNull Binding binding) {
        super(binding.getRoot());
        LayoutBinding = binding;
    }

    public final Binding LayoutBinding;

    /** The holder's adapter position when asked, e.g. at a click, so moves since binding count. */
    public int getCurrPos() {
        return getAdapterPosition();
    }

    @Override
    public String toString() {
        return "LB=" + LayoutBinding + " " + super.toString();
    }
}
