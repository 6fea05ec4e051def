/*
 * Holds, per presenter scope, the navigator, the button navigator and the button data interactors
 * that the additional-materials block needs for navigation. It declares no methods of its own,
 * only these four injected properties.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.additionalmaterials

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons.HomerButtonsNavigator
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor

@BasePresenterScope
class AdditionalMaterialsNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    val homerButtonsNavigator: HomerButtonsNavigator,
    val homerButtonsInteractor: HomerButtonsInteractor,
    val buttonsTypeDataInteractor: ButtonsTypeDataInteractor,
)
