package ru.valvonex.client.screensimpl.person.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.RocketParent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

@BasePresenterScope
@StabilityInferred(parameters = 0)
class PersonNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    aliveRunner: AliveRunner,
) : BaseNavigationInteractor(navigator) {

    init {
        // Content card requests reach the navigator through this handler. The init data is
        // nullable and is passed on unchecked.
        registerInputHandler(
            ContentCardScreenInitData::class.java,
            { it: ContentCardScreenInitData? ->
                // Navigation must happen on the UI thread while the screen is alive
                aliveRunner.runOnUiWhileAlive {
                    navigator.showContentScreen(it)
                }
            })
        // The toolbar's back button, which the presenter hands on, closes the screen.
        registerInputHandler(ToolBarBackClickEvent::class.java) { navigator.closeCurrentFragment() }
    }

    /**
     * Opens the long-click popup for a content of the person's lists, with the list's modern
     * vertical poster.
     */
    fun openPopupsMenu(content: LightContent, viewProperties: ViewProperties?, rocketParents: Array<RocketParent>) {
        navigator.showLongClickContent(
            LongClickContentScreenInitData(content, LongClickContentScreenInitData.PosterType.MODERN_VERTICAL, viewProperties, rocketParents)
        )
    }

}
