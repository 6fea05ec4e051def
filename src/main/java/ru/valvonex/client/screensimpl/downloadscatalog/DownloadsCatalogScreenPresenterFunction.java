/*
 * Supplies the mapping steps of the presenter's chains, with classId choosing the step. Some cases
 * turn UI events into calls on the checked-items, catalog or progress interactors and return
 * Observables for flatMap or switchMap. Case 7 turns one download status into a
 * DownloadProgressState for its catalog row, and case 8 maps a catalog result through the
 * presenter's createScreenState. Several cases nest more instances of this class, so one chain can
 * pass through two or three cases.
 */
package ru.valvonex.client.screensimpl.downloadscatalog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent;
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent;
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent;
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent;
import ru.valvonex.client.screens.event.UserlistItemClickEvent;
import ru.valvonex.client.screens.factory.DownloadProgressStateFactory;
import ru.valvonex.client.screens.factory.SelectedInfoStateFactory;
import ru.valvonex.client.screens.factory.DownloadsCatalogItemStateFactory;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.debug.ReceiverCallable;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.modelutils.DownloadErrorTypeMessages;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.StringUtils;

public final class DownloadsCatalogScreenPresenterFunction implements Function {

    private final int classId;
    private final DownloadsCatalogScreenPresenter screenPresenter;

    public DownloadsCatalogScreenPresenterFunction(final DownloadsCatalogScreenPresenter screenPresenter, final int classId) {
        this.classId = classId;
        this.screenPresenter = screenPresenter;
    }

    @Override
    public final Object apply(final Object obj) {
        DownloadsCatalogScreenPresenter presenter_ = screenPresenter;
        switch (classId) {
            case 0:
                // Logs the click with the row's first file, then returns the row's list whenever
                // the lookup found one, even an empty one. A missing row yields an empty
                // Observable, so navigation does not run.
                UserlistItemClickEvent itemClickEvent = (UserlistItemClickEvent)obj;
                List<OfflineFile> files = presenter_.mDownloadsCatalogInteractor.getByItemPosition(itemClickEvent.position);
                if (files != null && !files.isEmpty()) {
                    OfflineFile clickedFile = files.get(0);
                    DownloadsCatalogRocketInteractor rocketInteractor = presenter_.mRocketInteractor;
                    RocketUIElement elem = rocketInteractor.getItem(clickedFile, itemClickEvent.position, true);
                    rocketInteractor.getRocket().click(elem, new RocketUIElement[]{rocketInteractor.page(), rocketInteractor.section()});
                }
                if ((files == null ? 0 : files.size()) == 1 && !files.get(0).isCompilation()){
                    return Observable.just(files);
                } else if (files != null){
                    return Observable.just(files);
                } else {
                    return Observable.empty();
                }
            case 1:
                Integer[] selectedItems = (Integer[])obj;
                // Cases 1 and 2 reload the checked items and switchMap each result to case 5,
                // which builds the delete-mode state; a newer result drops any unfinished inner
                // one.
                CheckedItemsInteractor.Parameters parameters = new CheckedItemsInteractor.Parameters(true);
                Observable source = presenter_.mCheckedItemsInteractor.doBusinessLogic(parameters);
                return Observable.wrap(RxUtils.betterErrorStackTrace().apply(source))
                        .switchMap(new DownloadsCatalogScreenPresenterFunction(presenter_, 5));
            case 2:
                ToolBarCancelClickEvent cancelClickEvent = (ToolBarCancelClickEvent)obj;
                CheckedItemsInteractor.Parameters parameters1 = new CheckedItemsInteractor.Parameters(true);
                Observable source1 = presenter_.mCheckedItemsInteractor.doBusinessLogic(parameters1);
                return Observable.wrap(RxUtils.betterErrorStackTrace().apply(source1))
                        .switchMap(new DownloadsCatalogScreenPresenterFunction(presenter_, 5));
            case 3:
                ToolBarDeleteClickEvent event = (ToolBarDeleteClickEvent)obj;
                // Cases 3 and 5 build the same callable with no positions, while case 6 passes the
                // checked positions.
                return new ObservableFromCallable<>(new ReceiverCallable(presenter_, null, 4));
            case 4:
                // Clearing first lets each key's first status pass the filter after every new
                // subscription.
                presenter_.mKeyToStatusFilter.clear();
                DownloadProgressInteractor.Parameters parameters2 = new DownloadProgressInteractor.Parameters(true);
                Observable waitForStart = presenter_.mDownloadProgressInteractor.doBusinessLogic(parameters2);
                return Observable.wrap(RxUtils.betterErrorStackTrace().apply(waitForStart))
                        // Map.put returns the status last stored for the key, so a status passes only
                        // when it differs from that one.
                        .filter(o -> {
                            DownloadProgressInteractor.Status progress = (DownloadProgressInteractor.Status) o;
                            return !progress.equals(presenter_.mKeyToStatusFilter.put(progress.key, progress));
                        })
                        .map(new DownloadsCatalogScreenPresenterFunction(presenter_, 7));
            case 5:
                Integer[] selectedItems1 = (Integer[])obj;
                return new ObservableFromCallable<>(new ReceiverCallable(presenter_, null, 4));
            case 6:
                Integer[] selectedItems2 = (Integer[])obj;
                // Positions must be present. Each position adds all of its row's files, not only
                // the first, and positions with no entry are skipped.
                Assert.assertNotNull(selectedItems2);
                ArrayList<OfflineFile> selectedFiles = new ArrayList<>();
                for (Integer pos : selectedItems2) {
                    List files2 = (List) presenter_.mDownloadsCatalogInteractor.mItemPosToFiles.get(pos);
                    if (files2 != null) {
                        selectedFiles.addAll(files2);
                    }
                }
                Observable selectedFilesObservable = Observable.just(SelectedInfoStateFactory.create(selectedFiles, presenter_.mStrings));
                // merge sends both the selected-files info and the callable's state into the same
                // downstream consumer.
                return Observable.merge(selectedFilesObservable,
                        new ObservableFromCallable<>(new ReceiverCallable(presenter_, selectedItems2, 4)));
            case 7:
                DownloadProgressInteractor.Status status = (DownloadProgressInteractor.Status)obj;
                // The status key picks the row, and a row without files falls back to an empty
                // list so the sums below use the status's own byte counts.
                int itemPos = presenter_.mDownloadsCatalogInteractor.findTabPosByKey(status.key);
                List<OfflineFile> dataList = presenter_.mDownloadsCatalogInteractor.getByItemPosition(itemPos);
                if (dataList == null) {
                    dataList = Collections.emptyList();
                }

                UserController userController = presenter_.mUserController;
                SubscriptionController subscriptionController = presenter_.mSubscriptionController;
                StringResourceWrapper strings = presenter_.mStrings;
                DownloadProgressState recycledState = DownloadProgressStateFactory.EMPTY;
                DownloadProgressState newState = new DownloadProgressState();
                newState.itemPos = itemPos;

                // Size and downloaded bytes are summed over the row's files. For example, files of
                // 100 MB and 50 MB with 60 MB and 15 MB loaded give 75 of 150, so progress is 50.
                // With no row files the status values are used, and a size of 0 gives progress 0
                // rather than dividing by zero.
                final float sizeMb;
                if (CollectionUtils.isEmpty(dataList)){
                    sizeMb = StorageUtils.megabytes(status.sizeInBytes);
                } else {
                    long sizeBytes = 0L;
                    for (OfflineFile sizeFile : dataList) {
                        sizeBytes = sizeFile.getSizeBytes() + sizeBytes;
                    }
                    sizeMb = StorageUtils.megabytes(sizeBytes);
                }
                final float loadedMb;
                if (CollectionUtils.isEmpty(dataList)) {
                    // Очистим статус, если уже отменена закачка ролика.
                    if (status.state == DownloadProgressInteractor.State.CANCELLED) {
                        // -1 stands for a cancelled download, so with a 10 MB size the percent
                        // comes out as -10.
                        loadedMb = -1;
                    } else {
                        loadedMb = StorageUtils.megabytes(status.loadedBytes);
                    }
                } else {
                    long loadedBytes = 0L;
                    for (OfflineFile loadedFile : dataList) {
                        loadedBytes = loadedFile.getDownloadedBytes() + loadedBytes;
                    }
                    loadedMb = StorageUtils.megabytes(loadedBytes);
                }
                int percent = (sizeMb == 0 ? 0 : (int) (loadedMb * 100 / sizeMb));
                newState.progress = percent;

                newState.tabPos = -1; // обозначаем, что это не таб
                newState.uniqId = DownloadProgressStateFactory.idForPosition(-1, itemPos);
                // An error counts only when one is set and it is not DownloadErrorType.NONE.
                newState.isError = status.error != null && status.error != DownloadErrorType.NONE;
                BindingBroadPosterBlockUtils.DownloadStatusType statusType = DownloadProgressStateFactory.getDownloadStatusType(status);
                // Active and idle statuses map to NONE for rows with several files or a single
                // compilation file, and SUCCESS always maps to NONE.
                switch (statusType) {
                    case PROGRESS:
                    case PAUSED:
                    case PENDING:
                    case DEFAULT:
                        // в компиляции не показываем состояние загрузки
                        if ((dataList.size()>1) || (dataList.size() == 1 && dataList.get(0).isCompilation())) {
                            statusType = BindingBroadPosterBlockUtils.DownloadStatusType.NONE;
                        }
                        break;
                }
                switch(statusType) {
                    case SUCCESS:
                        statusType = BindingBroadPosterBlockUtils.DownloadStatusType.NONE;
                        break;
                }
                newState.statusType = DownloadProgressStateFactory.transformDownloadTypeToModel(statusType);

                // The footer text and SUBSCRIPTION status replace the status set above when the
                // first file is managed by a subscription and is not available, and the active
                // purchases hold no matching subscription.
                if (CollectionUtils.notEmpty(dataList)){
                    OfflineFile offlineFile = dataList.get(0);
                    boolean currentUserIvi = userController.isCurrentUserIvi();
                    userController.getCurrentUserId();
                    boolean available = OfflineUtils.isAvailable(offlineFile, currentUserIvi, true, subscriptionController.hasAnyActiveSubscription());
                    if ((!subscriptionController.hasAnyIviSubscription(subscriptionController.getActivePurchases()))
                            && offlineFile.isManagedBySubscription() && !(available)) {
                        newState.footerText = strings.getString(R.string.downloads_catalog_footer_text);
                        newState.statusType = DownloadProgressStateFactory.transformDownloadTypeToModel(BindingBroadPosterBlockUtils.DownloadStatusType.SUBSCRIPTION);
                    }
                }
                String footerText = newState.footerText;
                // Without a subscription footer, the footer shows the error message on error and
                // is cleared otherwise. The change flags tell the view to apply the footer, its
                // style and the subtitle.
                if (footerText == null || footerText.length() == 0) {
                    newState.footerText = newState.isError ? DownloadErrorTypeMessages.getError(strings, status.error) : null;
                }
                newState.changeFooterText = true;
                newState.changeFooterStyle = true;

                newState.changeSubtitle = true;
                // An empty row uses the size string built from the status-derived sizes; otherwise
                // the subtitle comes from the row's files.
                newState.subtitle = (CollectionUtils.isEmpty(dataList)) ? StringUtils.concat(", ", DownloadsCatalogItemStateFactory.INSTANCE.getSizeStr(sizeMb, loadedMb, strings), (String)null) : DownloadsCatalogItemStateFactory.INSTANCE.subtitle(strings, dataList);
                return newState;
            case 8:
                DownloadsCatalogInteractor.Result catalogResult = (DownloadsCatalogInteractor.Result)obj;
                // Case 8 maps a catalog result to screen state from its position-to-files array.
                return presenter_.createScreenState(catalogResult.filesAtPositions);
            case 9:
                UserlistDeleteCheckedEvent deleteCheckedEvent = (UserlistDeleteCheckedEvent)obj;
                // Case 9 records one position's checked flag, then case 6 builds the states from
                // the emitted checked positions.
                CheckedItemsInteractor.Parameters parameters3 = new CheckedItemsInteractor.Parameters(deleteCheckedEvent.getPosition(), deleteCheckedEvent.isChecked());
                Observable source2 = presenter_.mCheckedItemsInteractor.doBusinessLogic(parameters3);
                return Observable.wrap(RxUtils.betterErrorStackTrace().apply(source2))
                        .flatMap(new DownloadsCatalogScreenPresenterFunction(presenter_, 6));
            default:
                // The default case, used as 10, fetches the checked positions for deletion, and
                // downstream casts each item to Integer[].
                DeleteSelectedButtonClickEvent deleteSelectedEvent = (DeleteSelectedButtonClickEvent)obj;
                return presenter_.mCheckedItemsInteractor.doBusinessLogic(new
                        CheckedItemsInteractor.Parameters(false)
                );
        }
    }
}
