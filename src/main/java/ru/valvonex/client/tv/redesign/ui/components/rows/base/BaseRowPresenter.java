/*
 * Base for row presenters that draw a whole row from one data-binding layout. createRowViewHolder
 * inflates getLayoutID(), passes the binding to onCreateViewHolder and wraps the root in a
 * CustomViewHolder. The final bind and unbind hand the typed binding and model to the abstract
 * hooks, which run after the base bind and before the base unbind.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.base;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRowPresenter<B extends ViewDataBinding, M extends Row> extends RowPresenter {

    protected Context mContext;

    public BaseRowPresenter() {
        setSelectEffectEnabled(false);
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(final ViewGroup parent) {
        // Overwritten on each view-holder creation, so subclasses see the context of the most
        // recent parent.
        mContext = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final B binding = DataBindingUtil.inflate(inflater, getLayoutID(), parent, false);
        onCreateViewHolder(binding);
        return new CustomViewHolder(binding.getRoot());
    }

    @Override
    public final void onBindRowViewHolder(final RowPresenter.ViewHolder vh, final Object item) {
        super.onBindRowViewHolder(vh, item);
        // The cast erases to Row, so a non-Row item fails here, while a Row of another subclass
        // fails only inside the subclass hook.
        final M model = (M) item;
        final CustomViewHolder viewHolder = (CustomViewHolder) vh;
        final B binding = (B) viewHolder.binding;
        if (binding != null && model != null) onBindViewHolder(binding, model);
    }

    @Override
    public final void onUnbindRowViewHolder(final RowPresenter.ViewHolder vh) {
        final CustomViewHolder viewHolder = (CustomViewHolder) vh;
        final B binding = (B) viewHolder.binding;
        if (binding != null) onUnbindRowViewHolder(binding);
        super.onUnbindRowViewHolder(vh);
    }

    public abstract void onBindViewHolder(final B binding, final M model);

    public abstract void onUnbindRowViewHolder(final B binding);

    public abstract int getLayoutID();

    protected void onCreateViewHolder(final B binding) {}

    public static final class CustomViewHolder extends ViewHolder {

        public final ViewDataBinding binding;

        private CustomViewHolder(final View view) {
            super(view);
            // DataBindingUtil.bind returns the binding already attached to the inflated root
            // instead of making a second one.
            this.binding = DataBindingUtil.bind(view);
        }
    }
}
