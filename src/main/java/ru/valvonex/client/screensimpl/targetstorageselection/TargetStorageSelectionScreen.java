/*
 * Shows the download storages in a RecyclerView and turns toolbar back taps into
 * ToolBarBackClickEvent for the presenter. One adapter lives for the whole screen. It is attached
 * when a layout is inflated and on start, and it is detached on stop and from a replaced layout,
 * so no list that is gone keeps holding it. Each StorageRecyclerState the presenter publishes is
 * set on the current layout binding.
 */
package ru.valvonex.client.screensimpl.targetstorageselection;

import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.targetstorageselection.adapters.StorageSelectionAdapter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.StorageRecyclerState;
import ru.valvonex.screentargetstorageselection.R;
import ru.valvonex.screentargetstorageselection.databinding.TargetStorageSelectionScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class TargetStorageSelectionScreen
        extends BaseScreen<TargetStorageSelectionScreenLayoutBinding> {

    /**
     * Created once in the constructor and moved between layouts rather than recreated.
     */
    public final StorageSelectionAdapter mAdapter;

    public TargetStorageSelectionScreen() {
        mAdapter = new StorageSelectionAdapter(getAutoSubscriptionProvider());
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.target_storage_selection_screen_layout;
    }

    @Override
    public final Class<TargetStorageSelectionScreenPresenter> providePresenterClass() {
        return TargetStorageSelectionScreenPresenter.class;
    }

    @Override
    public final void onStart() {
        // Reattaches the adapter that onStop removed from the current layout's list.
        ViewUtils.applyAdapter(mLayoutBinding.recyclerStorages, mAdapter);
    }

    @Override
    public final void onViewDestroy(final TargetStorageSelectionScreenLayoutBinding layoutBinding) {
        // Do nothing here
    }

    @Override
    public final void onStop(final boolean changingOrientation) {
        // changingOrientation is ignored, so the adapter is detached on rotation as well as on a
        // plain stop.
        ViewUtils.applyAdapter(mLayoutBinding.recyclerStorages, null);
    }

    @Override
    public final void onViewInflated(final TargetStorageSelectionScreenLayoutBinding layoutBinding,
                                  final TargetStorageSelectionScreenLayoutBinding previousLayoutBinding) {
        // The presenter closes the screen when it gets this event.
        layoutBinding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));

        // After re-inflation the old list still holds the shared adapter. It is removed first so
        // the adapter is attached to only one RecyclerView.
        if (previousLayoutBinding != null) {
            ViewUtils.applyAdapter(previousLayoutBinding.recyclerStorages, null);
        }

        layoutBinding.recyclerStorages.setAdapter(mAdapter);
    }

    @Override
    public final Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> multiObservableSession) {
        return new Observable[]{
                multiObservableSession.ofType(StorageRecyclerState.class)
                        .doOnNext(mLayoutBinding::setState)
        };
    }
}
