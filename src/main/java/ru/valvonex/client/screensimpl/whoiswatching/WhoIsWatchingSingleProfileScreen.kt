/*
 * Binds the single-profile "who is watching" layout to screen state and turns taps on it into
 * events for WhoIsWatchingPresenter. onViewCreated wires the click listeners on the avatar, close
 * and title views to fireEvent. subscribeToScreenStates returns two flows that push
 * ProfileListState and WhoIsWatchingState into the binding as they arrive. onStop releases the
 * avatar bitmaps.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ProfileChooseEvent
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.whoiswatching.event.CloseWhoIsWatchingEvent
import ru.valvonex.models.screen.state.WhoIsWatchingState
import ru.valvonex.screenwhoiswatching.R
import ru.valvonex.screenwhoiswatching.databinding.WhoIsWatchingSingleProfileScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

@StabilityInferred(parameters = 1)
class WhoIsWatchingSingleProfileScreen @Inject constructor(
) : BaseCoroutineScreen<WhoIsWatchingSingleProfileScreenLayoutBinding>(
    WhoIsWatchingPresenter::class.java,
    R.layout.who_is_watching_single_profile_screen_layout
) {

    override fun onStart() { }
    /**
     * Frees the bitmaps held by the main, kids and add-kids avatar image views when the screen
     * stops. The add-more avatar is not part of this call.
     */
    override fun onStop(isFinishing: Boolean) {
        useLayoutBinding {
            ApplyImageToViewCallback.clearBitmapAndRecycle(
                it.avatarMain.getProfileImageView(),
                it.avatarKids.getProfileImageView(),
                it.avatarAddKids.getProfileImageView()
            )
        }
    }

    override fun onViewCreated(binding: WhoIsWatchingSingleProfileScreenLayoutBinding, currentBinding: WhoIsWatchingSingleProfileScreenLayoutBinding?) {
        binding.run {
            // The two avatar listeners differ only in the first ProfileChooseEvent argument: 1 for
            // add-kids and 2 for add-more. Both pass true as the second argument.
            avatarAddKids.setOnClickListener { fireEvent(ProfileChooseEvent(1, true)) }
            avatarAddMore.setOnClickListener { fireEvent(ProfileChooseEvent(2, true)) }
            // The close button and the extra title fire the same close event, so a tap on either
            // one dismisses the screen.
            closeButton.setOnClickListener { fireEvent(CloseWhoIsWatchingEvent()) }
            extraTitle.setOnClickListener { fireEvent(CloseWhoIsWatchingEvent()) }
        }
    }

    override fun onViewDestroy(binding: WhoIsWatchingSingleProfileScreenLayoutBinding) { }

    /**
     * Each flow picks one state type from the shared collector session and writes it to its own
     * binding variable, so the two states update independently of each other.
     */
    override fun subscribeToScreenStates(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            collectorSession.ofType(ProfileListState::class.java)
                .onEach { state ->
                    useLayoutBinding { binding -> binding.setState(state) }
                },
            collectorSession.ofType(WhoIsWatchingState::class.java)
                .onEach { state ->
                    useLayoutBinding { binding -> binding.setWhoIsWatchingState(state) }
                }
        )
    }
}
