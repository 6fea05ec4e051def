/*
 * Reacts to emissions on the download-start screen, and classId picks the branch. Case 1 and the
 * memory branch keep presenter.mDownloadChoose, the stored download choice, up to date. Case 0
 * opens the choose screen for a result, seeded with the given choice, and case 2 starts the
 * download use case with the stored choice and the init-data content. Cases 2 and 3 assert that
 * mDownloadChoose is set, so a choice must be stored first, which
 * DownloadStartScreenPresenterFunction case 4 does through case 1 here.
 */
package valvovia.ru.ivi.client.screensimpl.downloadstart;

import io.appmetrica.analytics.impl.Eb$$ExternalSyntheticLambda0;
import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.billing.BillingManagerConsumer;
import ru.valvonex.billing.interactors.PlayPurchaserFunction;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.GoDownloadEvent;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor;
import ru.valvonex.client.screensimpl.settings.SettingsScreenPresenterCallback;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.models.screen.initdata.DownloadStartScreenInitData;
import ru.valvonex.models.screen.state.DownloadStartState;
import ru.valvonex.models.screen.state.LoadingButtonState;
import ru.valvonex.utils.Assert;

public final class DownloadStartScreenPresenterConsumer implements Consumer {
    // selects which of the bundled callbacks this instance runs
    public final int classId;
    public final DownloadStartScreenPresenter presenter;

    public DownloadStartScreenPresenterConsumer(DownloadStartScreenPresenter downloadStartScreenPresenter, int i) {
        this.classId = i;
        this.presenter = downloadStartScreenPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                DownloadChooseScreenInitData choice = (DownloadChooseScreenInitData) obj;
                Assert.assertNotNull(choice, "[downloadChoose] не должен равняться null");
                // The request uses CHOOSE_DOWNLOAD, the same key under which the choose-screen
                // presenter publishes its edited selection.
                this.presenter.startForResult(ScreenResultKeys.CHOOSE_DOWNLOAD, new Eb$$ExternalSyntheticLambda0(this.presenter, choice, 19), new SettingsScreenPresenterCallback(this.presenter, 1));
                return;
            case 1:
                DownloadChooseScreenInitData downloadChooseScreenInitData = (DownloadChooseScreenInitData) obj;
                Assert.assertNotNull(downloadChooseScreenInitData, "[downloadChoose] не должен равняться null");
                this.presenter.mDownloadChoose = downloadChooseScreenInitData;
                return;
            case 2:
                DownloadStartScreenPresenter downloadStartScreenPresenter = this.presenter;
                GoDownloadEvent goDownloadEvent = (GoDownloadEvent) obj;
                Assert.assertNotNull(downloadStartScreenPresenter.mDownloadChoose, "[mDownloadChoose] не должен равняться null");
                // startWithItem makes LoadingButtonState(true) the first emission, before any
                // interactor output; each later emission passes the BillingManagerConsumer side
                // effect and the PlayPurchaserFunction mapping.
                downloadStartScreenPresenter.fireUseCase(downloadStartScreenPresenter.mDownloadStartInteractor.doBusinessLogic(new DownloadStartInteractor.Parameters(((DownloadStartScreenInitData) downloadStartScreenPresenter.mInitData).content, downloadStartScreenPresenter.mDownloadChoose)).doOnNext(new BillingManagerConsumer(downloadStartScreenPresenter, goDownloadEvent, 1)).map(new PlayPurchaserFunction(3)).startWithItem(new LoadingButtonState(true)), DownloadStartState.class);
                return;
            default:
                MemoryInfo memoryInfo = (MemoryInfo) obj;
                Assert.assertNotNull(this.presenter.mDownloadChoose, "[mDownloadChoose] не должен равняться null");
                // refresh the free space text of the current choice
                DownloadChooseScreenInitData downloadChoose = this.presenter.mDownloadChoose;
                // The null check keeps a missing choice from being dereferenced if the assertion
                // above returns instead of throwing.
                if (downloadChoose != null) {
                    // memoryInfo arrives from the target-storage stream that
                    // DownloadStartScreenPresenterFunction case 0 attaches this consumer to with
                    // classId 3.
                    downloadChoose.freeText = this.presenter.mDownloadChooseInteractor.getFreeSpaceLeftText(memoryInfo.freeBytes);
                }
                this.presenter.mDownloadChoose = downloadChoose;
                return;
        }
    }
}
