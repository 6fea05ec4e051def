/*
 * Screen for picking a download language and quality, shown as two recycler lists backed by a
 * languages adapter and a qualities adapter. Every DownloadChooseState from the presenter replaces
 * the items in both adapters and is bound to the layout. The adapters are attached in onStart and
 * detached in onStop. The toolbar's left button sends a ToolBarBackClickEvent back to the
 * presenter.
 */
package ru.valvonex.client.screensimpl.downloadchoose;


import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.downloadchoose.adapter.DownloadChooseLangsAdapter;
import ru.valvonex.client.screensimpl.downloadchoose.adapter.DownloadChooseQualitiesAdapter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.DownloadChooseState;
import ru.valvonex.screendownloadchoose.databinding.DownloadChooseScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class DownloadChooseScreen extends BaseScreen<DownloadChooseScreenLayoutBinding> {

    public final DownloadChooseLangsAdapter mLangsAdapter;
    public final DownloadChooseQualitiesAdapter mQualitiesAdapter;

    /**
     * Both adapters are created once per screen instance, and onStart and onStop only attach and
     * detach these same objects.
     */
    public DownloadChooseScreen() {
        mLangsAdapter = new DownloadChooseLangsAdapter(getAutoSubscriptionProvider());
        mQualitiesAdapter = new DownloadChooseQualitiesAdapter(getAutoSubscriptionProvider());
    }

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        // Pairs this screen with DownloadChooseScreenPresenter, whose fireScreenState ends by
        // emitting the DownloadChooseState this screen subscribes to.
        return DownloadChooseScreenPresenter.class;
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.download_choose_screen_layout;
    }

    @Override
    public final Observable<?>[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        return new Observable<?>[]{
                session.ofType(DownloadChooseState.class).doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(s -> {
                            // Both lists are refreshed from each emitted state, including the
                            // selected and enabled flags the presenter computed for each item.
                            mLangsAdapter.setItems(s.langs);
                            mQualitiesAdapter.setItems(s.qualities);

                            // The free-download text goes to the layout through its state (the
                            // quality subtitle shows it).
                            mLayoutBinding.setState(s);
                        })};
    }

    @Override
    public final void onStart() {
        mLayoutBinding.recyclerLangs.setAdapter(mLangsAdapter);
        mLayoutBinding.recyclerQualities.setAdapter(mQualitiesAdapter);
    }

    @Override
    public final void onStop(boolean fromOrientationChange) {
        // Passes null to detach each adapter from its recycler; onStart attaches them again.
        ViewUtils.applyAdapter(mLayoutBinding.recyclerLangs, null);
        ViewUtils.applyAdapter(mLayoutBinding.recyclerQualities, null);
    }

    @Override
    public final void onViewInflated(DownloadChooseScreenLayoutBinding layoutBinding, DownloadChooseScreenLayoutBinding otherLayoutBinding) {
        // The back click is not handled here; it becomes a screen event that the presenter hands
        // to its navigation interactor.
        layoutBinding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
    }

    @Override
    public final void onViewDestroy(DownloadChooseScreenLayoutBinding oldLayoutBinding) {
    }

    @Override
    public final int blurBackgroundOverlayColorRes() {
        return 2131102432;
    }
}
