package ru.valvonex.client.screensimpl.searchpreset.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;

/**
 * Navigation of the search preset screen: the toolbar back closes the screen, and the
 * preset's posters open through SafeShowAdultContentInteractor, which hands over either the
 * content itself or the 18+ confirmation popup.
 */
@BasePresenterScope
public final class SearchPresetNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public SearchPresetNavigationInteractor(Navigator navigator) {
        super(navigator);
        registerInputHandler(ToolBarBackClickEvent.class, event -> navigator.closeCurrentFragment());
        registerInputHandler(IContent.class, navigator::showContentScreen);
        registerInputHandler(PopupConstructorInitData.class, navigator::showPopup);
    }
}
