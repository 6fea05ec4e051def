/*
 * Turns TV channel screen events into navigation calls on the interactor's Navigator, with one
 * handler instance per event type chosen by classId. Cases 0 to 4 take OpenChannelEvent,
 * SubscribeClickEvent, AboutSubscriptionClickEvent, ErrorEvent and OpenTvChannelsEvent, and any
 * other value takes CloseErrorAndPlayer. Every branch reads the navigator from the interactor at
 * call time, so all handlers built on one interactor drive the same navigator.
 */
package valvovia.ru.ivi.client.screensimpl.tvchannels.interactor;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screens.event.SubscribeClickEvent;
import ru.valvonex.client.screensimpl.tvchannels.events.ErrorEvent;
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.screen.initdata.LandingInitData;

/**
 * Navigation handler picked by classId. The cast at the top of each case fixes the event type
 * that branch accepts, and a different type throws ClassCastException.
 */
public final class TvChannelsNavigationInputHandlers implements BaseNavigationInteractor.InputHandler {
    public final int classId;
    public final TvChannelsNavigationInteractor interactor;

    public TvChannelsNavigationInputHandlers(TvChannelsNavigationInteractor interactor, int classId) {
        this.classId = classId;
        this.interactor = interactor;
    }

    @Override // ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
    public final void handle(Object obj) {
        switch (this.classId) {
            case 0:
                TvChannelsNavigationInteractor.OpenChannelEvent openChannelEvent = (TvChannelsNavigationInteractor.OpenChannelEvent) obj;
                // The player is opened with only the channel id that the event carries.
                this.interactor.mNavigator.showTvChannelPlayer(openChannelEvent.channelId);
                return;
            case 1:
                SubscribeClickEvent subscribeClickEvent = (SubscribeClickEvent) obj;
                TvChannelsNavigationInteractor tvChannelsNavigationInteractor = this.interactor;
                Navigator navigator = tvChannelsNavigationInteractor.mNavigator;
                // Both subscription events open the landing with the same LANDING_FROM_TV_PLAYER
                // context. They differ only in which event supplies the subscriptionId copied onto
                // the init data.
                LandingInitData create = LandingInitData.create(NavigationContext.LANDING_FROM_TV_PLAYER);
                create.subscriptionId = subscribeClickEvent.subscriptionId;
                navigator.showLanding(create);
                return;
            case 2:
                AboutSubscriptionClickEvent aboutSubscriptionClickEvent = (AboutSubscriptionClickEvent) obj;
                TvChannelsNavigationInteractor tvChannelsNavigationInteractor2 = this.interactor;
                Navigator navigator2 = tvChannelsNavigationInteractor2.mNavigator;
                LandingInitData create2 = LandingInitData.create(NavigationContext.LANDING_FROM_TV_PLAYER);
                create2.subscriptionId = aboutSubscriptionClickEvent.subscriptionId;
                navigator2.showLanding(create2);
                return;
            case 3:
                ErrorEvent errorEvent = (ErrorEvent) obj;
                TvChannelsNavigationInteractor tvChannelsNavigationInteractor3 = this.interactor;
                Navigator navigator3 = tvChannelsNavigationInteractor3.mNavigator;
                // Every ErrorEvent leads to the same generic screen, whose ErrorObject is built
                // fresh and filled by somethingWentWrongErrorObject before it is shown.
                ErrorObject errorObject = new ErrorObject();
                errorObject.somethingWentWrongErrorObject();
                navigator3.showSomethingWentWrong(errorObject);
                return;
            case 4:
                TvChannelsNavigationInteractor.OpenTvChannelsEvent openTvChannelsEvent = (TvChannelsNavigationInteractor.OpenTvChannelsEvent) obj;
                TvChannelsNavigationInteractor tvChannelsNavigationInteractor4 = this.interactor;
                // The interactor is closed first, so the channel list is shown only after the
                // close call has run.
                tvChannelsNavigationInteractor4.close();
                tvChannelsNavigationInteractor4.mNavigator.showTvChannels();
                return;
            default:
                TvChannelsNavigationInteractor.CloseErrorAndPlayer closeErrorAndPlayer = (TvChannelsNavigationInteractor.CloseErrorAndPlayer) obj;
                Navigator navigator4 = this.interactor.mNavigator;
                // In a player error, both the current screen and the one before it are closed;
                // otherwise only the current screen is closed.
                if (navigator4.isInPlayerError()) {
                    navigator4.closeCurrentWithPrevious();
                    return;
                } else {
                    navigator4.closeCurrent();
                    return;
                }
        }
    }
}
