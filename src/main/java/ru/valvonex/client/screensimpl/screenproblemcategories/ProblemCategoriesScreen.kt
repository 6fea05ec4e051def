/*
 * Shows a list of problem categories for ProblemCategoriesScreenPresenter. Each time the screen
 * starts, the list gets a loading adapter with five placeholder rows, and it is cleared when the
 * screen stops. State updates arrive as ProblemCategoriesListState from the collector session, and
 * a non-empty, finished state swaps in the real category adapter. An empty list and the back
 * button are not handled here but passed on as events.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories

import androidx.databinding.ViewDataBinding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.screenproblemcategories.adapter.ProblemCategoriesListAdapter
import ru.valvonex.client.screensimpl.screenproblemcategories.event.ProblemCategoryNullEvent
import ru.valvonex.models.screen.state.ProblemCategoriesListState
import ru.valvonex.screenproblemcategories.R
import ru.valvonex.screenproblemcategories.databinding.ProblemCategoriesScreenLayoutBinding
import ru.valvonex.uikit.adapter.UiKitLoadingAdapter
import ru.valvonex.utils.ViewUtils

class ProblemCategoriesScreen : BaseCoroutineScreen<ProblemCategoriesScreenLayoutBinding>(
    ProblemCategoriesScreenPresenter::class.java,
    R.layout.problem_categories_screen_layout
) {

    val mProblemCategoriesListAdapter = ProblemCategoriesListAdapter(
        getAutoSubscriptionProvider()
    )

    /**
     * Placeholder adapter with five stub rows of the simple plate view type, shown until a
     * finished state arrives.
     */
    val mLoadingAdapter = UiKitLoadingAdapter(
        5,
        RecyclerViewTypeImpl.STUB_SIMPLE_PLATE
    )

    override fun onStart() {
        useLayoutBinding { binding -> with(binding) {
            ViewUtils.applyAdapter(problemCategoriesList, mLoadingAdapter)
        }}
    }

    override fun onStop(isFinishing: Boolean) {
        useLayoutBinding { binding -> with(binding) {
            // Clearing the adapter on stop means a restart shows the placeholders again, because
            // onStart reattaches the loading adapter until the next non-loading state.
            ViewUtils.applyAdapter(problemCategoriesList, null)
        }}
    }

    override fun onViewCreated(
        binding: ProblemCategoriesScreenLayoutBinding,
        presentationObject: ProblemCategoriesScreenLayoutBinding?
    ) {
        // The back button is handled by the presenter as a toolbar back click.
        binding.backButton.setOnClickListener {
            fireEvent(ToolBarBackClickEvent())
        }
    }

    override fun onViewDestroy(binding: ProblemCategoriesScreenLayoutBinding) {
    }

    /**
     * A non-empty state that is still loading changes nothing, so whichever adapter is attached
     * stays in place.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(ProblemCategoriesListState::class.java).onEach { state ->
            when (state.items.size) {
                // No categories to show: let the presenter handle it
                0 -> fireEvent(ProblemCategoryNullEvent())
                else ->
                    if (!state.isLoading) {
                        useLayoutBinding { binding -> with(binding) {
                            ViewUtils.applyAdapter(
                                problemCategoriesList,
                                mProblemCategoriesListAdapter
                            )
                            setState(state)
                        }}
                    }
            }
        }
    )

}
