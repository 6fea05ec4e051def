/*
 * Presenter for the unsubscribe survey gallery popup. It loads the collection through
 * GetCollectionInteractor on entry and again on every scrolled-to-end event, and turns each result
 * into an UnsubscribeSurveyGalleryState for the screen. Poster clicks and default-button clicks
 * are logged through the rocket interactor first. A poster click then goes to
 * SafeShowAdultContentInteractor, while the default button stores a result and closes the popup.
 * Debounced visible-range events become section impressions. The gallery type in the init data
 * picks the popup title used in the state, the rocket popup and the collection elements.
 */
package ru.valvonex.client.screensimpl.screenunsubscribesurveygallery;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.basecollection.event.CollectionItemClickEvent;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screens.event.ScrolledToEndEvent;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.events.SurveyGalleryDefaultButtonClickEvent;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor.GetCollectionInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor.UnsubscribeSurveyGalleryNavigationInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribesurveygallery.interactor.UnsubscribeSurveyGalleryRocketInteractor;
import ru.valvonex.constants.GupActions;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.initdata.SurveyGalleryScreenInitData;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.models.screen.state.UnsubscribeSurveyGalleryState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screenunsubscribesurveygallery.R;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;

public class UnsubscribeSurveyGalleryScreenPresenter extends BaseScreenPresenter<SurveyGalleryScreenInitData> {

    private final StringResourceWrapper mStrings;

    private final UnsubscribeSurveyGalleryNavigationInteractor mNavigationInteractor;
    private final UnsubscribeSurveyGalleryRocketInteractor     mRocketInteractor;
    private final GetCollectionInteractor                      mGetCollectionInteractor;
    private final SafeShowAdultContentInteractor               mSafeShowAdultContentInteractor;

    /**
     * Shared by every collection load; null until the first load.
     */
    private GetCollectionInteractor.Parameters mParameters;
    /**
     * Raw range of the last visible-items event, compared with each new one; -1 before any event,
     * so the first range always counts as changed.
     */
    private int                                mPrevFromPosition = -1;
    private int                                mPrevToPosition   = -1;

    public UnsubscribeSurveyGalleryScreenPresenter(final Rocket rocket,
                                                   final ScreenResultProvider screenResultProvider,
                                                   final BaseScreenDependencies baseScreenDependencies,
                                                   final UnsubscribeSurveyGalleryNavigationInteractor navigationInteractor,
                                                   final UnsubscribeSurveyGalleryRocketInteractor rocketInteractor,
                                                   final StringResourceWrapper strings,
                                                   final GetCollectionInteractor getCollectionInteractor,
                                                   final SafeShowAdultContentInteractor safeShowAdultContentInteractor
    ) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mStrings = strings;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mGetCollectionInteractor = getCollectionInteractor;
        mSafeShowAdultContentInteractor = safeShowAdultContentInteractor;
    }

    @Override
    public void prepareRocket() {
        super.prepareRocket();
        // Runs after super.prepareRocket; getPopupTitle reads mInitData, so the init data must
        // already be set at this point.
        mRocketInteractor.pageTitle = mStrings.getString(R.string.unsubscribe_survey_gallery_parent_page_title);
        mRocketInteractor.mPopupTitle = getPopupTitle();
    }

    @Override
    public RocketUIElement provideRocketPage() {
        return mRocketInteractor.page();
    }

    @Override
    public RocketUIElement provideRocketSection() {
        return mRocketInteractor.popup();
    }

    @Override
    public final Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> screenEventMultiObservable) {
        return new Observable[]{
                screenEventMultiObservable.ofType(ToolBarBackClickEvent.class)
                .doOnNext(mNavigationInteractor::doBusinessLogic),
                screenEventMultiObservable.ofType(ScrolledToEndEvent.class).doOnNext((event) -> loadNext()),
                screenEventMultiObservable.ofType(SurveyGalleryDefaultButtonClickEvent.class)
                .doOnNext((SurveyGalleryDefaultButtonClickEvent event) -> {
                    // The click is logged with page and popup context before the next step sets
                    // the result and closes the screen.
                    mRocketInteractor.mRocket.click(RocketUiFactory.otherButton("disable_autorenew",
                                                                                mStrings.getString(R.string.unsubscribe_survey_gallery_default_button_text)),
                                                    mRocketInteractor.page(), mRocketInteractor.popup());
                })
                .doOnNext(event -> {
                    // The init data payload is marked with the show-unsubscribe-notification
                    // action and handed to setResult under the survey gallery key before closing.
                    mInitData.data.gupAction = GupActions.SHOW_UNSUBSCRIBE_NOTIFICATION;
                    setResult(ScreenResultKeys.UNSUBSCRIBE_SURVEY_GALLERY_POPUP, mInitData.data);
                    mNavigationInteractor.close();
                }),
                screenEventMultiObservable.ofType(CollectionItemClickEvent.class)
                .flatMap((CollectionItemClickEvent event) -> {
                    // The clicked item is looked up by absolute position in the interactor's
                    // loaded contents, and only a present lookup is logged and opened.
                    // Compilations and single titles are logged as different poster elements.
                    // Positions are one-based for analytics, so a click at position 0 is reported
                    // as 1.
                    return Observable.just(Optional.of(ArrayUtils.getForAbsolutePosition(mGetCollectionInteractor.mContents, event.position)))
                                     .filter(Optional::isPresent)
                                     .map(Optional::get)
                                     .doOnNext((IContent content) -> mRocketInteractor.mRocket.click(
                                             content.isCompilation()
                                                     ? RocketUiFactory.posterCompilation(content.getId(), content.getTitle(), event.position + 1)
                                                     : RocketUiFactory.posterContent(content.getId(), content.getTitle(), event.position + 1),
                                             mRocketInteractor.page(), mRocketInteractor.popup(),
                                             RocketUiFactory.collection(mInitData.galleryType.collectionId, getPopupTitle())
                                     ));
                })
                .map((IContent content) -> new SafeShowAdultContentInteractor.Parameters(this, content, mNavigationInteractor))
                .doOnNext(mSafeShowAdultContentInteractor::doBusinessLogic),
                screenEventMultiObservable.ofType(ItemsVisibleScreenEvent.class)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .doOnNext((ItemsVisibleScreenEvent visibleEvent) -> handleCollectionSectionImpression(visibleEvent))
        };
    }

    /**
     * Called for visible ranges that came through the one-second debounce. It reads the items of
     * the interactor's latest result model and logs the newly covered posters as one section
     * impression for this collection.
     */
    private void handleCollectionSectionImpression(final ItemsVisibleScreenEvent event) {
        final int collectionId = mInitData.galleryType.collectionId;
        final String popupTitle = getPopupTitle();
        final GetCollectionInteractor.ResultModel resultModel = mGetCollectionInteractor.mResultModel;
        final CollectionItemState[] items = resultModel != null ? resultModel.items : null;
        RocketUIElement[] elements = null;
        int fromPosition = event.fromPosition;
        final int toPosition = event.toPosition;
        // only the positions that became visible since the previous event are reported
        if ((mPrevFromPosition != fromPosition || mPrevToPosition != toPosition) && items != null) {
            // lastPosition starts at the previous first position and is replaced in three cases:
            // forward scroll, a jump back to a range ending at or before the old start, or growth
            // only at the bottom. Traces: -1..-1 then 0..4 gives 0 to 4; 0..5 then 0..8 gives 6 to
            // 8; 0..5 then 3..8 gives 5 to 8; 5..10 then 0..4 gives 0 to 4; 5..10 then 3..8 falls
            // through and gives 3 to 5.
            int lastPosition = mPrevFromPosition;
            if (fromPosition > mPrevFromPosition) {
                if (mPrevToPosition > fromPosition) {
                    fromPosition = mPrevToPosition;
                }
                lastPosition = toPosition;
            } else if (mPrevFromPosition >= toPosition) {
                lastPosition = toPosition;
            } else if (fromPosition == mPrevFromPosition && toPosition > mPrevToPosition) {
                fromPosition = mPrevToPosition + 1;
                lastPosition = toPosition;
            }
            // The array is capped at the items left from fromPosition, so no slot stays null when
            // the range runs past the loaded items.
            elements = new RocketUIElement[Math.max(0, Math.min(items.length - fromPosition, lastPosition - fromPosition + 1))];
            // fromPosition is advanced before the element is built, so each poster carries a
            // one-based position: items[6] is reported as 7.
            for (int i = 0; i < elements.length && fromPosition < items.length; i++) {
                final int id = items[fromPosition].id;
                fromPosition++;
                elements[i] = RocketUiFactory.posterContent(id, fromPosition);
            }
        }
        // Only a null array skips the call. An unchanged range or missing items leave it null, but
        // a computed length of 0 still sends an impression with an empty array.
        if (elements != null) {
            mRocketInteractor.mRocket.sectionImpression(RocketUiFactory.collection(collectionId, popupTitle), elements,
                                                        RocketBaseEvent.Details.EMPTY, mRocketInteractor.page(), mRocketInteractor.popup());
        }
        // The event's own range is stored, not the adjusted start, and it is stored even when no
        // items were loaded. A range seen before the items arrived is therefore reported only
        // after the visible range changes.
        mPrevFromPosition = event.fromPosition;
        mPrevToPosition = event.toPosition;
    }

    @Override
    public void onInited() {
    }

    @Override
    public void onEnter() {
        // Later loads come from ScrolledToEndEvent.
        loadNext();
    }

    private void loadNext() {
        // The stream is handed to fireUseCase tagged with UnsubscribeSurveyGalleryState, the type
        // the screen subscribes to.
        fireUseCase(getGallery(), UnsubscribeSurveyGalleryState.class);
    }

    @Override
    public void onLeave() {
    }

    private Observable<UnsubscribeSurveyGalleryState> getGallery() {
        // Built from mInitData's collection id with the sort value "relevance"; every later load
        // passes this same object.
        if (mParameters == null) {
            mParameters = new GetCollectionInteractor.Parameters(mInitData.galleryType.collectionId,
                                                                 "relevance");
        }
        return mGetCollectionInteractor.doBusinessLogic(mParameters)
                                       .map((GetCollectionInteractor.ResultModel model) -> {
                                           // Each result model becomes a new state holding its
                                           // items, with the gallery title and a fixed subtitle.
                                           UnsubscribeSurveyGalleryState state = new UnsubscribeSurveyGalleryState(model.items);
                                           state.title = getPopupTitle();
                                           state.subtitle = mStrings.getString(R.string.unsubscribe_survey_gallery_subtitle);
                                           return state;
                                       });
    }

    private String getPopupTitle() {
        // Switching on a null galleryType throws, so init data with a gallery type must be set
        // before any title is needed. Gallery types other than the three listed get an empty
        // title.
        switch (mInitData.galleryType) {
            case BEST_FILMS_GALLERY:
                return mStrings.getString(R.string.unsubscribe_survey_gallery_best_films_title);
            case COMING_SOON_GALLERY:
                return mStrings.getString(R.string.unsubscribe_survey_gallery_coming_soon_title);
            case NEW_FILMS_GALLERY:
                return mStrings.getString(R.string.unsubscribe_survey_gallery_new_films_title);
            default:
                return "";
        }
    }
}
