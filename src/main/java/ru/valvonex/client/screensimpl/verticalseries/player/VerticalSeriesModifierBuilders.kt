/*
 * Holds several one-argument Modifier and semantics builders chosen by classId. Id 0 and every id
 * above 3 ignore the argument and start from a new Modifier. Ids 2 and 3 do the same thing: both
 * widen the given Modifier to full width.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.compose.debug.recomposeTrafficLight

class VerticalSeriesModifierBuilders(
    // Selects which of the shared lambda bodies runs
    val classId: Int
) : Function1<Any?, Any> {

    override fun invoke(o: Any?): Any {
        when (classId) {
            0 -> return Modifier.recomposeTrafficLight().padding(bottom = 22.dp)
            1 -> {
                // Acts as a semantics block: it sets the test tag on the receiver and returns
                // Unit, not a Modifier.
                val receiver = o as SemanticsPropertyReceiver
                receiver.testTag = "FlowErrorRefresh"
                return Unit
            }
            2 -> return (o as Modifier).fillMaxWidth(1.0f)
            3 -> return (o as Modifier).fillMaxWidth(1.0f)
            else -> return Modifier.recomposeTrafficLight()
        }
    }
}
