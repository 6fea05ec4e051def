/*
 * Shows the who-is-watching screen, turning clicks into events and state flows into binding
 * updates. Five avatar slots each send ProfileChooseEvent with their own index, while the close
 * button and extra title both send CloseWhoIsWatchingEvent. Profile list and who-is-watching
 * states are rendered as their flows are collected, and avatar bitmaps are cleared and recycled on
 * stop.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.whoiswatching.event.CloseWhoIsWatchingEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ProfileChooseEvent
import ru.valvonex.models.screen.state.WhoIsWatchingState
import ru.valvonex.screenwhoiswatching.R
import ru.valvonex.screenwhoiswatching.databinding.WhoIsWatchingScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class WhoIsWatchingScreen @Inject constructor() :
    BaseCoroutineScreen<WhoIsWatchingScreenLayoutBinding>(
        WhoIsWatchingPresenter::class.java,
        R.layout.who_is_watching_screen_layout
    ) {

    override fun onStart() {}

    /**
     * Slot indices are zero-based and run from 0 to 4, so avatar1 maps to profile index 0 and
     * avatar5 maps to index 4.
     */
    override fun onViewCreated(binding: WhoIsWatchingScreenLayoutBinding, oldBinding: WhoIsWatchingScreenLayoutBinding?) {
        binding.avatar1.setOnClickListener { fireEvent(ProfileChooseEvent(0)) }
        binding.avatar2.setOnClickListener { fireEvent(ProfileChooseEvent(1)) }
        binding.avatar3.setOnClickListener { fireEvent(ProfileChooseEvent(2)) }
        binding.avatar4.setOnClickListener { fireEvent(ProfileChooseEvent(3)) }
        binding.avatar5.setOnClickListener { fireEvent(ProfileChooseEvent(4)) }
        binding.closeButton.setOnClickListener { fireEvent(CloseWhoIsWatchingEvent()) }
        binding.extraTitle.setOnClickListener { fireEvent(CloseWhoIsWatchingEvent()) }
    }

    /**
     * Runs on every stop, whatever isChanging is, and releases the bitmaps of all five avatar
     * image views.
     */
    override fun onStop(isChanging: Boolean) {
        useLayoutBinding { binding ->
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                binding.avatar1.avatar.getProfileImageView(),
                binding.avatar2.avatar.getProfileImageView(),
                binding.avatar3.avatar.getProfileImageView(),
                binding.avatar4.avatar.getProfileImageView(),
                binding.avatar5.avatar.getProfileImageView()
            )
        }
    }

    override fun onViewDestroy(binding: WhoIsWatchingScreenLayoutBinding) {
    }

    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val profileListFlow = collectorSession.ofType(ProfileListState::class.java)
        // Each ProfileListState is written whole into the binding's state variable.
        val uiRenderer: suspend (ProfileListState) -> Unit = { state ->
            useLayoutBinding { binding ->
                binding.setState(state)
            }
        }

        val whoIsWatchingFlow = collectorSession.ofType(WhoIsWatchingState::class.java)
        // WhoIsWatchingState goes to a separate binding variable, so the two streams update
        // independently of each other.
        val stateRenderer: suspend (WhoIsWatchingState) -> Unit = { stateWhoIsWatching ->
            useLayoutBinding { binding -> binding.setWhoIsWatchingState(stateWhoIsWatching) }
        }
        // The renderers run only as side effects of onEach, so nothing renders until the caller
        // collects the returned flows.
        return arrayOf<Flow<*>>(
            profileListFlow.onEach(uiRenderer),
            whoIsWatchingFlow.onEach(stateRenderer)
        )
    }
}
