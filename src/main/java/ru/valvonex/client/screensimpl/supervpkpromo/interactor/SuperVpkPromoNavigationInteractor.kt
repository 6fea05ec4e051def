package ru.valvonex.client.screensimpl.supervpkpromo.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * Интерактор навигации по экрану промо-страницы.
 *
 * Обрабатывает нажатия на кнопки “Назад” тулбара и кнопки “Возврат” на устройстве.
 * В обоих случаях выходит с экрана промо-страницы через [Navigator.closeCurrentFragment].
 *
 * @param navigator Компонент для выполнения переходов по приложению.
 */
@BasePresenterScope
public class SuperVpkPromoNavigationInteractor @Inject constructor(
    navigator: Navigator,
) : BaseNavigationInteractor(navigator) {

    init {
        // The toolbar arrow and the device back key share one exit, so both leave the promo screen
        // the same way.
        registerInputHandler(
            ToolBarBackClickEvent::class.java,
            { navigator.closeCurrentFragment() },
        )
        // Without this handler the device back key would get no handling from this interactor.
        registerInputHandler(
            BackEvent::class.java,
            { navigator.closeCurrentFragment() },
        )
    }
}
