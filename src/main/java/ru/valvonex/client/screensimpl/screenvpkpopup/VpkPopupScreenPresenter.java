/*
 * Presenter for the popup communication screen, fed by a PopupNotification in its init data.
 * onEnter keeps the notification's primary button and the button at index 1, builds one
 * PopupCommunicationsState whose body fields depend on the communication type, and fires it to the
 * screen. Every way out of the popup (system back, close button, primary button, other button)
 * marks the notification read, reports to the rocket interactor and closes the popup. The two
 * button handlers then dispatch that button's action, if any, through the app states graph. The
 * button fields are written in onEnter and read later by those handlers.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup;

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
import ru.valvonex.client.screensimpl.screenvpkpopup.events.VpkPopupOtherButtonClickEvent;
import ru.valvonex.client.screensimpl.screenvpkpopup.events.VpkPopupPrimaryButtonClickEvent;
import ru.valvonex.client.screensimpl.screenvpkpopup.interactor.VpkPopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screenvpkpopup.interactor.VpkPopupRocketInteractor;
import ru.valvonex.constants.VpkType;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.Control;
import ru.valvonex.models.popupnotification.PopupNotification;
import ru.valvonex.models.popupnotification.VpkBody;
import ru.valvonex.models.popupnotification.VpkBullet;
import ru.valvonex.models.popupnotification.VpkCashback;
import ru.valvonex.models.popupnotification.VpkText;
import ru.valvonex.models.screen.initdata.PopupCommunicationsInitData;
import ru.valvonex.models.screen.state.NotificationsReadState;
import ru.valvonex.models.screen.state.PopupCommunicationsState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

@BasePresenterScope
public class VpkPopupScreenPresenter extends BaseScreenPresenter<PopupCommunicationsInitData> {

    public final VpkPopupNavigationInteractor mNavigationInteractor;
    public final VpkPopupRocketInteractor mRocketInteractor;
    public final NotificationsReadInteractor mNotificationsReadInteractor;

    public final BaseScreenDependencies mBaseScreenDependencies;

    /**
     * Set once in onEnter and read by the click handlers; either stays null when the notification
     * has no matching button.
     */
    public volatile Control mPrimaryButton;
    public volatile Control mOtherButton;

    @Inject
    public VpkPopupScreenPresenter(Rocket rocket,
                                   ScreenResultProvider screenResultProvider,
                                   VpkPopupNavigationInteractor navigationInteractor,
                                   BaseScreenDependencies baseDeps,
                                   VpkPopupRocketInteractor rocketInteractor,
                                   NotificationsReadInteractor notificationsReadInteractor) {
        super(rocket, screenResultProvider, baseDeps);
        mBaseScreenDependencies = baseDeps;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mNotificationsReadInteractor = notificationsReadInteractor;
    }

    @Override
    public void onEnter() {
        final PopupNotification notification = mInitData.notification;
        mPrimaryButton = notification.getPrimaryButton();
        // The other button is taken by position, index 1 of buttons, independent of which button
        // getPrimaryButton returned.
        mOtherButton = ArrayUtils.get(1, notification.buttons);
        // The last two flags are: any buttons at all, and exactly one button; with two buttons
        // they are true and false. The && puts hasButtons() first, so buttons.length is read only
        // when it returns true.
        PopupCommunicationsState state = new PopupCommunicationsState(
                VpkType.fromString(notification.communicationType), notification.backgroundImage != null ? notification.backgroundImage.url : null,
                notification.title,
                mPrimaryButton != null ? mPrimaryButton.caption : null,
                mOtherButton != null ? mOtherButton.caption : null,
                notification.hasButtons(),
                notification.hasButtons() && notification.buttons.length == 1
        );
        // A null body leaves the state with only the header fields set above.
        final VpkBody body = notification.body;
        if (body != null) {
            // Landing popups read bullets 0 and 1 plus text 0; percent popups read texts 0 and 1
            // plus the cashback block; any other type fills no body fields.
            if (state.type == VpkType.CASHBACK_LANDING_POPUP) {
                final VpkBullet bullet1 = body.getBullet(0);
                final VpkBullet bullet2 = body.getBullet(1);
                final VpkText text = body.getText(0);
                if (bullet1 != null) {
                    state.bullet1 = StringUtils.parseLandingText(bullet1.text);
                    state.bullet1Icon = bullet1.icon;
                }
                if (bullet2 != null) {
                    state.bullet2 = StringUtils.parseLandingText(bullet2.text);
                    state.bullet2Icon = bullet2.icon;
                }
                if (text != null) {
                    state.text1 = StringUtils.parseLandingText(text.text);
                }
            } else if (state.type == VpkType.CASHBACK_PERCENT_POPUP) {
                final VpkText text1 = body.getText(0);
                final VpkText text2 = body.getText(1);
                final VpkCashback cashback = body.cashback;
                if (text1 != null) {
                    state.text1 = StringUtils.parseLandingText(text1.text);
                }
                if (text2 != null) {
                    state.text2 = StringUtils.parseLandingText(text2.text);
                }
                if (cashback != null) {
                    state.cashbackBlockPercent = cashback.percent;
                    state.cashbackBlockText = StringUtils.parseLandingText(cashback.text);
                }
            }
        }
        // One state is fired per entry; the screen renders it in full, icons and background
        // included.
        fireState(state);
    }

    @Override
    public void onInited() {

    }

    @Override
    public void onLeave() {

    }

    @Override
    public void prepareRocket() {
        // The whole notification is handed to the rocket interactor, which also supplies the
        // section below.
        mRocketInteractor.init(mInitData.notification);
    }

    @Override
    public RocketUIElement provideRocketSection() {
        return mRocketInteractor.section();
    }

    @Override
    public RocketUIElement provideRocketPage() {
        // The page comes from a static method, so it is the same for every notification.
        return VpkPopupRocketInteractor.page();
    }

    @Override
    public boolean consumeBackPress() {
        // Mirrors the close button handler; returning true tells the base presenter the press was
        // handled here.
        setNotificationRead();
        mRocketInteractor.cancel();
        mNavigationInteractor.close();
        return true;
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // Inside each stream the steps run in order: mark read, notify the rocket interactor,
        // close, then for buttons dispatch the action.
        return new Observable[]{
                session.ofType(ToolBarBackClickEvent.class)
                        .doOnNext((e) -> setNotificationRead())
                        .doOnNext((e) -> mRocketInteractor.cancel())
                        .doOnNext((e) -> mNavigationInteractor.close()),
                session.ofType(VpkPopupPrimaryButtonClickEvent.class)
                        .doOnNext((event) -> setNotificationRead())
                        .doOnNext((event) -> mRocketInteractor.handlePrimaryButtonClick())
                        .doOnNext((event) -> {
                            mNavigationInteractor.close();
                            // A button without an action only closes the popup; its action_params
                            // are passed along as given.
                            if (mPrimaryButton != null && mPrimaryButton.action != null) {
                                mBaseScreenDependencies.mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(mPrimaryButton.action, mPrimaryButton.action_params)));
                            }
                        }),
                session.ofType(VpkPopupOtherButtonClickEvent.class)
                        .doOnNext((event) -> setNotificationRead())
                        .doOnNext((event) -> mRocketInteractor.handleOtherButtonClick())
                        .doOnNext((event) -> {
                            mNavigationInteractor.close();
                            if (mOtherButton != null && mOtherButton.action != null) {
                                mBaseScreenDependencies.mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(mOtherButton.action, mOtherButton.action_params)));
                            }
                        })
        };
    }

    public void setNotificationRead() {
        // The request carries 55 and a single-element array holding this notification's id.
        Observable objectObservable = mNotificationsReadInteractor.doBusinessLogic(new NotificationsReadInteractor.Parameters(55, new String[]{mInitData.notification.id}));
        // Only the first emission is used and mapped to true, then routed to the screen as a
        // NotificationsReadState result.
        fireUseCase(objectObservable.take(1).map(__ -> true), NotificationsReadState.class);
    }
}
