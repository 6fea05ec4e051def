/*
 * Adds a presenter, fixed at construction, to the bound adapter; here it is only stored and
 * printed with the item count in toString.
 */
package ru.valvonex.client.material.viewmodel;

import androidx.databinding.ViewDataBinding;

public abstract class BasePresentableAdapter<P, B extends ViewDataBinding> extends BaseBindableAdapter<B> {

    public final P mPresenter;

    public BasePresentableAdapter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "mPresenter=" + mPresenter +
                ", count=" + getItemCount() +
                '}';
    }
}
