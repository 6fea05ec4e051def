/*
 * Screen state holding a string-to-string map of technical info, empty at first, and a loading
 * flag that starts true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
public class TechnicalInfoState : ScreenState() {
    @Value
    public var technicalInfo: Map<String, String> = mapOf()

    @Value
    public var isLoading: Boolean = true

    public fun setTechnicalInfo(technicalInfo: HashMap<String, String>) {
        this.technicalInfo = technicalInfo
    }
}
