/*
 * Presenter for the download language and quality picker. It starts from the init data, keeps the
 * current choice in mSelection, and on each language or quality pick edits a copy from
 * copySelection and passes it to fireScreenState. fireScreenState makes that copy the new
 * mSelection, publishes it as the CHOOSE_DOWNLOAD screen result and turns it into a
 * DownloadChooseState of language and quality items. The qualities, sizes and enabled arrays are
 * indexed first by language and then by quality, and the asserts require them to be non-null.
 */
package ru.valvonex.client.screensimpl.downloadchoose;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.downloadchoose.event.LangPickEventEvent;
import ru.valvonex.client.screensimpl.downloadchoose.event.QualityPickEventEvent;
import ru.valvonex.client.screensimpl.downloadchoose.interactor.DownloadChooseNavigationInteractor;
import ru.valvonex.client.utils.ContentQualityConverter;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapping.Copier;
import ru.valvonex.models.BooleanArray;
import ru.valvonex.models.ContentQualityArray;
import ru.valvonex.models.StringArray;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.models.screen.state.DownloadChooseLangItemState;
import ru.valvonex.models.screen.state.DownloadChooseQualityItemState;
import ru.valvonex.models.screen.state.DownloadChooseState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

@BasePresenterScope
public class DownloadChooseScreenPresenter extends BaseScreenPresenter<DownloadChooseScreenInitData> {
    /**
     * Shared consumer passed as the first doOnNext step of every event stream below.
     */
    public static final Consumer<Object> EMPTY = RxUtils.EMPTY_CONSUMER;

    public final DownloadChooseNavigationInteractor mNavigationInteractor;
    public final PreferencesManager mPreferencesManager;
    /**
     * Holds the current choice; it is set from the init data in onInited and then replaced only by
     * fireScreenState, so every pick path must end there for a change to be kept.
     */
    public DownloadChooseScreenInitData mSelection;
    public final StringResourceWrapper mStringResourceWrapper;

    @Inject
    public DownloadChooseScreenPresenter(Rocket rocket,
                                         ScreenResultProvider screenResultProvider,
                                         DownloadChooseNavigationInteractor navigationInteractor,
                                         BaseScreenDependencies baseScreenDependencies,
                                         PreferencesManager preferencesManager,
                                         StringResourceWrapper stringResourceWrapper) {
        super(rocket, screenResultProvider, baseScreenDependencies);

        mNavigationInteractor = navigationInteractor;
        mPreferencesManager = preferencesManager;
        mStringResourceWrapper = stringResourceWrapper;
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        return RocketUiFactory.downloadPopup("single");
    }

    @Override
    public final RocketUIElement provideRocketSection() {
        // Page and section both report the same downloadPopup element with the "single" argument.
        return RocketUiFactory.downloadPopup("single");
    }

    @Override
    public final void onInited() {
        // Must happen before copySelection, which reads mSelection; the asserts then require the
        // three per-language arrays to be present.
        mSelection = mInitData;
        Assert.assertNotNull(mInitData.qualities);
        Assert.assertNotNull(mInitData.sizes);
        Assert.assertNotNull(mInitData.enabled);

        // Fires the first state from a copy, so the initial screen result and list contents are
        // built the same way as after a pick.
        fireScreenState(copySelection());
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final Observable<?>[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        return new Observable[]{
                session.ofType(ToolBarBackClickEvent.class).doOnNext(EMPTY)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                session.ofType(LangPickEventEvent.class).doOnNext(EMPTY)
                        .map(event -> event.position)
                        .doOnNext(index -> {
                            final int selectedLang = index;

                            // Remembers the quality selected under the old language so that, after
                            // the switch, the same quality can stay selected if the new language
                            // offers it enabled.
                            final DownloadChooseScreenInitData selection = copySelection();
                            final ContentQualityArray[] qualities = selection.qualities;
                            final ContentQuality selectedQualityBeforeLangChange;
                            if (ArrayUtils.inRange(selection.selectedLang, qualities)) {
                                selectedQualityBeforeLangChange = qualities[selection.selectedLang].get(selection.selectedQuality);
                            } else {
                                selectedQualityBeforeLangChange = null;
                            }

                            selection.selectedLang = selectedLang;
                            // selectedLang is used directly as an array index into qualities and
                            // enabled, so a position outside those arrays throws an
                            // ArrayIndexOutOfBoundsException before fireScreenState is reached.
                            final ContentQualityArray selectedQualities = selection.qualities[selectedLang];
                            final BooleanArray selectedEnabled = selection.enabled[selectedLang];
                            final ContentQuality[] array = selectedQualities.value;
                            // Reset first so that -1 means "not found" for both searches below.
                            selection.selectedQuality = -1;
                            if (!ArrayUtils.isEmpty(array)) {
                                for (int i = 0; i < array.length; i++) {
                                    ContentQuality quality = array[i];
                                    // Compared by reference, and the match must also be enabled.
                                    // Example: old quality Q, new values [A, Q, B], enabled [true,
                                    // false, true]: Q is found at index 1 but is disabled, so the
                                    // loop continues and the search ends at -1.
                                    if (quality == selectedQualityBeforeLangChange && selectedEnabled.get(i)) {
                                        selection.selectedQuality = i;
                                        break;
                                    }
                                }
                            }
                            if (selection.selectedQuality < 0) {
                                final ContentQuality[] qq = selectedQualities.value;
                                if (!ArrayUtils.isEmpty(qq)) {
                                    for (int i = 0; i < qq.length; i++) {
                                        // The second pass takes the first enabled quality, which
                                        // is index 0 in the example.
                                        if (selectedEnabled.get(i)) {
                                            selection.selectedQuality = i;
                                            break;
                                        }
                                    }

                                }
                                if (selection.selectedQuality < 0) {
                                    // With no enabled quality, the last index is selected even
                                    // though it is disabled, e.g. 2 for three values; a null or
                                    // empty array gives 0 - 1 = -1.
                                    selection.selectedQuality = ((selectedQualities.value == null) ? 0 : selectedQualities.value.length) - 1;
                                }
                            }
                            fireScreenState(selection);
                        }),
                session.ofType(QualityPickEventEvent.class).doOnNext(EMPTY)
                        .map(event -> event.position)
                        .doOnNext(index -> {
                            final int selectedQuality = index;

                            final DownloadChooseScreenInitData selection = copySelection();
                            // The tapped position is stored as is; this handler does not check it
                            // against the enabled flags.
                            selection.selectedQuality = selectedQuality;
                            final ContentQualityArray[] qualities = selection.qualities;
                            if (ArrayUtils.inRange(selection.selectedLang, qualities)) {
                                // Resolves the tapped position to a quality of the current
                                // language and saves its name as the default download quality; a
                                // null quality leaves the preference unchanged.
                                final ContentQuality presetQuality = qualities[selection.selectedLang].get(selection.selectedQuality);
                                if (presetQuality != null) {
                                    final String qualityStr = presetQuality.name();
                                    mPreferencesManager.put("PREF_DEFAULT_DOWNLOAD_QUALITY", qualityStr);
                                }
                            }
                            fireScreenState(selection);

                        })};
    }

    /**
     * Makes selection the current choice, publishes it as the CHOOSE_DOWNLOAD result and emits the
     * view state. Callers pass a copy from copySelection, because this object is kept as
     * mSelection and every later pick starts from a copy of it.
     */
    public final void fireScreenState(DownloadChooseScreenInitData selection) {
        mSelection = selection;
        // The result is updated on every call, so the screen always reports the last selection
        // that was fired.
        setResult(ScreenResultKeys.CHOOSE_DOWNLOAD, mSelection);

        final DownloadChooseState downloadChooseState = new DownloadChooseState();
        final int selectedLang = selection.selectedLang;
        final ContentQualityArray[] qualities = selection.qualities;
        final StringArray[] sizes = selection.sizes;
        final BooleanArray[] enabled = selection.enabled;

        // selectedLang must be a valid index into all three per-language arrays.
        Assert.assertTrue(ArrayUtils.inRange(selectedLang, qualities));
        Assert.assertTrue(ArrayUtils.inRange(selectedLang, sizes));
        Assert.assertTrue(ArrayUtils.inRange(selectedLang, enabled));

        downloadChooseState.freeText = selection.freeText;
        final ContentQualityArray qualityArray = ArrayUtils.get(selectedLang, qualities);
        // A missing quality array yields zero quality items rather than an error.
        final int qualitiesCount = qualityArray != null && qualityArray.value != null ?
                qualityArray.value.length : 0;
        final DownloadChooseQualityItemState[] qualityStates = new DownloadChooseQualityItemState[qualitiesCount];
        for (int qualityIndex = 0; qualityIndex < qualitiesCount; qualityIndex++) {

            final DownloadChooseQualityItemState state = new DownloadChooseQualityItemState();


            state.title = ContentQualityConverter.Companion.qualityName(qualityArray != null ? qualityArray.get(qualityIndex) : null, mStringResourceWrapper);
            if (state.title == null) {
                // A quality the converter cannot name is shown with an empty title.
                state.title = "";
            }

            final StringArray sizeArray = ArrayUtils.get(selectedLang, sizes);
            // The sizes array may be shorter than the quality list, and a quality with no size
            // entry gets a null size.
            state.size = sizeArray != null && ArrayUtils.inRange(qualityIndex, sizeArray.value) ?
                    sizeArray.value[qualityIndex] : null;

            final BooleanArray booleanArray = ArrayUtils.get(selectedLang, enabled);
            // Without an enabled array, every quality is shown as disabled.
            state.enabled = booleanArray != null && booleanArray.get(qualityIndex);

            // When selectedQuality is in range exactly one item is marked selected; when it is -1
            // none is.
            state.selected = selection.selectedQuality == qualityIndex;

            qualityStates[qualityIndex] = state;
        }
        downloadChooseState.qualities = qualityStates;
        final String[] langs = selection.langs;
        final int langsCount = langs == null ? 0 : langs.length;
        final DownloadChooseLangItemState[] langStates = new DownloadChooseLangItemState[langsCount];
        for (int langIndex = 0; langIndex < langsCount; langIndex++) {
            langStates[langIndex] = new DownloadChooseLangItemState(selection.langs[langIndex],
                    selectedLang == langIndex, selection.langNames[langIndex]);
        }
        downloadChooseState.langs = langStates;
        fireState(downloadChooseState);
    }

    public final DownloadChooseScreenInitData copySelection() {
        DownloadChooseScreenInitData selection = mSelection;
        Assert.assertNotNull(selection.enabled);
        Assert.assertNotNull(selection.sizes);
        Assert.assertNotNull(selection.qualities);
        // Callers change the returned object, so it is the result of Copier.cloneObject and not
        // mSelection itself; the asserts check the three arrays on both objects.
        selection = Copier.cloneObject(DownloadChooseScreenInitData.class, mSelection);
        Assert.assertNotNull(selection.enabled);
        Assert.assertNotNull(selection.sizes);
        Assert.assertNotNull(selection.qualities);
        Assert.assertNotNull(selection.enabled);
        Assert.assertNotNull(selection.sizes);
        Assert.assertNotNull(selection.qualities);
        return selection;
    }
}
