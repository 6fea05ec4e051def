/*
 * Drives a search screen by turning screen events into UI states, autocomplete requests, Rocket
 * analytics calls and navigation. These events are typing, focus changes, right-button clicks,
 * suggest clicks, visibility toggles and search submits. Typed text that is focused and contains a
 * letter or digit is debounced and passed to GetAutoCompleteItemsInteractor. Suggest clicks and
 * full searches read that interactor's mContents, mContentsFullCache, mPersonsFullCache and mQuery
 * fields rather than data carried by the event. The right-hand query button clears the query,
 * submits a search, or requests audio permission for voice search, depending on the query text and
 * focus.
 */
package ru.valvonex.client.screensimpl.basesearch;

import android.os.Build;
import android.util.Log;
import android.view.View;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeListener;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.basesearch.events.SearchQueryFocusEvent;
import ru.valvonex.client.screensimpl.basesearch.events.SuggestSearchEvent;
import ru.valvonex.client.screensimpl.basesearch.events.SuggestSearchItemClickEvent;
import ru.valvonex.client.screensimpl.basesearch.events.SuggestVisibilityEvent;
import ru.valvonex.client.screensimpl.basesearch.interactor.GetAutoCompleteItemsInteractor;
import ru.valvonex.client.screensimpl.basesearch.interactor.SearchNavigationInteractor;
import ru.valvonex.client.screensimpl.basesearch.interactor.SearchRocketInteractor;
import ru.valvonex.client.screensimpl.search.events.RightButtonClickEvent;
import ru.valvonex.client.screensimpl.search.events.SearchEvent;
import ru.valvonex.client.screensimpl.search.repository.ContentSearchRepository;
import ru.valvonex.models.screen.state.SearchQueryIconState;
import ru.valvonex.models.screen.state.SearchQueryState;
import ru.valvonex.client.screensimpl.search.state.SuggestItemState;
import ru.valvonex.client.screensimpl.search.state.SuggestVisibilityState;
import ru.valvonex.client.screensimpl.search.state.SuggestsRecyclerState;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.SearchResultPersonItem;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.initdata.SearchResultInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screensearch.R;
import ru.valvonex.tools.Action;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public abstract class BaseSearchPresenter<D extends ScreenInitData> extends BaseScreenPresenter<D> implements SpeechRecognizeListener {
    /**
     * This null is passed as ageRestrict while the safe-mode search preference is off; with it on,
     * suggest requests pass "16".
     */
    public final static String AGE_RESTRICT_NOT_SAFE = null;

    /**
     * Matches a single Cyrillic character (U+0400 to U+04FF) or word character. Because callers
     * use find(), text passes if it contains at least one such character anywhere: "?!" fails,
     * while "a?" and "_" pass.
     */
    private final static Pattern PATTERN_DENY_ONLY_SYMBOLS = Pattern.compile("[\\u0400-\\u04FF\\w\\d]");

    protected final GetAutoCompleteItemsInteractor mGetAutoCompleteItemsInteractor;
    /**
     * Holds the SearchRocketInteractor; the underlying Rocket reporter is reached as
     * mRocket.mRocket.
     */
    protected final SearchRocketInteractor mRocket;
    protected final SafeShowAdultContentInteractor mSafeShowAdultContentInteractor;

    private final SearchNavigationInteractor mSearchNavigationInteractor;
    private final PreferencesManager mPreferencesManager;
    private final DialogsController mDialogsController;
    private final DrawableResourceWrapper mDrawableResourceWrapper;
    private final PermissionManager mPermissionManager;
    protected final AppBuildConfiguration mAppBuildConfiguration;

    public BaseSearchPresenter(Rocket rocket,
                               ScreenResultProvider screenResultProvider,
                               GetAutoCompleteItemsInteractor getAutoCompleteItemsInteractor,
                               SearchNavigationInteractor searchNavigationInteractor,
                               SearchRocketInteractor rocketInteractor,
                               PreferencesManager preferencesManager,
                               DialogsController dialogsController,
                               PermissionManager permissionManager,
                               SafeShowAdultContentInteractor safeShowAdultContentInteractor,
                               DrawableResourceWrapper drawableResourceWrapper,
                               AppBuildConfiguration appBuildConfiguration,
                               BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mGetAutoCompleteItemsInteractor = getAutoCompleteItemsInteractor;
        mSearchNavigationInteractor = searchNavigationInteractor;
        mRocket = rocketInteractor;
        mPreferencesManager = preferencesManager;
        mDialogsController = dialogsController;
        mPermissionManager = permissionManager;
        mSafeShowAdultContentInteractor = safeShowAdultContentInteractor;
        mDrawableResourceWrapper = drawableResourceWrapper;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    @Override
    public Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> events) {
        // Each array element handles one event type, doing its work in doOnNext steps. In the
        // suggest chain, the icon update and the log run on every event. Only focused text passing
        // the pattern reaches the 300 ms debounce, and only the last event after 300 ms of quiet
        // goes on. For example, quickly typing "a", "ab", "abc" sends one suggest request, for
        // "abc".
        return new Observable[]{
                events.ofType(SuggestSearchEvent.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(suggestEvent -> {
                            doChangeQueryIcon(suggestEvent.text, suggestEvent.focused);
                        })
                        .doOnNext(suggestEvent -> {
                            Log.i("SearchPresenter", "subscribeToScreenEvents: find? = " + PATTERN_DENY_ONLY_SYMBOLS.matcher(suggestEvent.text).find());
                        })
                        .filter(e -> e.focused && PATTERN_DENY_ONLY_SYMBOLS.matcher(e.text).find())
                        .debounce(300L, TimeUnit.MILLISECONDS)
                        .doOnNext(this::doSuggestSearch)
                        .doOnNext(suggestSearchEvent -> {
                            if (StringUtils.isBlank(suggestSearchEvent.text)) {
                                fireHideSuggestItems();
                            }
                        }),

                events.ofType(SuggestSearchItemClickEvent.class)
                        .doOnNext(RxUtils.log())
                        .map(e -> e.pos)
                        .doOnNext(this::navigateBySuggestPosition),

                events.ofType(RightButtonClickEvent.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(e -> {
                            // A non-empty focused query turns the button into a clear action,
                            // matching the close icon; a non-empty unfocused query submits,
                            // matching the search icon. An empty query starts voice input on API
                            // 23 and later only. In that case the dialog opener and the
                            // settings-request opener are passed as the two permission callbacks.
                            if (!StringUtils.isBlank(e.getQuery())) {
                                if (e.getQueryFocused()) {
                                    fireState(SearchQueryState.clear());
                                    fireAudioSearchOrDisableQueryIcon();
                                    fireHideSuggestItems();
                                } else {
                                    doSearch(e.getQuery(), e.view);
                                }
                            } else {
                                if (isSpeechRecognizeAvailable()) {
                                    mPermissionManager.requestRecordAudioPermission(this::openSpeechRecognizeDialog, this::openRationalSpeechRecognizeDialog);
                                }
                            }
                        }),

                events.ofType(SuggestVisibilityEvent.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(this::fireChangeSuggestItemsVisibility),

                events.ofType(SearchEvent.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(s -> {
                            // The search-button click is reported to Rocket with the query as its
                            // title before the 300 ms delay. delay without a scheduler argument
                            // runs the following doSearch on RxJava's computation scheduler.
                            final RocketUIElement page = provideRocketPage();
                            final RocketUiFlyweight flyweight = RocketUiFactory.create(UIType.search_button);
                            flyweight.mUiTitle = s.getText();
                            mRocket.mRocket.click(flyweight, page);
                        })
                        .delay(300L, TimeUnit.MILLISECONDS)
                        .doOnNext(this::doSearch),

                events.ofType(SearchQueryFocusEvent.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(this::doChangeQueryIcon)
                        .doOnNext(this::showSuggestsIfNeeded),
        };
    }

    /**
     * Shows suggestions again when focus lands on a non-empty query; it never hides them.
     */
    private void showSuggestsIfNeeded(SearchQueryFocusEvent event) {
        if (!StringUtils.isBlank(event.query) && event.focused) {
            fireState(SuggestVisibilityState.create(true));
        }
    }

    private void doChangeQueryIcon(SearchQueryFocusEvent event) {
        doChangeQueryIcon(event.query, event.focused);
    }

    /**
     * Blank text gets the voice icon, or the search icon before API 23. Non-blank focused text
     * gets the close icon, and non-blank unfocused text gets the search icon.
     */
    private void doChangeQueryIcon(CharSequence text, boolean isFocused) {
        if (StringUtils.isBlank(text)) {
            fireAudioSearchOrDisableQueryIcon();
        } else if (isFocused) {
            fireClearQueryIcon();
        } else {
            fireSearchQueryIcon();
        }
    }

    private void fireHideSuggestItems() {
        fireState(SuggestVisibilityState.create(false));
    }

    private void fireChangeSuggestItemsVisibility(SuggestVisibilityEvent event) {
        fireState(SuggestVisibilityState.create(event.visible));
    }

    private void fireClearQueryIcon() {
        fireState(SearchQueryIconState.create(mDrawableResourceWrapper.getDrawable(R.drawable.ui_kit_close_20)));
    }

    private void fireSearchQueryIcon() {
        fireState(SearchQueryIconState.create(mDrawableResourceWrapper.getDrawable(R.drawable.ui_kit_search_32)));
    }

    private void fireAudioSearchOrDisableQueryIcon() {
        isSpeechRecognizeAvailable();
        // The voice icon is used only where isSpeechRecognizeAvailable is true, so the icon
        // matches what the right button will do with an empty query.
        if (isSpeechRecognizeAvailable()) {
            fireState(SearchQueryIconState.create(mDrawableResourceWrapper.getDrawable(R.drawable.ui_kit_voicesearch_32)));
        } else {
            fireState(SearchQueryIconState.create(mDrawableResourceWrapper.getDrawable(R.drawable.ui_kit_search_32)));
        }
    }

    // Suggest kinds: 1 - content, 2 - compilation, 3 - person
    private void navigateBySuggestPosition(int position) {
        // position indexes the interactor's mContents array. Kinds 1 and 2 are looked up in
        // mContentsFullCache by both id and kind, so a content item and a compilation with the
        // same id are told apart. Kind 3 is looked up in mPersonsFullCache by id alone. Any other
        // kind does nothing.
        if (mGetAutoCompleteItemsInteractor.mContents[position].kind == 1
                || mGetAutoCompleteItemsInteractor.mContents[position].kind == 2) {
            final SuggestItemState item = mGetAutoCompleteItemsInteractor.mContents[position];
            CardlistContent found = null;
            for (CardlistContent content : mGetAutoCompleteItemsInteractor.mContentsFullCache) {
                if (content.id == item.id && content.kind == item.kind) {
                    found = content;
                    break;
                }
            }
            final Optional optional = Optional.of(found);
            optional.doIfPresent((Action<Content>) c -> {
                // Reports the poster click with its position and a quick-results section built
                // from the interactor's mQuery. It then passes this presenter, the content and the
                // navigation interactor to SafeShowAdultContentInteractor.
                mRocket.handlePosterClickEvent(c, position, provideRocketPage(),
                        RocketUiFactory.searchQuickResults(this.mGetAutoCompleteItemsInteractor.mQuery));
                mSafeShowAdultContentInteractor.doBusinessLogic(
                        new SafeShowAdultContentInteractor.Parameters(this, c, mSearchNavigationInteractor));
            });
        } else if (mGetAutoCompleteItemsInteractor.mContents[position].kind == 3) {
            final int id = mGetAutoCompleteItemsInteractor.mContents[position].id;
            SearchResultPersonItem found = null;
            for (SearchResultPersonItem personItem : mGetAutoCompleteItemsInteractor.mPersonsFullCache) {
                if (personItem.id == id) {
                    found = personItem;
                    break;
                }
            }
            final Optional optional = Optional.of(found);
            optional.doIfPresent((Action<Person>) person -> {
                mRocket.handlePersonClickEvent(person, position, provideRocketPage(),
                        RocketUiFactory.searchQuickResults(this.mGetAutoCompleteItemsInteractor.mQuery));
                // Persons go straight to the navigation interactor, with no adult-content step.
                mSearchNavigationInteractor.doBusinessLogic(person);
            });
        }
    }

    private void doSearch(String query, View sharedView) {
        // Uses the same letter-or-digit check as suggestions, so a symbol-only submit does
        // nothing. The result screen receives the interactor's current content and person caches
        // together with the query.
        if (PATTERN_DENY_ONLY_SYMBOLS.matcher(query).find()) {
            final SearchResultInitData searchResultInitData =
                    SearchResultInitData.create(mGetAutoCompleteItemsInteractor.mContentsFullCache,
                            mGetAutoCompleteItemsInteractor.mPersonsFullCache, query);
            mSearchNavigationInteractor.doBusinessLogic(
                    new SearchNavigationInteractor.SearchResultData(searchResultInitData, sharedView));
        }
    }

    private void doSearch(SearchEvent searchEvent) {
        doSearch(searchEvent.getText(), searchEvent.sharedView);
    }

    private void doSuggestSearch(final SuggestSearchEvent suggestSearchEvent) {
        // Blank text sends no request and fires no state.
        if (!StringUtils.isBlank(suggestSearchEvent.text)) {
            final String query = suggestSearchEvent.text;
            final String ageRestrict;
            // Defaults to true when the preference is unset, which selects the "16" restriction.
            if (!mPreferencesManager.get("pref_check_safe_mode_search", true)) {
                ageRestrict = AGE_RESTRICT_NOT_SAFE;
            } else {
                ageRestrict = "16";
            }
            ContentSearchRepository.Params params = new ContentSearchRepository.Params(query, 0, 0, ageRestrict);
            // Each suggest result is reported to Rocket as an impression of the quick-results
            // section for this query, then wrapped in a SuggestsRecyclerState, whose class is
            // passed to fireUseCase.
            fireUseCase(mGetAutoCompleteItemsInteractor.doBusinessLogic(params)
                    .compose(RxUtils.betterErrorStackTrace())
                    .doOnNext(suggestItemsState -> {
                        final RocketUIElement page = provideRocketPage();
                        final RocketUIElement section = RocketUiFactory.searchQuickResults(query);
                        final RocketUIElement[] elements;
                        // Elements are numbered from 1: item i gets position i + 1. An item whose
                        // kind is not 1, 2 or 3 leaves its slot null. When ArrayUtils.notEmpty is
                        // false, EMPTY_ARRAY is reported instead.
                        if (ArrayUtils.notEmpty(suggestItemsState)) {
                            elements = new RocketUIElement[suggestItemsState.length];
                            for (int i = 0; i < elements.length; i++) {
                                final SuggestItemState state = suggestItemsState[i];
                                if (state.kind == 1) {
                                    // Argument order differs by factory: posterContent takes
                                    // position first, posterCompilation and personPoster the id.
                                    // For the third item with id 42, that is
                                    // posterContent(3, 42, title) versus
                                    // posterCompilation(42, 3, title).
                                    elements[i] = RocketUiFactory.posterContent(i + 1, state.id, state.title.toString());
                                } else if (state.kind == 2) {
                                    elements[i] = RocketUiFactory.posterCompilation(state.id, i + 1, state.title.toString());
                                } else if (state.kind == 3) {
                                    elements[i] = RocketUiFactory.personPoster(state.id, i + 1, state.title.toString());
                                }
                            }
                        } else {
                            elements = RocketUIElement.EMPTY_ARRAY;
                        }
                        mRocket.mRocket.sectionImpression(section, elements, RocketBaseEvent.Details.EMPTY, page);
                    })
                    .map(states -> transformSuggestItems(states)), SuggestsRecyclerState.class);
        }
    }

    @Override
    public final void onSpeechRecognized(String spokenText) {
        // Spoken text skips the pattern check and suggestions, and navigates directly to results
        // with no shared view.
        final SearchResultInitData searchResultInitData = SearchResultInitData.createFromSpeech(spokenText);
        mSearchNavigationInteractor.doBusinessLogic(
                new SearchNavigationInteractor.SearchResultData(searchResultInitData, null));

    }

    private void openSpeechRecognizeDialog() {
        mDialogsController.showSpeechRecognizerDialog(this);
    }

    private void openRationalSpeechRecognizeDialog() {
        mDialogsController.showOpenSettingsRequest(
                R.string.speech_recognize_denied_dialog_title,
                R.string.speech_recognize_denied_dialog_message);
    }


    private static SuggestsRecyclerState transformSuggestItems(SuggestItemState[] suggestItems) {
        return SuggestsRecyclerState.create(suggestItems);
    }

    private static boolean isSpeechRecognizeAvailable() {
        // Build.VERSION_CODES.M is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public RocketUIElement provideRocketPage() {
        // The page name is the enum constant name "search_page".
        return RocketUiFactory.searchPage(UIType.search_page.name());
    }

    @Override
    public void onInited() {
        // Sets the starting query icon for the empty query: voice or search, depending on the API
        // level.
        fireAudioSearchOrDisableQueryIcon();
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onLeave() {
    }

    /**
     * Holds a drawable resource id for each suggest category in mIcon.
     */
    public enum SuggestIcons {
        FILM(R.drawable.ui_kit_films_20_red),
        PERSON(R.drawable.ui_kit_person_20_red),
        DEFAULT(R.drawable.ui_kit_catalog_20_red);

        public final int mIcon;

        SuggestIcons(int icon) {
            mIcon = icon;
        }
    }
}
