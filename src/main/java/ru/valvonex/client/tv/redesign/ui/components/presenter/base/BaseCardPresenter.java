/*
 * Adapts leanback's Presenter to typed card presenters. Subclasses create a card view of type T
 * and bind items of type M to it. This base wraps each view in a plain ViewHolder and casts the
 * item and view before delegating. Overriding unbind is optional.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.base;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

public abstract class BaseCardPresenter<T extends ViewGroup, M> extends Presenter {
    protected final Context mContext;

    public BaseCardPresenter(final Context context) {
        mContext = context;
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        final T cardView = onCreateView();

        return new Presenter.ViewHolder(cardView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(final Presenter.ViewHolder viewHolder, final Object item) {
        // Both casts are unchecked, so a wrong item type only fails where a subclass uses it as
        // its concrete type.
        onBindViewHolder((M) item, (T) viewHolder.view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onUnbindViewHolder(final Presenter.ViewHolder viewHolder) {
        onUnbindViewHolder((T) viewHolder.view);
    }

    protected abstract T onCreateView();

    public abstract void onBindViewHolder(final M item, final T cardView);

    public void onUnbindViewHolder(final T cardView) {
    }
}
