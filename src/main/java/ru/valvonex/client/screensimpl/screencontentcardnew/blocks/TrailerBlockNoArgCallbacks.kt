/*
 * Holds four small no-argument callbacks in one class, chosen by kind, each reading or changing a
 * single captured object. The caller must pass a captured object whose type matches the kind, or
 * the cast fails with ClassCastException.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.runtime.snapshots.StateSetStateRecord
import androidx.compose.runtime.snapshots.readable
import ru.valvonex.models.screen.state.newcontentcard.episodes.NewEpisodesBlockState

// Several lambdas share this class; kind selects which one runs.
class TrailerBlockNoArgCallbacks(
    val captured: Any,
    val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // True only when the animation value, as a float, equals exactly 1.0f; a value of
            // 0.999f gives false.
            0 -> return ((captured as Animatable<*, *>).value as Number).toFloat() == 1.0f

            // Sets the captured flag to false and returns Unit.
            1 -> {
                (captured as MutableState<Boolean>).value = false
                return Unit
            }

            // Returns the season count as an Int; an empty seasons list gives 0.
            2 -> return (captured as NewEpisodesBlockState).seasons.size

            else -> {
                // Reads the record of the snapshot set that is valid in the current snapshot and
                // returns the set it holds.
                val stateSet = captured as SnapshotStateSet<*>
                return (stateSet.firstStateRecord.readable(stateSet) as StateSetStateRecord<*>).set
            }
        }
    }
}
