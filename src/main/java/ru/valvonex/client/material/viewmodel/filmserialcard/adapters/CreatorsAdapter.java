/*
 * Builds the shared base for the film and serial card's lists of creators, which subclasses fill
 * from a CreatorsPresenter. onBindViewHolder first sets the divider's visibility from the item
 * count and then hands the binding to the subclass hook, so subclasses only bind the person's
 * data. When the presenter reports persons loaded, the whole list is redrawn on the main thread.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.valvonex.client.databinding.MaterialFilmSerialCardCreatorLayoutBinding;
import ru.valvonex.client.material.listeners.PersonsLoadedListener;
import ru.valvonex.client.material.presenter.filmserialcard.CreatorsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public abstract class CreatorsAdapter extends BasePresentableAdapter implements PersonsLoadedListener {
    protected CreatorsAdapter(CreatorsPresenter presenter) {
        super(presenter);
    }

    @Override
    protected final int getLayoutId() {
        return 2131558598;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> viewHolder =
                (BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding>) holder;
        final MaterialFilmSerialCardCreatorLayoutBinding binding = viewHolder.LayoutBinding;
        final int itemsCount = getItemCount();
        // the divider is shown under every item except the last one
        ViewUtils.setViewVisible(binding.divider, (itemsCount > 1 && position < (itemsCount - 1)), View.GONE);
        onBindLayoutBinding(viewHolder, position, binding);
    }

    @Override
    public final void onPersonsLoaded() {
        // RecyclerView adapter notifications must come from the main thread, so a call from
        // another thread is caught here before the redraw.
        ThreadUtils.assertMainThread();
        notifyDataSetChanged();
    }

    /**
     * Hook called at the end of every bind, after the divider is set, with the holder, its
     * position and the holder's binding already cast.
     */
    protected abstract void onBindLayoutBinding(BindingViewHolder<MaterialFilmSerialCardCreatorLayoutBinding> viewHolder, int position, MaterialFilmSerialCardCreatorLayoutBinding layoutBinding);
}
