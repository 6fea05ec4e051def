/*
 * Maps TV-screen UI events to navigation. The constructor registers one handler per event class
 * with the base navigation interactor, and each handler calls the shared Navigator through the
 * inherited mNavigator field. Subscribe and about-subscription clicks both open the landing screen
 * tagged as coming from the TV player, and errors open the generic error screen. Close events
 * choose between closing one screen or two. Of the nested event classes, only OpenChannelEvent
 * keeps a value.
 */
package ru.valvonex.client.screensimpl.tvchannels.interactor;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screens.event.SubscribeClickEvent;
import ru.valvonex.client.screensimpl.tvchannels.events.ErrorEvent;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.screen.initdata.LandingInitData;

@BasePresenterScope
public class TvChannelsNavigationInteractor extends BaseNavigationInteractor {

    public static class OpenTvChannelsEvent {

    }

    public static class OpenProgramEvent {
        public OpenProgramEvent(int channelId, String canvasPath) {

        }
    }

    public static class CloseErrorAndPlayer {

    }

    public static class OpenChannelEvent {
        /**
         * The only value the open-channel handler reads; it is passed straight to
         * showTvChannelPlayer.
         */
        public final int channelId;

        public OpenChannelEvent(int channelId, boolean isFavorite, String channelName) {
            this.channelId = channelId;
        }
    }

    @Inject
    public TvChannelsNavigationInteractor(Navigator navigator, UserController userController) {
        // The base class receives the navigator, and every handler below reaches it as mNavigator.
        super(navigator);
        {
            final InputHandler<OpenChannelEvent> inputHandler = event -> {
                mNavigator.showTvChannelPlayer(event.channelId);
            };
            // Registration is keyed by the event class, so each block adds a handler for exactly
            // one type. All registrations happen during construction, before any event can be
            // delivered.
            registerInputHandler(OpenChannelEvent.class, inputHandler);
        }
        {
            final InputHandler<SubscribeClickEvent> inputHandler = event -> {
                // A new LandingInitData is built per click, so the subscription id from one event
                // never carries over into the next.
                final LandingInitData landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_TV_PLAYER);
                landingInitData.subscriptionId = event.subscriptionId;
                mNavigator.showLanding(landingInitData);
            };
            registerInputHandler(SubscribeClickEvent.class, inputHandler);
        }
        {
            // This handler has the same effect as the subscribe handler: both clicks lead to the
            // same landing screen, carrying the event's subscription id.
            final InputHandler<AboutSubscriptionClickEvent> inputHandler = event -> {
                final LandingInitData landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_TV_PLAYER);
                landingInitData.subscriptionId = event.subscriptionId;
                mNavigator.showLanding(landingInitData);
            };
            registerInputHandler(AboutSubscriptionClickEvent.class, inputHandler);
        }
        {
            // The event's content is never read; every ErrorEvent leads to the same screen.
            final InputHandler<ErrorEvent> inputHandler = event -> mNavigator.showSomethingWentWrong();
            registerInputHandler(ErrorEvent.class, inputHandler);
        }
        {
            final InputHandler<OpenTvChannelsEvent> inputHandler = event -> {
                // close() runs before showTvChannelsScreen, so this screen is closed first and
                // then the channel list is shown.
                close();
                mNavigator.showTvChannelsScreen();
            };
            registerInputHandler(OpenTvChannelsEvent.class, inputHandler);
        }
        {
            final InputHandler<CloseErrorAndPlayer> inputHandler = event -> {
                // When the navigator reports a player error, both the error screen and the screen
                // beneath it are closed; otherwise only the current screen is closed.
                if (mNavigator.isInPlayerError()) {
                    mNavigator.closeCurrentWithPrevious();
                } else {
                    mNavigator.closeCurrent();
                }
            };
            registerInputHandler(CloseErrorAndPlayer.class, inputHandler);
        }
        {
            // The toolbar's back closes the channel screen (ToolBarBackClickHandler hands it on).
            final InputHandler<ToolBarBackClickEvent> inputHandler = event -> close();
            registerInputHandler(ToolBarBackClickEvent.class, inputHandler);
        }
    }
}
