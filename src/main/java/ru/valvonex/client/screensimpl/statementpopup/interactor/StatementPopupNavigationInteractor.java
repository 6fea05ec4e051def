/*
 * Gives the statement popup a navigation interactor that adds nothing to BaseNavigationInteractor:
 * its only member is a constructor that hands the injected Navigator to the base class.
 */
package ru.valvonex.client.screensimpl.statementpopup.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;

/**
 * Навигационный интерактор: управляет переходом между экранами.
 */
@BasePresenterScope
public class StatementPopupNavigationInteractor extends BaseNavigationInteractor {
    @Inject
    public StatementPopupNavigationInteractor(Navigator navigator) {
        super(navigator);
    }
}
