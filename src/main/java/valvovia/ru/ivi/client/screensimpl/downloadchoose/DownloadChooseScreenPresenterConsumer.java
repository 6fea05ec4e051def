/*
 * Handles three kinds of emissions for the download-choice screen presenter, and classId picks
 * which one. A toolbar back click goes to the navigation interactor, and the other two branches
 * take a language index and a quality index. Both index branches work on a copy of the presenter's
 * current selection and then store it in mSelection, publish it as the screen result under
 * CHOOSE_DOWNLOAD and fire a freshly built state, in that order. The language branch tries to
 * carry the old quality over to the new language, and the quality branch also saves the chosen
 * quality's name as the default download quality preference.
 */
package valvovia.ru.ivi.client.screensimpl.downloadchoose;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.downloadchoose.DownloadChooseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.factory.DownloadChooseStateFactory;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.models.BooleanArray;
import ru.valvonex.models.ContentQualityArray;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.utils.ArrayUtils;

public final class DownloadChooseScreenPresenterConsumer implements Consumer {
    // selects which of the bundled callbacks this instance runs
    public final int classId;
    /**
     * The presenter's fields are read and written directly, so each callback changes the
     * presenter's state in place.
     */
    public final DownloadChooseScreenPresenter presenter;

    public DownloadChooseScreenPresenterConsumer(DownloadChooseScreenPresenter downloadChooseScreenPresenter, int i) {
        this.classId = i;
        this.presenter = downloadChooseScreenPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Any classId other than 0 or 1 falls through to the quality branch.
        switch (this.classId) {
            case 0:
                this.presenter.mNavigationInteractor.doBusinessLogic((ToolBarBackClickEvent) obj);
                return;
            case 1: {
                DownloadChooseScreenPresenter downloadChooseScreenPresenter = this.presenter;
                int intValue = ((Integer) obj).intValue();
                // Editing a copy means mSelection is replaced only after the new selection is
                // fully built below.
                DownloadChooseScreenInitData selection = downloadChooseScreenPresenter.copySelection();
                ContentQualityArray[] qualities = selection.qualities;
                int previousLang = selection.selectedLang;
                // The previous quality is read before selectedLang is overwritten; when the old
                // language index is outside qualities, no lookup is made and previousQuality is
                // null.
                ContentQuality previousQuality = ArrayUtils.inRange(previousLang, qualities) ? qualities[selection.selectedLang].get(selection.selectedQuality) : null;
                selection.selectedLang = intValue;
                // The new index goes straight into qualities and enabled without a range check, so
                // it must be a valid index of both arrays.
                ContentQualityArray contentQualityArray = selection.qualities[intValue];
                BooleanArray booleanArray = selection.enabled[intValue];
                // keep the previous quality if the new language offers it enabled
                int qualityIndex = -1;
                if (!ArrayUtils.isEmpty(contentQualityArray.value)) {
                    int index = 0;
                    while (true) {
                        ContentQuality[] contentQualityArr = contentQualityArray.value;
                        if (index >= contentQualityArr.length) {
                            break;
                        }
                        // Entries are compared by reference with ==, and the position must also be
                        // enabled; e.g. old quality HD, new language offering [SD, HD] with
                        // enabled [true, false] finds HD at 1 disabled, so no match and the
                        // fallback below picks 0.
                        if (contentQualityArr[index] == previousQuality && booleanArray.get(index)) {
                            qualityIndex = index;
                            break;
                        }
                        index++;
                    }
                }
                selection.selectedQuality = qualityIndex;
                if (qualityIndex < 0) {
                    // otherwise take the first enabled quality, or the last one if none is enabled
                    if (!ArrayUtils.isEmpty(contentQualityArray.value)) {
                        qualityIndex = -1;
                        for (int index = 0; index < contentQualityArray.value.length; index++) {
                            if (booleanArray.get(index)) {
                                qualityIndex = index;
                                break;
                            }
                        }
                    }
                    selection.selectedQuality = qualityIndex;
                    if (qualityIndex < 0) {
                        // With no enabled entry the last index is used even though it is disabled;
                        // if size() is 0 this gives -1.
                        selection.selectedQuality = contentQualityArray.size() - 1;
                    }
                }
                downloadChooseScreenPresenter.mSelection = selection;
                // The result is set before the state is fired, so the published result and the
                // shown state come from the same selection object.
                downloadChooseScreenPresenter.setResult(ScreenResultKeys.CHOOSE_DOWNLOAD, selection);
                downloadChooseScreenPresenter.fireState(DownloadChooseStateFactory.create(selection, downloadChooseScreenPresenter.mStringResourceWrapper));
                return;
            }
            default: {
                DownloadChooseScreenPresenter downloadChooseScreenPresenter = this.presenter;
                int intValue = ((Integer) obj).intValue();
                DownloadChooseScreenInitData selection = downloadChooseScreenPresenter.copySelection();
                // The incoming index is stored unchecked; the preference is written only when
                // selectedLang is in range and get returns a non-null quality for that index.
                selection.selectedQuality = intValue;
                ContentQualityArray[] qualities = selection.qualities;
                if (ArrayUtils.inRange(selection.selectedLang, qualities)) {
                    ContentQuality contentQuality = selection.qualities[selection.selectedLang].get(selection.selectedQuality);
                    if (contentQuality != null) {
                        downloadChooseScreenPresenter.mPreferencesManager.put("PREF_DEFAULT_DOWNLOAD_QUALITY", contentQuality.name());
                    }
                }
                downloadChooseScreenPresenter.mSelection = selection;
                downloadChooseScreenPresenter.setResult(ScreenResultKeys.CHOOSE_DOWNLOAD, selection);
                downloadChooseScreenPresenter.fireState(DownloadChooseStateFactory.create(selection, downloadChooseScreenPresenter.mStringResourceWrapper));
                return;
            }
        }
    }
}
