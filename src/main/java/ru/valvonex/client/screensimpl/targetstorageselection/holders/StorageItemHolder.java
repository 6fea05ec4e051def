/*
 * Binds one StorageItemState to its row through the binding's state variable. Any check change on
 * the row's button becomes a StorageItemClickEvent on the bus.
 */
package ru.valvonex.client.screensimpl.targetstorageselection.holders;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.targetstorageselection.events.StorageItemClickEvent;
import ru.valvonex.models.screen.state.StorageItemState;
import ru.valvonex.screentargetstorageselection.databinding.StorageItemBinding;

public class StorageItemHolder extends SubscribableScreenViewHolder<StorageItemBinding, StorageItemState> {

    public StorageItemHolder(StorageItemBinding binding) {
        super(binding);
    }

    @Override
    public final void createClicksCallbacks(StorageItemBinding binding) {
        // Fires on both checking and unchecking, and isChecked is not read, so listeners get only
        // the row position. A position of -1 is skipped, so no event carries an index that no row
        // has. The position is read again when the event is built.
        binding.button.setOnCheckChangeListener((v, isChecked) -> {
            if (getAdapterPosition() != -1) {
                getBus().fireEvent(new StorageItemClickEvent(getAdapterPosition()));
            }
        });
    }

    @Override
    public final void recycleViews(StorageItemBinding storageItemBinding) {

    }

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    @Override
    public final void bindState(StorageItemBinding binding, StorageItemState state) {
        binding.setState(state);

    }


}
