/*
 * Shows the video quality list. Each QualityRecyclerState coming from the presenter is set on the
 * layout binding, and the recycler view is backed by one QualitySelectionAdapter that lasts as
 * long as the screen. The toolbar's left button is turned into a ToolBarBackClickEvent.
 * providePresenterClass names the presenter, and the start, stop and destroy hooks do no work.
 */
package ru.valvonex.client.screensimpl.playervideoqualityselection;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.playervideoqualityselection.adapter.QualitySelectionAdapter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.QualityRecyclerState;
import ru.valvonex.screenplayervideoqualityselection.R;
import ru.valvonex.screenplayervideoqualityselection.databinding.PlayerVideoQualitySelectionScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class PlayerVideoQualitySelectionScreen extends BaseScreen<PlayerVideoQualitySelectionScreenLayoutBinding> {
    /**
     * A single adapter instance is kept for the whole screen, so when the view is inflated again
     * the same adapter moves to the new recycler view instead of being rebuilt.
     */
    private final QualitySelectionAdapter mAdapter = new QualitySelectionAdapter(mAutoSubscriptionProvider);

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> zip) {
        // Only QualityRecyclerState values are taken from the session, and each one is set on the
        // current binding so the list shows the items it carries.
        return new Observable[]{
                zip.ofType(QualityRecyclerState.class)
                        .doOnNext(((PlayerVideoQualitySelectionScreenLayoutBinding) mLayoutBinding)::setState)
        };
    }

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return PlayerVideoQualitySelectionScreenPresenter.class;
    }

    @Override
    public void onStart() {
        //ничего не делаем
    }

    @Override
    public void onStop(final boolean incompleteStop) {
        //ничего не делаем
    }

    @Override
    public final void onViewInflated(final PlayerVideoQualitySelectionScreenLayoutBinding binding, final PlayerVideoQualitySelectionScreenLayoutBinding oldBinding) {
        final PlayerVideoQualitySelectionScreenLayoutBinding playerVideoQualitySelectionScreenLayoutBinding = (PlayerVideoQualitySelectionScreenLayoutBinding) binding;

        final PlayerVideoQualitySelectionScreenLayoutBinding oldPlayerVideoQualitySelectionScreenLayoutBinding = (PlayerVideoQualitySelectionScreenLayoutBinding) oldBinding;

        playerVideoQualitySelectionScreenLayoutBinding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));

        // oldBinding is null on the first inflation. On later inflations the old recycler view is
        // given a null adapter before mAdapter is attached to the new one.
        if (oldPlayerVideoQualitySelectionScreenLayoutBinding != null) {
            ViewUtils.applyAdapter(oldPlayerVideoQualitySelectionScreenLayoutBinding.qualityRecyclerView, null);
        }
        playerVideoQualitySelectionScreenLayoutBinding.qualityRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public final void onViewDestroy(final PlayerVideoQualitySelectionScreenLayoutBinding binding) {
        //ничего не делаем
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.player_video_quality_selection_screen_layout;
    }
}
