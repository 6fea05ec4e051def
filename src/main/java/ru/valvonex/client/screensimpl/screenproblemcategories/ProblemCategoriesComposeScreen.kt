package ru.valvonex.client.screensimpl.screenproblemcategories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.ProblemCategoriesListState

class ProblemCategoriesComposeScreen : BaseComposeScreen<ProblemCategoriesScreenPresenter>(
    ProblemCategoriesScreenPresenter::class.java
) {

    @Composable
    fun Screen(problemCategoriesListState: State<ProblemCategoriesListState>,
               startState: State<OnStartStopScreenState>) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The app bar sits above the grid, and both pass their events straight to fireEvent.
            ProblemCategoriesAppBar {
                fireEvent(it)
            }

            ProblemCategoriesGrid(problemCategoriesListState = problemCategoriesListState, onShowPolicyPage = {
                fireEvent(it)
            })
        }

        // Called after the Column, outside the layout. It gets both states and forwards any event
        // it raises to the presenter.
        CheckItems(problemCategoriesListState, startState) { event -> fireEvent(event) }
    }



    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The initial values let the first composition render before either flow emits: an empty
        // category list and start/stop state (0, 0).
        Screen(
            provider.ofType<ProblemCategoriesListState>().collectAsState(ProblemCategoriesListState()),
            provider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0))
        )
    }
}
