/*
 * Shows the user-settings result screen, keeping its main area hidden until the presenter emits a
 * FinishState. That state is bound into the layout, after which main is shown and focus goes to
 * the finish button. A click on finish fires UserSettingsResultNextButtonClickEvent. FinishState
 * is the only state type this screen collects.
 */
package ru.valvonex.client.screensimpl.usersettingsresult

import android.view.View

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.usersettingsresult.event.UserSettingsResultNextButtonClickEvent
import ru.valvonex.client.screensimpl.usersettingsresult.state.FinishState
import ru.valvonex.screenusersettingsresult.R
import ru.valvonex.screenusersettingsresult.databinding.UserSettingsResultScreenLayoutBinding

class UserSettingsResultScreen @Inject constructor() : BaseTvCoroutineScreen<UserSettingsResultScreenLayoutBinding>(
    UserSettingsResultScreenPresenter::class.java,
    R.layout.user_settings_result_screen_layout,
) {
    override fun onViewCreated(viewBinding: UserSettingsResultScreenLayoutBinding, oldBinding: UserSettingsResultScreenLayoutBinding?) {
        // Kept invisible so no unbound content shows before bindState receives the first
        // FinishState.
        viewBinding.main.visibility = View.INVISIBLE
        // The finish button is the presenter's next button.
        val expandCallback = View.OnClickListener {
            fireEvent(UserSettingsResultNextButtonClickEvent())
        }
        viewBinding.finish.apply {
            setOnClickListener(expandCallback)
            // Focus is taken at creation and again in bindState, so finish holds focus both before
            // and after main appears.
            requestFocus()
        }
    }

    override fun onViewDestroy(viewBinding: UserSettingsResultScreenLayoutBinding) {
    }

    override fun subscribeToScreenStates(
        collectors: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {

            // ofType picks out only FinishState from the collectors, and onEach binds every one as
            // it arrives.
            return arrayOf(
                collectors.ofType(FinishState::class.java)
                    .onEach(::bindState)
            )
        }

        private fun bindState(state: FinishState) {
            // Setting the state before making main visible means it appears already filled with
            // that state's values.
            useLayoutBinding { binding ->
                binding.setState(state)
                binding.main.visibility = View.VISIBLE
                binding.finish.requestFocus()
            }
        }

    override fun onStart() {
    }

    override fun onStop(fromLongTime: Boolean) {
    }
}
