/*
 * Presenter for the notification settings screen. On entry it loads the topic list, stores it in
 * mTopics and emits it as a NotificationsSettingsState for the screen to bind. Each switch tap is
 * resolved against mTopics by position and turned into a request that flips one channel. The tap
 * is reported through the Rocket interactor and sent through the set interactor, after which
 * onEnter reloads the list. prepareRocket must run before provideRocketPage, because the page is
 * built from the title it stores.
 */
package ru.valvonex.client.screensimpl.notificationssettings;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.notificationssettings.events.SwitchEvent;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.GetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.NotificationsSettingsRocketInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.interactor.SetNotificationsSettingsInteractor;
import ru.valvonex.client.screensimpl.notificationssettings.repository.SetNotificationsSettingsRepository;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.NotificationsSettingsScreenInitData;
import ru.valvonex.client.screensimpl.notificationssettings.state.NotificationChannelState;
import ru.valvonex.models.screen.state.NotificationTopicState;
import ru.valvonex.models.screen.state.NotificationsSettingsState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;

public class NotificationsSettingsScreenPresenter extends BaseScreenPresenter<NotificationsSettingsScreenInitData> {
    public final NavigationInteractor mNavigationInteractor;
    public final NotificationsSettingsRocketInteractor mNotificationsSettingsRocketInteractor;
    public final GetNotificationsSettingsInteractor mGetNotificationsSettings;
    public final SetNotificationsSettingsInteractor mSetNotificationsSettingsInteractor;
    public final StringResourceWrapper mStringResourceWrapper;
    /**
     * This array is written by the load stream and read when a switch event is mapped, possibly on
     * different threads. volatile makes the latest loaded array visible to the reader.
     */
    public volatile NotificationTopicState[] mTopics;

    @Inject
    public NotificationsSettingsScreenPresenter(Rocket rocket, ScreenResultProvider screenResultProvider, BaseScreenDependencies screenDependencies, NavigationInteractor navigationInteractor, GetNotificationsSettingsInteractor getNotificationsSettingsInteractor, SetNotificationsSettingsInteractor setNotificationsSettingsInteractor, StringResourceWrapper stringResourceWrapper, NotificationsSettingsRocketInteractor notificationsSettingsRocketInteractor) {
        // The base presenter receives the Rocket, the screen result provider and the shared screen
        // dependencies. The remaining collaborators are kept as fields for this screen's own
        // streams.
        super(rocket, screenResultProvider, screenDependencies);
        this.mNavigationInteractor = navigationInteractor;
        this.mGetNotificationsSettings = getNotificationsSettingsInteractor;
        this.mSetNotificationsSettingsInteractor = setNotificationsSettingsInteractor;
        this.mStringResourceWrapper = stringResourceWrapper;
        this.mNotificationsSettingsRocketInteractor = notificationsSettingsRocketInteractor;
    }

    @Override
    public final void prepareRocket() {
        // The title is read from a fixed string resource id and stored on the Rocket interactor.
        // provideRocketPage reads it back there, including for every switch click report.
        String string = this.mStringResourceWrapper.getString(2131953806);
        this.mNotificationsSettingsRocketInteractor.mTitle = string;
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        return RocketUiFactory.notificationSettings(this.mNotificationsSettingsRocketInteractor.mTitle);
    }

    @Override
    public final void onInited() {
    }

    @Override
    public final void onEnter() {
        // The load starts with a null parameter. Its result is cast to NotificationTopicState[],
        // so the get interactor must emit that array type or the map throws a ClassCastException.
        fireUseCase(this.mGetNotificationsSettings.doBusinessLogic(null).map(topics -> {
            // Remember the loaded topics so switch events can be resolved by position
            NotificationTopicState[] states = this.mTopics = (NotificationTopicState[]) topics;
            NotificationsSettingsState state = new NotificationsSettingsState();
            state.topics = states;
            return state;
        }), NotificationsSettingsState.class);
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> events) {
        Observable onToolbarBackClick = events.ofType(ToolBarBackClickEvent.class).doOnNext(event -> this.mNavigationInteractor.close());
        // Each switch tap is first mapped to parameters using mTopics. The switch click is reported
        // (a check box named by channel and topic id) and the change is sent through the set
        // interactor.
        Observable<SetNotificationsSettingsRepository.Parameters> mapSwitchEvents = events.ofType(SwitchEvent.class).filter(event -> event.position >= 0).map(this::toSwitchParameters);
        Observable onSwitchEventSend = mapSwitchEvents.doOnNext(parameters -> this.mNotificationsSettingsRocketInteractor.mRocket.click(
                RocketUiFactory.checkBox(parameters.channelId + "_" + parameters.topicId), provideRocketPage()));
        SetNotificationsSettingsInteractor setNotificationsSettingsInteractor = this.mSetNotificationsSettingsInteractor;
        // With flatMap, requests from quick successive taps can run at the same time, and their
        // results may reach the presenter in any order. Each answered change reloads the topics,
        // so mTopics holds the states the next tap flips.
        Observable onSwitchEvent = onSwitchEventSend.flatMap(new PlayPurchaserDispatchFunction(setNotificationsSettingsInteractor, 13)).doOnNext(result -> onEnter());
        return new Observable[]{onToolbarBackClick, onSwitchEvent};
    }

    // Builds a request that flips the current state of the switched channel
    private SetNotificationsSettingsRepository.Parameters toSwitchParameters(SwitchEvent event) {
        NotificationTopicState topic = this.mTopics[event.position];
        // A channel value of 1 selects the email channel, and any other value, such as 0 or 2,
        // selects the SMS channel.
        NotificationChannelState channel = (event.channel != 1 ? topic.smsChannel : topic.emailChannel);
        String channelState = channel.state;
        // The new value inverts the stored string: the state "true" sends 0, while "false", any
        // other text or null sends 1. Example: position 2 and channel 1 with email state "true"
        // give Parameters(topic id of mTopics[2], email channel id, 0).
        return new SetNotificationsSettingsRepository.Parameters(topic.id, channel.id, "true".equals(channelState) ? 0 : 1);
    }
}
