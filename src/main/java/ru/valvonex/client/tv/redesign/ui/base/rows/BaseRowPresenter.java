/*
 * Base leanback row presenter that builds each row from a data-binding layout and passes typed
 * binding and row objects to subclasses. Creation inflates the layout named by getLayoutID and
 * lets the subclass prepare the binding once. It then wraps the root view in a CustomViewHolder.
 * Binding casts each row and forwards it to onBindViewHolder. Both framework entry points are
 * final, so subclasses act only through these hooks.
 */
package ru.valvonex.client.tv.redesign.ui.base.rows;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Базовый RowPresenter.
 */
public abstract class BaseRowPresenter<B extends ViewDataBinding, M extends Row> extends RowPresenter {

    protected Context mContext;

    public BaseRowPresenter() {
        setSelectEffectEnabled(false);
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        // Overwritten each time a view holder is created, so it holds the context of the most
        // recently used parent.
        mContext = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutID(), parent, false);
        onCreateViewHolder((B) binding);
        return new CustomViewHolder(binding.getRoot());
    }

    @Override
    public final void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        CustomViewHolder viewHolder = (CustomViewHolder) holder;
        Row row = (Row) item;

        // A row is skipped without error when its binding could not be recovered or the item is
        // null.
        if (viewHolder.binding != null && row != null) {
            onBindViewHolder((B) viewHolder.binding, (M) row);
        }
    }

    public abstract int getLayoutID();

    public abstract void onBindViewHolder(B binding, M row);

    protected void onCreateViewHolder(B binding) {

    }

    public static final class CustomViewHolder extends RowPresenter.ViewHolder {
        public final ViewDataBinding binding;

        CustomViewHolder(View view) {
            super(view);
            // bind returns the binding already attached to this root by inflate, so this is the
            // same object that onCreateViewHolder received.
            this.binding = DataBindingUtil.bind(view);
        }
    }
}
