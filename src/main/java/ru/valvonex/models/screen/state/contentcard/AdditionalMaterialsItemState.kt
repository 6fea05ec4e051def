/*
 * Holds one additional-materials item: a nullable image, title, subtitle and monetization text,
 * two integer color fields that start at 0, and a lock flag that starts false.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Stable
class AdditionalMaterialsItemState : SectionItemScreenState() {
    @Value var imageUrl: String? = null
    @Value var title: String? = null
    @Value var subtitle: String? = null
    @Value var monetizationText: String? = null
    @Value var monetizationColor = 0
    @Value var monetizationColorId = 0
    @Value var isLocked = false
}
