/*
 * Holds the values for a content bundle screen: texts, two image URLs and a feature list, each
 * marked @Value and starting unset as null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ContentBundleState : ScreenState() {
    @Value var title: String? = null
    @Value var defaultButtonTitle: String? = null
    @Value var accentButtonTitle: String? = null
    @Value var footerDescription: String? = null
    @Value var backgroundUrl: String? = null
    @Value var posterUrl: String? = null
    @Value var features: Array<ContentBundleFeatureState>? = null
}
