/*
 * Drives a test screen by turning UI events into ScreenState values pushed through fireState. When
 * the screen is entered, and again on a button or recommendation click, it loads the content card
 * and the recommendations. The recommendations stream animates each item title on its own timer.
 * Three fields are shared mutable state. mInitData.mContent is replaced by item clicks and by each
 * loaded card, mRecommends is replaced by each recommendations response and indexed by later list
 * events, and mDelayed is set by the switch and read into the next recommendations request.
 * Clicks, section impressions and the page element go to Rocket.
 */
package ru.valvonex.client.screensimpl.testexample;

import android.graphics.Color;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screensimpl.testexample.adapter.TestScreenRecommendAdapter;
import ru.valvonex.client.screensimpl.testexample.events.Button2ClickEvent;
import ru.valvonex.client.screensimpl.testexample.events.CheckedChangeEvent;
import ru.valvonex.client.screensimpl.testexample.events.EditTextScreenEvent;
import ru.valvonex.client.screensimpl.testexample.interactor.GetContentRequestInteractor;
import ru.valvonex.client.screensimpl.testexample.interactor.GetRecommendsInteractor;
import ru.valvonex.client.screensimpl.testexample.interactor.InputInteractor;
import ru.valvonex.client.screensimpl.testexample.interactor.ItemPlayerInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.Trinity;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.screen.initdata.TestScreenInitData;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.screentest.R;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ObjectUtils;
import ru.valvonex.utils.Tracer;

@BasePresenterScope
public class TestScreenPresenter extends BaseScreenPresenter<TestScreenInitData> {

    private final InputInteractor mInputInteractor;
    private final GetRecommendsInteractor mGetRecommendsRequest;
    private final GetContentRequestInteractor mGetContentRequest;
    private final ItemPlayerInteractor mItemPlayerInteractor;
    private final ResourcesWrapper mResourcesWrapper;
    /**
     * Also passed to super, but kept here so event handlers can report clicks and impressions with
     * provideRocketPage().
     */
    private final Rocket mRocket;

    @Inject
    public TestScreenPresenter(GetRecommendsInteractor getRecommendsRequest,
                               GetContentRequestInteractor getContentRequest,
                               InputInteractor inputInteractor,
                               ItemPlayerInteractor itemPlayerInteractor,
                               ResourcesWrapper resourcesWrapper,
                               Rocket rocket, ScreenResultProvider screenResultProvider, BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        Tracer.logCallStack("test_screen_presenter");
        mInputInteractor = inputInteractor;
        mGetRecommendsRequest = getRecommendsRequest;
        mGetContentRequest = getContentRequest;
        mItemPlayerInteractor = itemPlayerInteractor;
        mResourcesWrapper = resourcesWrapper;
        mRocket = rocket;
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> events) {
        Tracer.logCallStack("test_screen_presenter");
        // Item clicks first set mInitData.mContent to mRecommends at the clicked position, then
        // reload both requests for that content. Title clicks wrap the recommend, its SurfaceView
        // and its position in a Trinity for the player interactor. Visibility events are debounced
        // by 2 seconds, so only the last range of a burst is reported.
        return new Observable[]{
                events.ofType(EditTextScreenEvent.class).doOnNext(RxUtils.log())
                        .map(f -> f.mText).flatMap(this::editTextStateHandler)
                        .doOnNext(this::fireState),
                events.ofType(CheckedChangeEvent.class).doOnNext(RxUtils.log())
                        .flatMap(this::switchHandler)
                        .doOnNext(this::fireState),
                events.ofType(Button2ClickEvent.class).doOnNext(e -> mRocket.click(RocketUiFactory.justType(UIType.primary_button), provideRocketPage())).doOnNext(RxUtils.log()).flatMap(this::buttonClickStateHandler).doOnNext(this::fireState),
                events.ofType(TestScreenRecommendAdapter.ItemClickScreenEvent.class).map(it -> it.mPosition)
                        .doOnNext(it -> mInitData.mContent = mRecommends[it]).flatMap(this::buttonClickStateHandler).doOnNext(RxUtils.log()).doOnDispose(() -> Tracer.logCallStack("dispose")).doOnComplete(() -> Tracer.logCallStack("complete")).doOnTerminate(() -> Tracer.logCallStack("terminate"))
                        .doOnNext(this::fireState),
                events.ofType(TestScreenRecommendAdapter.ItemSurfaceScreenEvent.class).doOnNext(mItemPlayerInteractor::onSurfaceChange),
                events.ofType(ItemsVisibleScreenEvent.class).debounce(2, TimeUnit.SECONDS)
                        .doOnNext(el -> {
                            final Content content = mInitData.mContent;
                            // A compilation is reported as a similar-compilation section, and
                            // anything else as a similar-content section, both keyed by the
                            // current content id.
                            final RocketUIElement element = content.isCompilation() ? RocketUiFactory.similarCompilation(content.id) : RocketUiFactory.similarContent(content.id);
                            final Collection<RocketUIElement> visibleItems = new ArrayList<>();
                            // The range is inclusive at both ends: from 3 to 5 adds items at
                            // positions 3, 4 and 5. Every position must lie inside the last loaded
                            // mRecommends array.
                            for (int position = el.getFromPosition(); position <= el.getToPosition(); position++) {
                                final CardlistContent recommend = mRecommends[position];
                                visibleItems.add(RocketUiFactory.similarContent(recommend.id, position, recommend.getTitle()));
                            }
                            // Reports the section and its visible items together, with the id and
                            // title of the current content as details.
                            mRocket.sectionImpression(element, ArrayUtils.toArray(visibleItems, RocketUIElement.class),
                                    new RocketBaseEvent.Details().put("id", mInitData.mContent.id).put("title", mInitData.mContent.getTitle()), provideRocketPage());
                        }),
                events.ofType(TestScreenRecommendAdapter.ItemTitleClickScreenEvent.class)
                        .doOnNext(RxUtils.log())
                        .map(r -> new Trinity<>(mRecommends[r.mPosition], r.mSurfaceView, r.mPosition))
                        .flatMap(this::buttonLongClickStateHandler)
                        .map(RecommendsItemStatePlayback::new)
                        .doOnNext(RxUtils.log()).doOnDispose(() -> Tracer.logCallStack("dispose")).doOnComplete(() -> Tracer.logCallStack("complete")).doOnNext(this::fireState)
        };
    }

    private ObservableSource<ItemPlayerInteractor.PlayingModel> buttonLongClickStateHandler(final Trinity<CardlistContent, SurfaceView, Integer> trinity) {
        // Forwards the Trinity to the player interactor and applies RxUtils.betterErrorStackTrace
        // to its PlayingModel stream before the caller maps it to a playback colour.
        return mItemPlayerInteractor.doBusinessLogic(trinity).compose(RxUtils.betterErrorStackTrace());
    }

    /**
     * Last checked value from the switch, false until the first toggle, and read when the
     * recommendations request parameters are built.
     */
    private boolean mDelayed = false;

    private ObservableSource<SwitchState> switchHandler(final CheckedChangeEvent item) {
        // Stored before the state is emitted, so any reload started afterwards sends the new
        // value.
        mDelayed = item.mIsChecked;
        return Observable.just(new SwitchState(item.mIsChecked));
    }

    private ObservableSource<TextValidState> editTextStateHandler(final String pInputText) {
        // Each validation result from the input interactor becomes one TextValidState.
        return mInputInteractor.doBusinessLogic(pInputText).map(this::transformTextValidation);
    }

    private TextValidState transformTextValidation(final InputInteractor.InputValidation validation) {
        final String validMessage;
        // moreThanMax is tested first, so if both flags are set the over-max message wins. Each
        // message is formatted with validation.length, and a value within range yields an empty
        // message.
        if (validation.moreThanMax) {
            validMessage = mResourcesWrapper.getString(R.string.test_screen_invalid_1, validation.length);
        } else if (validation.lesThanMin) {
            validMessage = mResourcesWrapper.getString(R.string.test_screen_invalid_2, validation.length);
        } else {
            validMessage = "";
        }
        return new TextValidState(validation.valid, validMessage);
    }

    private ObservableSource<ScreenState> buttonClickStateHandler(final Object pButton) {
        // The click argument is ignored. Both streams are merged, so their states reach the screen
        // in whatever order they arrive: the list's loading state, the ContentState and the filled
        // list.
        return Observable.merge(getRequestObservable(), getRequestRecommendsObservable());
    }

    @Override
    public void onInited() {
        Tracer.logCallStack("test_screen_presenter");
        // Before any load the list is hidden and only the button is shown.
        fireState(new RecyclerState().onlyButton());
    }

    private Observable<RecyclerState> getRequestRecommendsObservable() {
        // The parameters are built when this method is called, so the content id, video flag and
        // mDelayed are read at that moment, not at subscription.
        return mGetRecommendsRequest
                .doBusinessLogic(new GetRecommendsInteractor.Parameters(mInitData.mContent.getId(), mInitData.mContent.isVideo(), mDelayed))
                .map(this::transformItems)
                .map(TestScreenPresenter::transformRecommendations)
                .doOnNext(state -> {
                    // Starts one title animation per item, ticking every 500 ms and emitting
                    // prefixes of the title. For "Alpha", ticks 0 to 5 give it % 5 values
                    // 0,1,2,3,4,0, clamped by max(1, …) to 1,1,2,3,4,1, which shows
                    // "A","A","Al","Alp","Alph","A". Empty titles are filtered out, and each use
                    // case key is distinct per position.
                    for (RecommendsItemState item : state.items) {
                        final String title = item.title;
                        fireUseCase(Observable.interval(500, TimeUnit.MILLISECONDS)
                                        .map(Long::intValue)
                                        .filter(it -> !title.isEmpty())
                                        .map(it -> Math.max(1, it % title.length()))
                                        .map(it -> title.substring(0, it))
                                        .doOnDispose(() -> Tracer.logCallStack("dispose " +item.position)).doOnComplete(() -> Tracer.logCallStack("complete "+item.position)).doOnTerminate(() -> Tracer.logCallStack("terminate "+item.position)).doOnSubscribe((disposable) -> Tracer.logCallStack("subscribe " +item.position))
                                        .map(item::withChangedTitle),
                                String.valueOf(RecommendsItemState.class) + item.position);
                    }
                })
                .startWithItem(new RecyclerState().loading());
    }

    /**
     * Raw response array, replaced whole on each recommendations load and indexed by adapter
     * positions in the event handlers.
     */
    private CardlistContent[] mRecommends;

    private TestScreenPresenter.RecommendsItemState[] transformItems(final CardlistContent[] response) {
        // Saved here so event positions can be mapped back to the underlying CardlistContent.
        mRecommends = response;
        final RecommendsItemState[] result = ArrayUtils.mapNonNull(RecommendsItemState.class,
                response, RecommendsItemState::new);
        // Positions are indices in the mapped result, and these same positions key the title
        // animations and the analytics items.
        for (int i = 0; i < result.length; i++) {
            result[i].position = i;
        }
        return result;
    }

    private Observable<ContentState> getRequestObservable() {
        return mGetContentRequest
                .doBusinessLogic(new GetContentRequestInteractor.Parameters(mInitData.mContent.getId(), mInitData.mContent.isVideo()))
                .map(this::transformContent);
    }

    private ContentState transformContent(final FilmSerialCardContent content) {
        // Replacing mInitData.mContent with the full card means later requests and
        // provideRocketPage use the loaded content. The input interactor is also given that
        // content.
        mInitData.mContent = content;
        mInputInteractor.setContent(content);
        return new ContentState(content.getTitle(), PosterUtils.getContentPosterUrl(content));
    }

    @Override
    public void onEnter() {
        Tracer.logCallStack("test_screen_presenter");
        // Each load is keyed by its state class.
        fireUseCase(getRequestObservable(), ContentState.class);
        fireUseCase(getRequestRecommendsObservable(), RecyclerState.class);
    }

    @Override
    public void onLeave() {
        Tracer.logCallStack("test_screen_presenter");
    }

    @Override
    @NonNull
    public RocketUIElement provideRocketPage() {
        // Built from the current content id, so it follows item clicks and content loads.
        return RocketUiFactory.catalogue(mInitData.mContent.getId());
    }

    private static RecyclerState transformRecommendations(final RecommendsItemState[] items) {
        return new RecyclerState(items);
    }

    @Override
    public boolean consumeBackPress() {
        // Back presses are never consumed here.
        return false;
    }

    /**
     * EMPTY is built as not valid, so it has isInvalidVisible set to true and a null message.
     */
    public static final class TextValidState extends ScreenState {
        public static final TextValidState EMPTY = new TextValidState(false, null);

        @Value
        public boolean isInvalidVisible;
        @Value
        public String message;

        private TextValidState(final boolean pIsValid, final String pErrorMsg) {
            isInvalidVisible = !pIsValid;
            message = pErrorMsg;
        }
    }

    /**
     * The helper methods change this instance and return it, so they can be chained after
     * construction.
     */
    public static class RecyclerState extends ScreenState {
        @Value
        public RecommendsItemState[] items;
        @Value
        public boolean isVisible;
        @Value
        public boolean isLoading;
        @Value
        public boolean isButtonVisible;

        public RecyclerState() {
        }

        /**
         * A non-empty array shows the list and the button. Null or empty falls to empty(), and
         * isLoading keeps its default false.
         */
        public RecyclerState(RecommendsItemState[] items) {
            this.items = items;
            if (!ArrayUtils.isEmpty(items)) {
                isVisible = true;
                isLoading = false;
                isButtonVisible = true;
            } else {
                empty();
            }
        }

        public RecyclerState loading() {
            isLoading = true;
            isVisible = false;
            isButtonVisible = false;
            return this;
        }

        /**
         * Declared final so the constructor's call to it cannot reach a subclass override.
         */
        public final RecyclerState empty() {
            isVisible = false;
            isButtonVisible = true;
            return this;
        }

        public RecyclerState onlyButton() {
            isButtonVisible = true;
            isLoading = false;
            isVisible = false;
            return this;
        }
    }

    public static class RecommendsItemStatePlayback extends ScreenState {
        @Value
        public int color;
        @Value
        public int pos;
        public static final RecommendsItemStatePlayback DEFAULT = new RecommendsItemStatePlayback(ItemPlayerInteractor.PlayingModel.DEFAULT);

        public RecommendsItemStatePlayback(ItemPlayerInteractor.PlayingModel playingModel) {
            color = Color.BLACK;
            // The order sets priority: adv beats playing, which beats preparing, then error, and
            // black is the fallback. A model that is both playing and in error shows green.
            if (playingModel.isAdv) {
                color = Color.MAGENTA;
            } else if (playingModel.isPlaying) {
                color = Color.GREEN;
            } else if (playingModel.isPreparing) {
                color = Color.BLUE;
            } else if (playingModel.isError) {
                color = Color.RED;
            }
            pos = playingModel.mPos;
        }
    }

    public static class RecommendsItemState extends ScreenState {
        @Value
        public String imgUrl;
        @Value
        public String title;
        @Value
        public long uniqueId;
        @Value
        public int position;

        public RecommendsItemState(final CardlistContent content) {
            imgUrl = PosterUtils.getContentPosterUrl(content);
            title = content.title;
            // Computed once from the original title, so later withChangedTitle calls leave
            // uniqueId unchanged.
            uniqueId = content.getId() + ObjectUtils.hashCode(title);
        }

        public RecommendsItemState withChangedTitle(final String pTitle) {
            // Changes this instance in place rather than making a copy.
            title = pTitle;
            return this;
        }
    }

    public static class ContentState extends ScreenState {
        @Value
        public String mTitle;
        @Value
        public String mImgUrl;

        public ContentState(final String pTitle, final String pImgUrl) {
            mTitle = pTitle;
            mImgUrl = pImgUrl;
        }
    }

    public static class SwitchState extends ScreenState {
        @Value
        public boolean checked;

        public SwitchState(final boolean pChecked) {
            checked = pChecked;
        }
    }
}
