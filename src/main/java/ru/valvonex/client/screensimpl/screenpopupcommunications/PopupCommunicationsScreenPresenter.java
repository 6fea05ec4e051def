/*
 * Drives a popup notification screen: onEnter reads the notification from the init data, keeps its
 * primary and second buttons in fields, and fires a PopupCommunicationsState for the view. Screen
 * events for toolbar back and the two buttons each mark the notification read before anything
 * else. Button events then report the click to the rocket interactor, close the screen and, when
 * the clicked button carries an action, post it to the app states graph as a MapiActionEvent. The
 * button fields are written in onEnter and only read by the click handlers, so a click before
 * onEnter sees null buttons and dispatches no action.
 */
package ru.valvonex.client.screensimpl.screenpopupcommunications;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.interactor.NotificationsReadInteractor;
import ru.valvonex.client.screensimpl.screenplayererrors.PlayerErrorsScreenPresenter;
import ru.valvonex.client.screensimpl.screenpopupcommunications.events.PopupCommunicationOtherButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupcommunications.events.PopupCommunicationPrimaryButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupcommunications.interactor.PopupCommunicationsNavigationInteractor;
import ru.valvonex.client.screensimpl.screenpopupcommunications.interactor.PopupCommunicationsRocketInteractor;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.Control;
import ru.valvonex.models.popupnotification.PopupNotification;
import ru.valvonex.models.screen.initdata.PopupCommunicationsInitData;
import ru.valvonex.models.screen.state.NotificationsReadState;
import ru.valvonex.models.screen.state.PopupCommunicationsState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class PopupCommunicationsScreenPresenter extends BaseScreenPresenter<PopupCommunicationsInitData> {

    public final PopupCommunicationsNavigationInteractor mNavigationInteractor;
    public final BaseScreenDependencies mBaseScreenDependencies;
    public final PopupCommunicationsRocketInteractor mRocketInteractor;
    public final NotificationsReadInteractor mNotificationsReadInteractor;

    /**
     * Volatile because onEnter writes these while the event streams read them. Each stays null
     * until onEnter, or when the notification has no such button.
     */
    public volatile Control mPrimaryButton;
    public volatile Control mOtherButton;

    @Inject
    public PopupCommunicationsScreenPresenter(Rocket rocket,
                                              ScreenResultProvider screenResultProvider,
                                              PopupCommunicationsNavigationInteractor navigationInteractor,
                                              BaseScreenDependencies baseScreenDependencies,
                                              PopupCommunicationsRocketInteractor rocketInteractor,
                                              NotificationsReadInteractor notificationsReadInteractor) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mBaseScreenDependencies = baseScreenDependencies;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mNotificationsReadInteractor = notificationsReadInteractor;
    }

    @Override
    public final boolean consumeBackPress() {
        // A hardware back press marks the notification read just as the toolbar back event does,
        // so both ways out send the same read request.
        setNotificationRead();

        return (Object) this instanceof PlayerErrorsScreenPresenter;
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // Within each stream the doOnNext steps run in order for every event: the read request
        // comes first, then the rocket click report, then close and action dispatch.
        return new Observable[]{
                session.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(o -> setNotificationRead())
                        .doOnNext(mNavigationInteractor::back),
                session.ofType(PopupCommunicationPrimaryButtonClickEvent.class)
                        .doOnNext(o -> setNotificationRead())
                        .doOnNext(o -> mRocketInteractor.handlePrimaryButtonClick())
                        .doOnNext(o -> {
                            mNavigationInteractor.close();
                            // An action is posted only when the button and its action are both
                            // non-null; action_params goes along unchecked. A button without an
                            // action just closes the popup.
                            if (mPrimaryButton != null && mPrimaryButton.action != null) {
                                mBaseScreenDependencies.mAppStatesGraph.notifyEvent(
                                        new MapiActionEvent(new MapiActionEventData(mPrimaryButton.action,
                                                mPrimaryButton.action_params)));
                            }
                        }),
                session.ofType(PopupCommunicationOtherButtonClickEvent.class)
                        .doOnNext(o -> setNotificationRead())
                        .doOnNext(o -> mRocketInteractor.handleOtherButtonClick())
                        .doOnNext(o -> {
                            mNavigationInteractor.close();
                            if (mOtherButton != null && mOtherButton.action != null) {
                                mBaseScreenDependencies.mAppStatesGraph.notifyEvent(
                                        new MapiActionEvent(new MapiActionEventData(mOtherButton.action,
                                                mOtherButton.action_params)));
                            }
                        }),
        };
    }

    @Override
    public final void onEnter() {
        final PopupNotification popupNotification = mInitData.notification;
        mPrimaryButton = popupNotification.getPrimaryButton();
        // The second entry of buttons is treated as the other button, while the primary button
        // comes from getPrimaryButton. Its caption is passed to the state only when the entry is
        // non-null.
        mOtherButton = (Control) ArrayUtils.get(1, popupNotification.buttons);
        // The last flag is true only for exactly one button: length 1 gives (true, true), length 2
        // gives (true, false). Because && short-circuits, buttons.length is read only after
        // hasButtons() returns true.
        fireState(new PopupCommunicationsState(popupNotification.icon.nameWithoutSize,
                popupNotification.title,
                popupNotification.text,
                mPrimaryButton != null ? mPrimaryButton.caption : null,
                mOtherButton != null ? mOtherButton.caption : null,
                popupNotification.hasButtons(),
                popupNotification.hasButtons() && popupNotification.buttons.length == 1));
    }

    @Override
    public final void onInited() {

    }

    @Override
    public final void onLeave() {

    }

    public final void setNotificationRead() {
        // The request names a single id, that of the notification this screen shows, so mInitData
        // must already be set when any caller reaches here.
        NotificationsReadInteractor.Parameters parameters = new NotificationsReadInteractor.Parameters(55, new String[]{mInitData.notification.id});
        Observable observable = mNotificationsReadInteractor.doBusinessLogic(parameters);
        // The request result is published as NotificationsReadState through fireUseCase.
        // As the VPK popup does, the answer is published as true.
        fireUseCase(MapiRequestShapes.withCallSiteErrors(observable, observable)
                .map(result -> true), NotificationsReadState.class);
    }

    @Override
    public final void prepareRocket() {
        // The notification handed over here is what the rocket interactor works from when
        // provideRocketSection asks it for a section and when the click handlers report clicks.
        mRocketInteractor.init(mInitData.notification);
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        // The page comes from a static call and does not depend on this screen's notification,
        // unlike the section.
        return PopupCommunicationsRocketInteractor.page();
    }

    @Override
    public final RocketUIElement provideRocketSection() {
        return mRocketInteractor.section();
    }
}
