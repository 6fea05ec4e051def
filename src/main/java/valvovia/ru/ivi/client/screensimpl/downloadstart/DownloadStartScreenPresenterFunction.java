/*
 * Maps emissions for the download-start presenter into streams or screen states, and classId picks
 * the branch. Case 1 drives loading by running the start interactor for the init-data content with
 * a null choice. It passes each Video to case 3, which gets choose data from its distinct
 * localizations, and sends that data to case 4. Case 4 stores the data in mDownloadChoose through
 * the consumer's case 1 and renders it with case 2. Case 0 refreshes the free-space text on a
 * choose-download event, and the default branch ignores its MemoryInfo and returns the stored
 * choice.
 */
package valvovia.ru.ivi.client.screensimpl.downloadstart;

import android.text.TextUtils;

import androidx.compose.runtime.OpaqueKey$$ExternalSyntheticOutline0;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.billing.BillingManagerConsumer;
import ru.valvonex.billing.interactors.PlayPurchaserFunction;
import ru.valvonex.client.R;
import ru.valvonex.client.screens.event.ChooseDownloadEvent;
import ru.valvonex.client.screensimpl.downloadstart.DownloadStartScreenPresenter;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor;
import ru.valvonex.client.utils.ContentQualityConverter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.models.ContentQualityArray;
import ru.valvonex.models.StringArray;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.models.screen.initdata.DownloadStartScreenInitData;
import ru.valvonex.models.screen.state.DownloadStartState;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;

public final class DownloadStartScreenPresenterFunction implements Function {
    // selects which of the bundled functions this instance runs
    public final int classId;
    public final DownloadStartScreenPresenter presenter;

    public DownloadStartScreenPresenterFunction(DownloadStartScreenPresenter downloadStartScreenPresenter, int i) {
        this.classId = i;
        this.presenter = downloadStartScreenPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0: {
                ChooseDownloadEvent chooseDownloadEvent = (ChooseDownloadEvent) obj;
                // The refresh happens as a doOnNext side effect, so the returned stream still
                // emits the MemoryInfo values themselves.
                return this.presenter.mDownloadsSettingsProvider.targetStorageMemoryInfo().doOnNext(new DownloadStartScreenPresenterConsumer(this.presenter, 3));
            }
            case 1: {
                DownloadStartScreenPresenter downloadStartScreenPresenter = this.presenter;
                VersionData versionData = (VersionData) obj;
                DownloadStartInteractor downloadStartInteractor = downloadStartScreenPresenter.mDownloadStartInteractor;
                DownloadStartScreenInitData downloadStartScreenInitData = (DownloadStartScreenInitData) downloadStartScreenPresenter.mInitData;
                IContent iContent = downloadStartScreenInitData.content;
                // PlayPurchaserFunction(4) sits between the two flatMaps, so case 3's output is
                // mapped first and case 4 must receive either a DownloadChooseScreenInitData or
                // null.
                return downloadStartInteractor.doBusinessLogic(new DownloadStartInteractor.Parameters(iContent, null)).compose(RxUtils.betterErrorStackTrace()).doOnNext(new BillingManagerConsumer(downloadStartScreenPresenter, versionData, 2)).flatMap(new DownloadStartScreenPresenterFunction(downloadStartScreenPresenter, 3)).map(new PlayPurchaserFunction(4)).flatMap(new DownloadStartScreenPresenterFunction(downloadStartScreenPresenter, 4));
            }
            case 2: {
                DownloadStartScreenPresenter downloadStartScreenPresenter = this.presenter;
                DownloadChooseScreenInitData downloadChooseScreenInitData = (DownloadChooseScreenInitData) obj;
                IContent content = ((DownloadStartScreenInitData) downloadStartScreenPresenter.mInitData).content;
                String title = content.getTitle();
                int selectedLang = downloadChooseScreenInitData.selectedLang;
                ContentQualityArray[] qualities = downloadChooseScreenInitData.qualities;
                // An out-of-range selectedLang yields a null quality here and, below, a null size.
                ContentQuality contentQuality = ArrayUtils.inRange(selectedLang, qualities) ? qualities[selectedLang].get(downloadChooseScreenInitData.selectedQuality) : null;
                String qualityName = ContentQualityConverter.qualityName(contentQuality, downloadStartScreenPresenter.mStrings);
                String lang = (String) ArrayUtils.get(selectedLang, downloadChooseScreenInitData.langs);
                StringBuilder description = new StringBuilder().append(qualityName == null ? "" : qualityName);
                boolean isEmpty = TextUtils.isEmpty(lang);
                String langSuffix = "";
                // The language part is added after a ", " separator only when the language is
                // non-empty, and a null quality name adds nothing, so both missing leaves the
                // description empty.
                if (!isEmpty) {
                    langSuffix = OpaqueKey$$ExternalSyntheticOutline0.m(", ", lang);
                }
                description.append(langSuffix);
                // The download label is formatted with the localized name of the content's type,
                // taken from ContentUtils.
                String downloadText = downloadStartScreenPresenter.mStrings.getString(R.string.contract_info_download_content_with_type, new Object[]{downloadStartScreenPresenter.mStrings.getString(ContentUtils.getContentTypeResource(content))});
                StringArray[] sizes = downloadChooseScreenInitData.sizes;
                String size = ArrayUtils.inRange(selectedLang, sizes) ? sizes[selectedLang].get(downloadChooseScreenInitData.selectedQuality) : null;
                // isEnoughMemory is passed once as is and once negated, so those two state flags
                // always hold opposite values.
                return new DownloadStartState(title, description.toString(), downloadChooseScreenInitData.isReady, downloadText, size, downloadChooseScreenInitData.isEnoughMemory, !downloadChooseScreenInitData.isEnoughMemory);
            }
            case 3: {
                DownloadStartScreenPresenter downloadStartScreenPresenter = this.presenter;
                return downloadStartScreenPresenter.mDownloadChooseInteractor.doBusinessLogic(new DownloadChooseInteractor.Parameters(((Video) obj).getDistinctLocalizations())).compose(RxUtils.betterErrorStackTrace());
            }
            case 4: {
                DownloadStartScreenPresenter downloadStartScreenPresenter = this.presenter;
                DownloadChooseScreenInitData downloadChooseScreenInitData = (DownloadChooseScreenInitData) obj;
                // A null choice ends this inner stream without emitting, so no state is produced;
                // otherwise the choice is stored by doOnNext before case 2 maps it to a state.
                return downloadChooseScreenInitData != null ? Observable.just(downloadChooseScreenInitData).doOnNext(new DownloadStartScreenPresenterConsumer(downloadStartScreenPresenter, 1)).map(new DownloadStartScreenPresenterFunction(downloadStartScreenPresenter, 2)) : Observable.empty();
            }
            default: {
                MemoryInfo memoryInfo = (MemoryInfo) obj;
                // Returns whatever choice is currently stored, whatever the memory values were.
                return this.presenter.mDownloadChoose;
            }
        }
    }
}
