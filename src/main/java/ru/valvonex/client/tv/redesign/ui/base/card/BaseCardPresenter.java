package ru.valvonex.client.tv.redesign.ui.base.card;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

public abstract class BaseCardPresenter<T extends ViewGroup, M> extends Presenter {
    protected final Context mContext;

    public BaseCardPresenter(final Context context) {
        this.mContext = context;
    }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // The parent is not passed on, so the card's size comes only from the layout params it set
        // for itself.
        return new ViewHolder(this.onCreateView());
    }

    /**
     * Create view and perform any initialization if needed
     */
    protected abstract T onCreateView();

    @Override
    public final void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
        // Unchecked casts: the item must be an M and the holder's view the T built by
        // onCreateView, otherwise binding throws ClassCastException.
        onBindViewHolder((M) item, (T) viewHolder.view);
    }

    /**
     * A child's part of regular onBindViewHolder() method.
     *
     * @param item for view-model class for the custom view.
     * @param view custom view to be binded with model.
     */
    public abstract void onBindViewHolder(final M item, final T view);

    @Override
    public final void onUnbindViewHolder(final ViewHolder viewHolder) {
        onUnbindViewHolder((T) viewHolder.view);
    }

    /**
     * A child's part of regular onUnbindViewHolder() method.
     *
     * @param view custom view instance
     */
    public void onUnbindViewHolder(final T view) {
        // does nothing
    }
}
