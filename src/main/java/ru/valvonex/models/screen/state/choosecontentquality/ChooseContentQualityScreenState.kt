/*
 * Holds the quality-choice screen's body: a loading flag and the options split by paid type into
 * two QualityOption arrays, both empty until filled.
 */
package ru.valvonex.models.screen.state.choosecontentquality

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class ChooseContentQualityScreenState : ScreenState() {
    @Value var isLoading = false
    @Value var estOptions: Array<QualityOption> = emptyArray()
    @Value var tvodOptions: Array<QualityOption> = emptyArray()
}
