/*
 * Backs the storage picker. On each entry it reads the saved download storage and asks
 * MemoryInfoInteractor for both storages' memory info and the selected row. It then publishes two
 * rows, phone first and SD card second, as a StorageRecyclerState. The rows come from
 * createStorageItemStates, which reads the selection in mInitData and the memory info in
 * mMemoryInfo, so both are set first. A row tap saves storage 1 or 2 to DownloadsSettingsProvider
 * and closes the screen, while a toolbar back tap only closes it.
 */
package ru.valvonex.client.screensimpl.targetstorageselection;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.targetstorageselection.events.StorageItemClickEvent;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.MemoryInfoInteractor;
import ru.valvonex.client.screensimpl.targetstorageselection.interactor.TargetStorageNavigationInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData;
import ru.valvonex.models.screen.state.StorageItemState;
import ru.valvonex.models.screen.state.StorageRecyclerState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screentargetstorageselection.R;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.StorageUtils;

public class TargetStorageSelectionScreenPresenter
        extends BaseScreenPresenter<TargetStorageSelectionScreenInitData> {

    /**
     * Used only to close the screen, either on back or after a choice.
     */
    public final TargetStorageNavigationInteractor mNavigationInteractor;
    public final MemoryInfoInteractor mMemoryInfoInteractor;

    /**
     * Holds the saved storage choice, 1 for the phone and 2 for the SD card. It is read on enter
     * and written on a row click.
     */
    public final DownloadsSettingsProvider mDownloadsSettingsProvider;

    public final PreferencesManager mPreferencesManager;
    public final StringResourceWrapper mStringResourceWrapper;

    /** The phone's and the SD card's memory info from the last load (the SD entry may be null). */
    public volatile MemoryInfo[] mMemoryInfo;

    @Inject
    public TargetStorageSelectionScreenPresenter(final Rocket rocket,
                                                 final ScreenResultProvider screenResultProvider,
                                                 final TargetStorageNavigationInteractor navigationInteractor,
                                                 final MemoryInfoInteractor memoryInfoInteractor,
                                                 final DownloadsSettingsProvider downloadsSettingsProvider,
                                                 final PreferencesManager preferencesManager,
                                                 final StringResourceWrapper stringResourceWrapper,
                                                 final BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mMemoryInfoInteractor = memoryInfoInteractor;
        mDownloadsSettingsProvider = downloadsSettingsProvider;
        mPreferencesManager = preferencesManager;
        mStringResourceWrapper = stringResourceWrapper;
    }

    @Override
    public final void onInited() {
    }

    /**
     * Runs on every entry, so the rows are rebuilt with fresh memory info each time.
     */
    @Override
    public final void onEnter() {
        // fromCallable defers reading the saved storage until subscription, so each onEnter sees
        // the current value. A stored 1 (the phone) is passed as 0; any other value (2, the SD
        // card) is passed as 1.
        fireUseCase(Observable.fromCallable(mDownloadsSettingsProvider::getTargetStorage)
                .flatMap(result -> mMemoryInfoInteractor.doBusinessLogic(new MemoryInfoInteractor.Parameters(
                        result == 1 ? 0
                        : 1))
                )
                .map(result -> {
                    // The selection is kept in mInitData and the storages' memory info here, because
                    // createStorageItemStates reads them. These assignments must come before it is
                    // called.
                    mInitData.selectedPosition = result.selectedPosition;
                    mMemoryInfo = result.memoryInfo;

                    // Example: a stored 2 sends 1 to the interactor. If it returns
                    // selectedPosition 1 and a null SD entry, the SD row comes out selected but
                    // disabled, with the unavailable subtitle.
                    return new StorageRecyclerState(createStorageItemStates());
                }), StorageRecyclerState.class);
    }

    @Override
    public final void onLeave() {
        // Do nothing here
    }

    /**
     * Describes this screen to Rocket by the settings_page UI type.
     */
    @Override
    public final RocketUIElement provideRocketPage() {
        return RocketUiFactory.justType(UIType.settings_page);
    }

    /**
     * Two streams run side by side. Back closes without saving, while a row tap saves first and
     * then closes.
     */
    @Override
    public final Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> multiObservableSession) {
        return new Observable[]{
                multiObservableSession.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(event -> mNavigationInteractor.close()),
                multiObservableSession.ofType(StorageItemClickEvent.class)
                        .map(event -> event.position)
                        .doOnNext(position -> {
                            // Row 0 (phone) stores storage 1. Row 1 (SD), or any other row,
                            // stores 2, as DownloadsSettingsProvider counts them.
                            final int newTargetStorageId = position == 0 ? 1 : 2;
                            // Saved before closing, so a later onEnter reads the new choice.
                            mDownloadsSettingsProvider.setTargetStorage(newTargetStorageId);
                            mNavigationInteractor.close();
                        })
        };
    }

    /**
     * Requires onEnter to have filled mInitData and mMemoryInfo. mMemoryInfo[0] must not be null;
     * mMemoryInfo[1] may be. selectedPosition 0 marks the phone, 1 marks the SD card, and any other
     * value selects neither.
     */
    public final StorageItemState[] createStorageItemStates() {
        final StorageItemState phoneStorage = new StorageItemState();

        // Ids match the values saved in DownloadsSettingsProvider: 1 for the phone, 2 for the SD
        // card.
        phoneStorage.id = 1;
        phoneStorage.title = mStringResourceWrapper.getString(R.string.target_storage_selection_screen_phone_storage_title);
        phoneStorage.subtitle = mStringResourceWrapper.getString(R.string.target_storage_selection_screen_free_size,
                StorageUtils.getReadableSize(mMemoryInfo[0].freeBytes, mStringResourceWrapper));
        phoneStorage.selected = mInitData.selectedPosition == 0;
        // The phone row is always enabled and its info must be present. A null mMemoryInfo[0]
        // throws NullPointerException in the subtitle above.
        phoneStorage.isEnabled = true;

        final StorageItemState sdStorage = new StorageItemState();

        sdStorage.id = 2;
        sdStorage.title = mStringResourceWrapper.getString(R.string.target_storage_selection_screen_sd_storage_title);
        sdStorage.selected = mInitData.selectedPosition == 1;

        // A missing SD entry keeps the row, disables it and replaces the free-space text with an
        // unavailable message. Selection is still taken from selectedPosition, so a disabled row
        // can appear selected.
        if (mMemoryInfo[1] == null) {
            sdStorage.subtitle = mStringResourceWrapper.getString(R.string.target_storage_selection_screen_sd_storage_unavailable);
            sdStorage.isEnabled = false;
        } else {
            sdStorage.subtitle = mStringResourceWrapper.getString(R.string.target_storage_selection_screen_free_size,
                    StorageUtils.getReadableSize(mMemoryInfo[1].freeBytes, mStringResourceWrapper));
            sdStorage.isEnabled = true;
        }

        // Array order matters: index 0 is the phone and 1 the SD card. This matches
        // selectedPosition and the click positions mapped in subscribeToScreenEvents.
        return new StorageItemState[]{phoneStorage, sdStorage};
    }
}
