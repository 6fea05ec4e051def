/*
 * Drives the problem categories screen: it publishes a loading state, then turns the repository's
 * categories into a list state with fallbacks for missing fields, and routes category clicks,
 * toolbar back clicks and empty-category events to the navigation interactor. The only mutable
 * state is the report flag, which just the empty-category handler reads and sets.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryClickEvent
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryNullEvent
import ru.valvonex.client.screensimpl.screenproblemcategories.factory.ProblemCategoriesStateFactory
import ru.valvonex.client.screensimpl.screenproblemcategories.interactor.ProblemCategoriesNavigationInteractor
import ru.valvonex.client.screensimpl.screenproblemcategories.interactor.ProblemCategoriesRocketInteractor
import ru.valvonex.client.screensimpl.screenproblemcategories.repository.ProblemCategoriesRepository
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.ProblemCategoriesListState
import ru.valvonex.models.screen.state.ProblemCategoryItemState

@BasePresenterScope
class ProblemCategoriesScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    rocketInteractor: ProblemCategoriesRocketInteractor,
    val mProblemCategoriesRepository: ProblemCategoriesRepository,
    val mNavigationInteractor: ProblemCategoriesNavigationInteractor
) : BaseCoroutineScreenPresenter<ScreenInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Volatile, so a value written by one event collector is visible to later reads on other
     * threads.
     */
    @Volatile
    var mProblemReportAttemptHappen = false

    override fun onEnter() {
        // The mapped flow is handed to fireUseCase together with the state class it emits.
        fireUseCase(mProblemCategoriesRepository.getProblemCategories().map { problemCategories->
            ProblemCategoriesListState().apply {
                items = problemCategories.map { category->
                    ProblemCategoryItemState().apply {
                        // A category without an id gets -1, and a null title becomes an empty
                        // string.
                        id = category.id ?: -1
                        title = category.title.orEmpty()
                        // A null or blank icon, such as "  ", falls back to the name
                        // "bugReport_32".
                        iconStr = category.icon?.takeIf { item ->
                            item.isNotBlank()
                        } ?: "bugReport_32"
                        // Every item is built in the not-loading state.
                        isLoading = false
                    }
                }.toTypedArray()
            }
        }, ProblemCategoriesListState::class.java)
    }

    override fun onInited() {
        // Shows the loading placeholder from the factory before the category list is available.
        fireState(ProblemCategoriesStateFactory.createLoadingState())
    }

    override fun onLeave() {}

    /**
     * Returns three flows, one per event type, whose onEach handlers run as the session delivers
     * matching events.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>?> {
        return arrayOf(session.ofType(ProblemCategoryClickEvent::class.java).onEach { event ->
            mNavigationInteractor.doBusinessLogic(event)
        }, session.ofType(ToolBarBackClickEvent::class.java).onEach { event ->
            mNavigationInteractor.doBusinessLogic(event)
        }, session.ofType(ProblemCategoryNullEvent::class.java).onEach { event ->
            // The first empty-category event starts a report; any later one closes the screen
            if (mProblemReportAttemptHappen) {
                mNavigationInteractor.close()
            } else {
                mNavigationInteractor.doBusinessLogic(event)
                // The flag is set only after doBusinessLogic returns, so if that call throws, the
                // next empty-category event tries the report again instead of closing.
                mProblemReportAttemptHappen = true
            }
        })
    }

}
