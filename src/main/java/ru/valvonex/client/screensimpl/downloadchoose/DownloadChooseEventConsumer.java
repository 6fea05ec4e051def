/*
 * Consumer that handles one kind of download-choice event for DownloadChooseScreenPresenter,
 * chosen by classId: 0 sends a toolbar back click to the presenter's navigation interactor, 1
 * handles a language pick, and any other value handles a quality pick. Both pick branches edit a
 * copy from copySelection and pass it to fireScreenState, which makes it the presenter's current
 * selection. Their steps match the presenter's own event handlers.
 */
package ru.valvonex.client.screensimpl.downloadchoose;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.models.BooleanArray;
import ru.valvonex.models.ContentQualityArray;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.utils.ArrayUtils;

public final class DownloadChooseEventConsumer implements Consumer {
    /**
     * Set once at construction and read by the switch in accept, so each instance always handles
     * the same kind of event.
     */
    public final int classId;
    public final DownloadChooseScreenPresenter presenter;

    public DownloadChooseEventConsumer(DownloadChooseScreenPresenter downloadChooseScreenPresenter, int classId) {
        this.classId = classId;
        this.presenter = downloadChooseScreenPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                // Because of the cast, a consumer built with classId 0 must only receive
                // ToolBarBackClickEvent objects.
                this.presenter.mNavigationInteractor.doBusinessLogic((ToolBarBackClickEvent) obj);
                return;
            case 1: {
                DownloadChooseScreenPresenter screenPresenter = this.presenter;
                int langIndex = ((Integer) obj).intValue();
                DownloadChooseScreenInitData data = screenPresenter.copySelection();
                int selected = -1;
                ContentQualityArray[] qualities = data.qualities;
                int previousLang = data.selectedLang;
                // Captures the quality chosen under the old language so it can be matched by
                // identity in the new one; if inRange rejects the old language index, null is used
                // instead.
                ContentQuality previousQuality = ArrayUtils.inRange(previousLang, qualities) ? qualities[previousLang].get(data.selectedQuality) : null;
                data.selectedLang = langIndex;
                ContentQualityArray langQualities = data.qualities[langIndex];
                BooleanArray langEnabled = data.enabled[langIndex];
                ContentQuality[] values = langQualities.value;
                if (!ArrayUtils.isEmpty(values)) {
                    int index = 0;
                    while (true) {
                        if (index >= values.length) {
                            break;
                        } else if (values[index] == previousQuality && langEnabled.get(index)) {
                            selected = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                data.selectedQuality = selected;
                // Fallback search: the first enabled index wins, which is 0 (A) in the example
                // above.
                if (selected < 0) {
                    ContentQuality[] fallbackValues = langQualities.value;
                    if (!ArrayUtils.isEmpty(fallbackValues)) {
                        int index = 0;
                        while (true) {
                            if (index >= fallbackValues.length) {
                                index = -1;
                                break;
                            } else if (langEnabled.get(index)) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        selected = index;
                    } else {
                        selected = -1;
                    }
                    data.selectedQuality = selected;
                    if (selected < 0) {
                        // If no quality is enabled, the last index is chosen even though it is
                        // disabled, e.g. 2 for three values; a null or empty array yields 0 - 1 =
                        // -1.
                        selected = (langQualities.value == null ? 0 : langQualities.value.length) - 1;
                        data.selectedQuality = selected;
                    }
                }
                screenPresenter.fireScreenState(data);
                return;
            }
            default: {
                DownloadChooseScreenPresenter screenPresenter = this.presenter;
                int qualityIndex = ((Integer) obj).intValue();
                DownloadChooseScreenInitData data = screenPresenter.copySelection();
                data.selectedQuality = qualityIndex;
                ContentQualityArray[] qualities = data.qualities;
                ContentQuality quality;
                if (ArrayUtils.inRange(data.selectedLang, qualities) && (quality = data.qualities[data.selectedLang].get(data.selectedQuality)) != null) {
                    // The picked quality's name is saved as the default download quality before
                    // the new state is fired; if the quality resolves to null, nothing is saved.
                    screenPresenter.mPreferencesManager.put("PREF_DEFAULT_DOWNLOAD_QUALITY", quality.name());
                }
                screenPresenter.fireScreenState(data);
                return;
            }
        }
    }
}
