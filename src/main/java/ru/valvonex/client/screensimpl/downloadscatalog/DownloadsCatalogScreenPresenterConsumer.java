/*
 * Runs the side-effect steps of the presenter's event and catalog chains, with classId choosing
 * the step. Each case casts the item to the type its chain carries. It then publishes state
 * through the presenter, changes its delete-mode flag or catalog signal, records rocket clicks and
 * impressions, or asks the catalog and progress interactors to act. Row data is looked up in the
 * catalog interactor by row position.
 */
package ru.valvonex.client.screensimpl.downloadscatalog;

import android.util.Pair;
import android.util.SparseArray;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.UserlistSwipeVisibleEvent;
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent;
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent;
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent;
import ru.valvonex.client.screens.factory.RemoveAllButtonStateFactory;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.downloadscatalog.event.ActionButtonClickEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.event.DeleteAllEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.event.GoFindDownloadsClickEvent;
import ru.valvonex.client.screensimpl.help.HelpScreenPresenterResultCallback;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.screen.state.DeleteModeState;
import ru.valvonex.models.screen.state.RemoveAllButtonState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public final class DownloadsCatalogScreenPresenterConsumer implements Consumer {

    private final int classId;
    private final DownloadsCatalogScreenPresenter screenPresenter;

    public DownloadsCatalogScreenPresenterConsumer(final DownloadsCatalogScreenPresenter screenPresenter, final int classId) {
        this.classId = classId;
        this.screenPresenter = screenPresenter;
    }

    @Override
    public final void accept(final Object obj) {
        DownloadsCatalogScreenPresenter presenter_ = screenPresenter;
        switch (classId) {
            // Cases 0, 2 and 7 publish a DeleteModeState as is and differ only in which chain uses
            // them.
            case 0:
                DeleteModeState parcelable = (DeleteModeState)obj;
                presenter_.fireState(parcelable);
                return;
            case 1:
                // Runs after the checked rows' files are removed and turns delete mode off.
                Integer[] selectedItems = (Integer[])obj;
                presenter_.mIsInDeleteMode = false;
                return;
            case 2:
                DeleteModeState parcelable1 = (DeleteModeState)obj;
                presenter_.fireState(parcelable1);
                return;
            case 3:
                // Walks the inclusive range from..to and keeps the first file of each row that has
                // files; for example, rows 2 to 4 where row 3 is empty give two files. The
                // impression is sent only when at least one file was found, tagged with the range
                // start.
                ItemsVisibleScreenEvent itemsVisibleScreenEvent = (ItemsVisibleScreenEvent)obj;
                DownloadsCatalogInteractor visibleInteractor = presenter_.mDownloadsCatalogInteractor;
                ArrayList<OfflineFile> dataList = new ArrayList<>();
                for (int visiblePos = itemsVisibleScreenEvent.getFromPosition(); visiblePos <= itemsVisibleScreenEvent.getToPosition(); visiblePos++) {
                    List visibleFiles = (List) visibleInteractor.mItemPosToFiles.get(visiblePos);
                    if (visibleFiles != null && !visibleFiles.isEmpty()) {
                        dataList.add((OfflineFile) visibleFiles.get(0));
                    }
                }
                if (!dataList.isEmpty()) {
                    presenter_.mRocketInteractor.sectionImpressionItems(itemsVisibleScreenEvent.getFromPosition(), dataList, true);
                }
                return;
            case 4:
                // Only a row holding exactly one file reacts; rows with zero or several files, or
                // no entry, are ignored.
                ActionButtonClickEvent actionButtonClickEvent = (ActionButtonClickEvent)obj;
                List<OfflineFile> files = presenter_.mDownloadsCatalogInteractor.getByItemPosition(actionButtonClickEvent.position);
                if (files != null && files.size() == 1) {
                    OfflineFile offlineFile = files.get(0);
                    DownloadProgressInteractor downloadProgressInteractor = presenter_.mDownloadProgressInteractor;
                    String key = offlineFile.getKey();
                    // The known status is logged when present, otherwise one is derived from the
                    // file, so the pause click always carries a status before the control click is
                    // handled.
                    DownloadProgressInteractor.Status status = downloadProgressInteractor.mKeyToStatuses.get(key);
                    if (status == null) {
                        status = DownloadProgressInteractor.createStatusForFile(offlineFile, null);
                    }
                    presenter_.mRocketInteractor.clickPauseDownload(offlineFile, status, true);
                    downloadProgressInteractor.handleControlClick(offlineFile.getKey());
                }
                return;
            case 5:
                GoFindDownloadsClickEvent findDownloadsClickEvent = (GoFindDownloadsClickEvent)obj;
                String title = presenter_.mStrings.getString(R.string.downloads_catalog_title);
                DownloadsCatalogRocketInteractor findRocketInteractor = presenter_.mRocketInteractor;
                // Logs the find-downloads button as a primary button with page and section as
                // parents.
                findRocketInteractor.getRocket().click(RocketUiFactory.primaryButton("choose_movie", title), new RocketUIElement[]{findRocketInteractor.page(), findRocketInteractor.section()});
                return;
            case 6:
                ToolBarDeleteClickEvent event = (ToolBarDeleteClickEvent)obj;
                // The flag is set before function case 3 builds the delete-mode state later in the
                // same chain.
                presenter_.mIsInDeleteMode = true;
                String title_ = presenter_.mStrings.getString(2131952958);
                presenter_.mRocketInteractor.clickClearList(title_);
                return;
            case 7:
                DeleteModeState parcelable2 = (DeleteModeState)obj;
                presenter_.fireState(parcelable2);
                return;
            case 8:
                ToolBarCancelClickEvent cancelClickEvent = (ToolBarCancelClickEvent)obj;
                presenter_.mIsInDeleteMode = false;
                String title2 = presenter_.mStrings.getString(2131952956);
                presenter_.mRocketInteractor.clickClearList(title2);
                return;
            case 9:
                DownloadsCatalogInteractor.Result result = (DownloadsCatalogInteractor.Result)obj;
                // The button text comes from the interactor's stored result, not from the emitted
                // one. When no result is stored yet, never() is fired, so that use case emits
                // nothing.
                DownloadsCatalogInteractor.Result catalogResult = presenter_.mDownloadsCatalogInteractor.mResult;
                final Observable buttonState;
                if (catalogResult != null) {
                    StringResourceWrapper strings = presenter_.mStrings;
                    SparseArray filesAtPositions = catalogResult.filesAtPositions;
                    String removeAllButtonText = RemoveAllButtonStateFactory.Companion.getRemoveAllButtonText(strings, filesAtPositions);
                    RemoveAllButtonState newState = new RemoveAllButtonState();
                    newState.buttonText = removeAllButtonText;
                    buttonState = Observable.just(newState);
                } else {
                    buttonState = Observable.never();
                }
                // Fired under a string key once for every catalog result.
                presenter_.fireUseCase(buttonState, "remove_all_buttton_state");
                return;
            case 10:
                DownloadsCatalogInteractor.Result result1 = (DownloadsCatalogInteractor.Result)obj;
                // Each catalog result signals mAwaitCatalog, and onEnter's take(1) uses it to
                // start progress updates.
                presenter_.mAwaitCatalog.onNext(RxUtils.IGNORED);
                return;
            case 11:
                ScreenState state = (ScreenState)obj;
                presenter_.fireState(state);
                return;
            case 12:
                UserlistSwipeDeleteButtonClickEvent event_ = (UserlistSwipeDeleteButtonClickEvent)obj;
                // The row's first file is logged as the swiped item; the row's full file list is
                // then looked up again for removal.
                List<OfflineFile> events = presenter_.mDownloadsCatalogInteractor.getByItemPosition(event_.getPosition());
                if (events != null && !events.isEmpty()) {
                    OfflineFile itemModel = events.get(0);
                    DownloadsCatalogRocketInteractor rocketInteractor = presenter_.mRocketInteractor;
                    RocketUIElement itemForSwipeEvent = rocketInteractor.getItemForSwipeEvent(itemModel, true);
                    RocketUIElement[] elementArr = {rocketInteractor.page(), rocketInteractor.section()};
                    rocketInteractor.getRocket().click(itemForSwipeEvent, elementArr);
                }
                DownloadsCatalogInteractor downloadsCatalogInteractor = presenter_.mDownloadsCatalogInteractor;
                int position = event_.getPosition();
                List<OfflineFile> byItemPosition = downloadsCatalogInteractor.getByItemPosition(position);
                if (byItemPosition != null) {
                    // The row's files leave the catalog and are removed; the catalog then reloads.
                    downloadsCatalogInteractor.removeFiles(byItemPosition);
                }
                return;
            case 13:
                UserlistSwipeVisibleEvent visibleEvent = (UserlistSwipeVisibleEvent)obj;
                // Reports the swiped row's first file as a section impression, with page and
                // section as parents and empty children and details.
                int position1 = visibleEvent.getPosition();
                List<OfflineFile> byItemPosition1 = presenter_.mDownloadsCatalogInteractor.getByItemPosition(position1);
                if (byItemPosition1 != null && !byItemPosition1.isEmpty()) {
                    OfflineFile itemModel1 = byItemPosition1.get(0);
                    DownloadsCatalogRocketInteractor rocketInteractor1 = presenter_.mRocketInteractor;
                    RocketUIElement itemForSwipeEvent1 = rocketInteractor1.getItemForSwipeEvent(itemModel1, true);
                    RocketUIElement[] rocketUIElementArr = RocketUIElement.EMPTY_ARRAY;
                    RocketBaseEvent.Details details = RocketBaseEvent.Details.EMPTY;
                    rocketInteractor1.getRocket().sectionImpression(itemForSwipeEvent1, rocketUIElementArr, details,
                            new RocketUIElement[]{rocketInteractor1.page(), rocketInteractor1.section()});
                }
                return;
            case 14:
                DeleteAllEvent deleteAllEvent = (DeleteAllEvent)obj;
                // Logs the delete-all button with only the page as parent.
                String title1 = presenter_.mStrings.getString(2131952960);
                DownloadsCatalogRocketInteractor deleteAllRocketInteractor = presenter_.mRocketInteractor;
                deleteAllRocketInteractor.getRocket().click(RocketUiFactory.primaryButton("delete_all", title1), new RocketUIElement[]{deleteAllRocketInteractor.page()});
                presenter_.startForResult(ScreenResultKeys.REMOVE_ALL_DOWNLOADS,
                        // The confirmation screen answers under this key; the callback removes all on yes.
                        () -> presenter_.mNavigator.showRemoveAllDownloadsScreen(),
                        new HelpScreenPresenterResultCallback(presenter_, 2));
                return;
            default:
                // The default case, used as 15, counts checked positions that have files and logs
                // the confirm click with that count. For example, three checked positions where
                // one has no files format the title with 2, and none with files logs nothing.
                Integer[] selectedItems2 = (Integer[])obj;
                DownloadsCatalogInteractor selectedInteractor = presenter_.mDownloadsCatalogInteractor;
                ArrayList<Pair<Integer, OfflineFile>> appliedObjects = new ArrayList<>();
                for (Integer selectedPos : selectedItems2) {
                    List selectedFiles = (List) selectedInteractor.mItemPosToFiles.get(selectedPos);
                    if (selectedFiles != null && !selectedFiles.isEmpty()) {
                        appliedObjects.add(new Pair<>(selectedPos, (OfflineFile) selectedFiles.get(0)));
                    }
                }
                if (!appliedObjects.isEmpty()) {
                    String title_item = presenter_.mStrings.getString(2131952957);
                    String format = String.format(title_item, Integer.valueOf(appliedObjects.size()));
                    presenter_.mRocketInteractor.clickClearListConfirm(format, appliedObjects, true);
                }
        }
    }
}
