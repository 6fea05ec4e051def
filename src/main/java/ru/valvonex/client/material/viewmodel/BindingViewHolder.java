/*
 * Binding holder with a settable presenter reference, which toString prints ahead of the base
 * holder's text.
 */
package ru.valvonex.client.material.viewmodel;

import androidx.databinding.ViewDataBinding;

public class BindingViewHolder<Binding extends ViewDataBinding> extends LayoutBindingViewHolder<Binding> {
    //для отладки
    public Object mPresenter;

    public BindingViewHolder(Binding binding) {
        super(binding);
    }

    @Override
    public final String toString() {
        return mPresenter + super.toString();
    }
}
