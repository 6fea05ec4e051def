package ru.valvonex.client.screensimpl.screenproblemcategories.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryClickEvent
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryNullEvent

@BasePresenterScope
class ProblemCategoriesNavigationInteractor @Inject constructor(navigator: Navigator) :
    BaseNavigationInteractor(navigator) {
    init {
        // Both events open the subcategory screen. The event contents are ignored and only the
        // screen name is passed on.
        registerInputHandler(ProblemCategoryClickEvent::class.java) { screenName, _ ->
            navigator.goTo(ChooseProblemSubCategoryAction(screenName))
        }

        registerInputHandler(ProblemCategoryNullEvent::class.java) { screenName, _ ->
            navigator.goTo(ChooseProblemSubCategoryAction(screenName))
        }
    }
}
