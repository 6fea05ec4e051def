package ru.valvonex.client.screensimpl.screenproblemcategories.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryClickEvent
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryNullEvent
import ru.valvonex.models.screen.initdata.ReportProblemInitData

@BasePresenterScope
class ProblemCategoriesNavigationInteractor @Inject constructor(navigator: Navigator) :
    BaseNavigationInteractor(navigator) {
    init {
        // Both events open the report form: a chosen category goes to it with its id and title,
        // the null event opens it with no category.
        registerInputHandler(ProblemCategoryClickEvent::class.java) { event ->
            navigator.showReportProblemScreen(ReportProblemInitData().apply {
                categoryId = event.id
                categoryTitle = event.title
            })
        }

        registerInputHandler(ProblemCategoryNullEvent::class.java) {
            navigator.showReportProblemScreen()
        }
    }
}
