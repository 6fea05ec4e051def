/*
 * Turns three modal informer events into navigation. The two subscription events open the
 * subscription landing, and the referral event opens the referral program landing. All handlers
 * are registered once in the constructor. They use the navigator from the base class and the
 * injected subscription controller, which fills in a subscription id when an event carries -1.
 */
package ru.valvonex.client.screensimpl.modalinformer.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screens.event.SubscribeClickEvent;
import ru.valvonex.client.screensimpl.modalinformer.events.ReferralProgramAboutClickEvent;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.screen.initdata.LandingInitData;

public class ModalInformerNavigationInteractor extends BaseNavigationInteractor{

    @Inject
    public ModalInformerNavigationInteractor(Navigator navigator, SubscriptionController subscriptionController){
        super(navigator);

        registerInputHandler(AboutSubscriptionClickEvent.class, event -> {
            final LandingInitData initData = LandingInitData.create(NavigationContext.LANDING_FROM_CONTEXT_INFORMER);
            final int subscriptionId = event.subscriptionId;
            // An id of -1 is replaced by the controller's promoted-or-default id; any other id,
            // say 7, is passed through unchanged.
            initData.subscriptionId = subscriptionId == -1 ?
                    subscriptionController.getPromotedOrDefaultSubscriptionId() : subscriptionId;
            mNavigator.showLanding(initData);
        });
        registerInputHandler(SubscribeClickEvent.class, event -> {
            // Only the downloads informer type gets its own landing context; every other type is
            // reported as coming from the context informer.
            final LandingInitData initData = LandingInitData.create(event.type == ModalInformerTypes.CONTENT_CARD_DOWNLOADS ?
                    NavigationContext.LANDING_FROM_CC_DOWNLOADS : NavigationContext.LANDING_FROM_CONTEXT_INFORMER);
            final int subscriptionId = event.subscriptionId;
            initData.subscriptionId = subscriptionId == -1 ?
                    subscriptionController.getPromotedOrDefaultSubscriptionId() : subscriptionId;
            final int contentId = event.contentId;
            // The content id is sent together with the kind of object it names, compilation or
            // single content.
            final ObjectType objectType = event.isCompilation ? ObjectType.COMPILATION : ObjectType.CONTENT;
            initData.contentId = contentId;
            initData.contentType = objectType;
            if(event.type == ModalInformerTypes.CONTENT_CARD_DOWNLOADS){
                // For the downloads type the landing is opened inside one navigator transaction
                // rather than by a plain call.
                mNavigator.doInOneTransaction(nav -> nav.showLanding(initData));
            } else {
                mNavigator.showLanding(initData);
            }
        });
        registerInputHandler(ReferralProgramAboutClickEvent.class, event ->
                mNavigator.showReferralProgramLandingScreen());
    }
}
