package ru.valvonex.client.screensimpl.promotion.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.promotion.event.PromotionActionClickEvent;

@BasePresenterScope
public final class PromotionNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public PromotionNavigationInteractor(Navigator navigator,
                                                 AppStatesGraph appStatesGraph) {
        super(navigator);
        // The handlers are registered in the constructor, so each instance answers back and action
        // clicks from the start. The action and its params go to the graph as a MapiActionEvent unchanged.
        registerInputHandler(ToolBarBackClickEvent.class, event -> navigator.closeCurrentFragment());
        registerInputHandler(PromotionActionClickEvent.class, event -> appStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(event.action, event.actionParams))));
    }
}
