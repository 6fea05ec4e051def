/*
 * Loads a landing by id as a Flow and passes it through throwApiExceptionIfNoResult. As each
 * landing is emitted, the interactor stores the action, params and caption of its first widget in
 * firstButton, so module code can read them after collection.
 */
package ru.valvonex.client.screensimpl.audiotableofcontents.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.Landing

@BasePresenterScope
class LandingInteractor @Inject constructor(
    private val landingRepository: LandingRepository,
) {
    @Volatile
    internal var firstButton: LandingButton? = null

    @Suppress("UNCHECKED_CAST")
    fun loadLanding(id: Int): Flow<Landing> = (landingRepository
        .getLanding(240, id) as Flow<Landing>)
        .throwApiExceptionIfNoResult()
        .onEach {
            val firstWidget = it.blocks?.getOrNull(0)?.widgets?.getOrNull(0)
            // If the first block or its first widget is missing, the previous firstButton is kept
            // rather than cleared.
            if (firstWidget != null) {
                firstButton = LandingButton(
                    action = firstWidget.action,
                    actionParams = firstWidget.actionParams,
                    title = firstWidget.caption,
                )
            }
        }

    data class LandingButton(
        val action: Action,
        val actionParams: ActionParams?,
        val title: String,
    )
}
