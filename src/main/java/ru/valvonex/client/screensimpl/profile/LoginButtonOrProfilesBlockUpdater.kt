/*
 * Packages every argument of LoginButtonOrProfilesBlock into an object that can be invoked as a
 * parameterless composable, so the block can be handed around as content and drawn again with the
 * same inputs. The State fields are passed through unread, so their values are read only inside
 * LoginButtonOrProfilesBlock. The authButtonVisible and profilesPanelVisible flags are
 * MutableState, so whoever holds them can write to them.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import java.util.Locale
import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.TurkDiziState

internal class LoginButtonOrProfilesBlockUpdater(
    private val authButtonVisible: MutableState<Boolean>,
    private val turkDiziState: State<TurkDiziState>,
    private val isShareSubs: Boolean,
    private val language: Language,
    private val locale: Locale,
    private val loginButtonState: State<LoginButtonState>,
    private val profilesPanelVisible: MutableState<Boolean>,
    private val profilesState: State<ProfileListState>,
    private val rootContainerHeight: State<Int>,
    private val startEndOffset: Dp,
    private val systemBarsPadding: Dp,
    private val modifier: Modifier,
    private val fireEvent: (ScreenEvent) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Forwards each captured field under the parameter of the same name, with nothing read or
        // transformed here. Adding a parameter to LoginButtonOrProfilesBlock therefore means
        // adding a matching constructor field.
        LoginButtonOrProfilesBlock(
            authButtonVisible = authButtonVisible,
            turkDiziState = turkDiziState,
            isShareSubs = isShareSubs,
            language = language,
            locale = locale,
            loginButtonState = loginButtonState,
            profilesPanelVisible = profilesPanelVisible,
            profilesState = profilesState,
            rootContainerHeight = rootContainerHeight,
            startEndOffset = startEndOffset,
            systemBarsPadding = systemBarsPadding,
            modifier = modifier,
            fireEvent = fireEvent
        )
    }

}
