/*
 * Turns the guide's init data into a GuideState when the screen is entered and fires it to the
 * screen. The image fields are copied only for IMAGE_WITH_TITLE, and any other type fails an
 * assertion. prepareRocket hands the init data to the rocket interactor, and the page and section
 * builders read that copy, so they depend on prepareRocket having run. Back-click events are
 * passed to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.guide;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.guide.interactor.GuideNavigationInteractor;
import ru.valvonex.client.screensimpl.guide.interactor.GuideRocketInteractor;
import ru.valvonex.constants.GuideTypes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.GuideScreenInitData;
import ru.valvonex.models.screen.state.GuideState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.utils.Assert;

public class GuideScreenPresenter extends BaseScreenPresenter<GuideScreenInitData> {

    private final GuideNavigationInteractor mNavigationInteractor;
    private final GuideRocketInteractor mRocketInteractor;

    public GuideScreenPresenter(Rocket rocket,
                                ScreenResultProvider screenResultProvider,
                                BaseScreenDependencies baseScreenDependencies,
                                GuideNavigationInteractor navigationInteractor,
                                GuideRocketInteractor rocketInteractor) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
    }

    @Override
    public void onEnter() {
        final GuideState state = new GuideState(mInitData.guideType,
                mInitData.title,
                mInitData.subtitle,
                mInitData.targetWidth,
                mInitData.targetHeight,
                mInitData.targetX,
                mInitData.targetY);

        // Image fields are set only for this type; otherwise Assert.fail is hit, and if it does
        // not throw, the state is still fired without them.
        if (state.guideType == GuideTypes.IMAGE_WITH_TITLE) {
            final int imageResId = mInitData.imageResId;
            final String imageTitle = mInitData.imageTitle;
            final int imageTitleMarginTopResId = mInitData.imageTitleMarginTopResId;
            state.imageResId = imageResId;
            state.imageTitle = imageTitle;
            state.imageTitleMarginTopResId = imageTitleMarginTopResId;
        } else {
            Assert.fail("Unknown Guide type: " + state.guideType.toString());
        }
        fireState(state);
    }

    @Override
    public void prepareRocket() {
        super.prepareRocket();
        // Runs after the base preparation; provideRocketPage and provideRocketSection read this
        // copy rather than mInitData.
        mRocketInteractor.mInitData = mInitData;
    }

    @Override
    public RocketUIElement provideRocketPage() {
        final GuideScreenInitData initData = mRocketInteractor.mInitData;
        // The isCompilation flag picks a compilation page over a content page; both use the same
        // id and parent fields.
        if (initData.isCompilation) {
            return RocketUiFactory.compilationPage(initData.contentId, initData.parentUiTitle, initData.parentUiId);
        }
        return RocketUiFactory.contentPage(initData.contentId, initData.parentUiTitle, initData.parentUiId);
    }

    @Override
    public RocketUIElement provideRocketSection() {
        // The section pairs a fixed popup key with the guide's title from the shared init data.
        return RocketUiFactory.generalPopup("guide_download", mRocketInteractor.mInitData.title);
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        // Each back click, whether from the close button or the inflation path, goes to the
        // navigation interactor's doBusinessLogic.
        return new Observable[]{multiObservable.ofType(ToolBarBackClickEvent.class).doOnNext(mNavigationInteractor::doBusinessLogic)};
    }

    @Override
    public void onInited() {

    }

    @Override
    public void onLeave() {

    }
}
