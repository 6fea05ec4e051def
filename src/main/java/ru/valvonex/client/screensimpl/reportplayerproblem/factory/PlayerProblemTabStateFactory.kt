/*
 * Builds and updates PlayerProblemTabState objects for the problem tabs. create turns each
 * interactor Problem into an item whose id is its position in the input array, and always starts
 * with the description field hidden. The two update methods change the given state in place and
 * return that same instance, so callers holding the old reference see the change.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem.factory

import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemsInteractor
import ru.valvonex.models.screen.state.PlayerProblemItemState
import ru.valvonex.models.screen.state.PlayerProblemTabState

object PlayerProblemTabStateFactory {

    @JvmStatic
    fun create(title: String, problems: Array<PlayerProblemsInteractor.Problem>): PlayerProblemTabState = PlayerProblemTabState().apply {
        this.title = title
        this.problems = problems.mapIndexed { index, problem ->
            PlayerProblemItemState().apply {
                // Ids follow input order: problems [A, B, C] give items with ids 0, 1 and 2.
                this.id = index
                this.name = problem.name
            }
        }.toTypedArray()
        this.isOtherDescriptionVisible = false
    }

    @JvmStatic
    fun updateOtherDescription(problemTabState: PlayerProblemTabState, otherDescription: String?): PlayerProblemTabState {
        problemTabState.otherDescription = otherDescription
        return problemTabState
    }

    @JvmStatic
    fun updateOtherDescriptionVisibility(problemTabState: PlayerProblemTabState, isOtherDescriptionVisible: Boolean): PlayerProblemTabState {
        problemTabState.isOtherDescriptionVisible = isOtherDescriptionVisible
        return problemTabState
    }
}
