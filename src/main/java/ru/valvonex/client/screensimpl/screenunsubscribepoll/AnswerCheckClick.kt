/*
 * Click handler for one poll answer checkbox. It reports the toggled value to the screen as an
 * event, then flips both the answer model and the checkbox's Compose state.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.runtime.MutableState
import ru.valvonex.client.screensimpl.screenunsubscribepoll.event.UnsubscribePollAnswerCheckChangeEvent
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState
import ru.valvonex.uikit.compose.ImmutableArray

internal class AnswerCheckClick(
    private val items: ImmutableArray<UnsubscribePollAnswerState>,
    private val index: Int,
    private val screen: UnsubscribeSvpkPollScreen,
    private val isChecked: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        val answer = items.array[index]
        // Answers without an id are not reported
        val id = answer.id?.toInt() ?: return
        // The event carries the negation of the model flag, read before either flag changes.
        screen.fireEvent(
            UnsubscribePollAnswerCheckChangeEvent(
                id,
                !answer.isChecked
            )
        )
        // Written from the Compose state before that state flips, so starting from false both
        // flags end as true.
        answer.isChecked = !isChecked.value
        isChecked.value = !isChecked.value
    }
}
