/*
 * Holds the rating being edited for one piece of content and turns screen events into new states.
 * On first entry it loads the user's current overall rate and criteria into mInitData. After that,
 * mInitData is the single mutable copy that star touches and criterion clicks change in place, and
 * createRateContentState rebuilds the whole state from it after each change. Pressing rate sends
 * the overall rate plus one entry per criterion to the set-rate interactor. Its answer fires a
 * CloseState, which the screen turns into a back click that the navigation interactor closes.
 */
package ru.valvonex.client.screensimpl.screenratecontentpopup;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.appcore.interactor.SetRateContentInteractor;
import ru.valvonex.client.appcore.repository.SetRateContentRepository;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.DetailRateItemClickEvent;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.RateContentClickEvent;
import ru.valvonex.client.screensimpl.screenratecontentpopup.events.StarTouchEvent;
import ru.valvonex.client.screensimpl.screenratecontentpopup.interactor.NavigationInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.ContentRatingCriterionData;
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData;
import ru.valvonex.models.screen.state.CloseState;
import ru.valvonex.models.screen.state.DetailRateItemState;
import ru.valvonex.models.screen.state.RateContentState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public class RateContentPopupScreenPresenter extends BaseScreenPresenter<RateContentPopupScreenInitData> {
    public final NavigationInteractor mNavigationInteractor;
    public final GetMyRateContentInteractor mGetMyRateContentInteractor;
    public final SetRateContentInteractor mSetRateContentInteractor;
    public final ResourcesWrapper mResourcesWrapper;
    /**
     * Set once the loaded response has been mapped, so a later onEnter skips reloading and keeps
     * the edits held in mInitData. Because the field is volatile, a write made on whatever thread
     * runs the mapping is seen by the next onEnter.
     */
    public volatile boolean mIsDataLoaded = false;

    @Inject
    public RateContentPopupScreenPresenter(Rocket rocket,
                                           ScreenResultProvider screenResultProvider,
                                           NavigationInteractor navigationInteractor,
                                           GetMyRateContentInteractor getMyRateContentInteractor,
                                           SetRateContentInteractor setRateContentInteractor,
                                           ResourcesWrapper resourcesWrapper,
                                           BaseScreenDependencies baseScreenDependencies) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mGetMyRateContentInteractor = getMyRateContentInteractor;
        mSetRateContentInteractor = setRateContentInteractor;
        mResourcesWrapper = resourcesWrapper;
    }

    @Override
    public void onInited() {

    }

    @Override
    public RocketUIElement provideRocketPage() {
        // The page and the section both report the same UI type to Rocket.
        return RocketUiFactory.justType(UIType.about);
    }

    @Override
    public RocketUIElement provideRocketSection() {
        return RocketUiFactory.justType(UIType.about);
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> multiSubjectSession) {
        return new Observable[]{
                multiSubjectSession.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(event -> mNavigationInteractor.close()),
                multiSubjectSession.ofType(StarTouchEvent.class)
                        .doOnNext(event -> {
                            // The star arrives already clamped to 1..10 by the screen.
                            mInitData.rate = event.star;
                            if (ArrayUtils.notEmpty(mInitData.criteria)) {
                                for (ContentRatingCriterionData criterion : mInitData.criteria) {
                                    // At any rate below 8, every criterion is reset to 0. For
                                    // example, sliding from 9 down to 6 clears all selections, and
                                    // sliding back to 9 leaves them at 0.
                                    if (mInitData.rate < 8) {
                                        criterion.value = 0;
                                    }
                                }
                            }
                            fireState(createRateContentState(mInitData));
                        }),
                multiSubjectSession.ofType(DetailRateItemClickEvent.class)
                        .doOnNext(event -> {
                            if (ArrayUtils.notEmpty(mInitData.criteria)) {
                                // event.position is used as an index into criteria. The value
                                // toggles between 0 and 10, and any other nonzero value from the
                                // load toggles to 0.
                                mInitData.criteria[event.position].value = mInitData.criteria[event.position].value == 0 ? 10 : 0;
                                fireState(createRateContentState(mInitData));
                            }
                        }),
                multiSubjectSession.ofType(RateContentClickEvent.class)
                        .map(event -> {
                            ArrayList<SetRateContentRepository.Parameters> parametersArrayList = new ArrayList<>();
                            // The first entry uses criterion id 0 to carry the overall rate, and
                            // one entry per criterion follows. For example, rate 9 with two
                            // criteria gives three entries.
                            parametersArrayList.add(new SetRateContentRepository.Parameters(mInitData.contentId, 0, mInitData.rate, mInitData.isVideo));

                            if (ArrayUtils.notEmpty(mInitData.criteria)) {
                                for (ContentRatingCriterionData criterion : mInitData.criteria) {
                                    parametersArrayList.add(new SetRateContentRepository.Parameters(mInitData.contentId, criterion.id, criterion.value, mInitData.isVideo));
                                }
                            }
                            return parametersArrayList.toArray(new SetRateContentRepository.Parameters[parametersArrayList.size()]);
                        })
                        .flatMap(mSetRateContentInteractor::doBusinessLogic)
                        .doOnNext(isSuccessful -> {
                            // The boolean result is not inspected, so any value the interactor
                            // emits closes the popup.
                            fireState(new CloseState());
                        })
        };
    }

    @Override
    public void onEnter() {
        // Re-entering the screen does not reload, so edits made in mInitData survive leaving and
        // returning.
        if (!mIsDataLoaded) {
            fireUseCase(mGetMyRateContentInteractor.doBusinessLogic(mInitData.contentId, mInitData.isVideo)
                    .map(response -> {
                        // The response replaces rate and criteria in mInitData before the state is
                        // built, so later events edit the loaded array in place.
                        mInitData.rate = response.value;
                        mInitData.criteria = response.criterions;
                        mIsDataLoaded = true;
                        return mInitData;
                    })
                    .map(initData -> {
                        return createRateContentState(initData);
                    }), RateContentState.class);
        }
    }

    @Override
    public void onLeave() {
    }


    /**
     * Every caller passes mInitData itself, so initData and mInitData are the same object here.
     * Criteria are enabled, and the last constructor argument is true, only when the rate is at
     * least 8.
     */
    public RateContentState createRateContentState(RateContentPopupScreenInitData initData) {
        ArrayList<DetailRateItemState> items = new ArrayList<>();
        // Null criteria give an empty item array instead of a failure.
        if (initData.criteria != null) {
            for (ContentRatingCriterionData criterion : initData.criteria) {
                boolean isEnabled = mInitData.rate >= 8;
                DetailRateItemState item = new DetailRateItemState();
                item.id = criterion.id;
                item.name = StringUtils.capitalizeFirst(criterion.name);
                item.weight = criterion.weight;
                item.value = criterion.value;
                item.isEnabled = isEnabled;
                // background depends on whether the criterion is selected and whether criteria are enabled
                int colorRes = criterion.value == 10 ? (isEnabled ? 2131100433 : 2131100461) : (isEnabled ? 2131108200 : 2131108228);
                item.backgroundColor = mResourcesWrapper.getColor(colorRes);
                items.add(item);
            }
        }

        return new RateContentState(initData.contentId, initData.isVideo, initData.rate, items.toArray(new DetailRateItemState[items.size()]), mInitData.rate >= 8);
    }
}
