/*
 * Takes a hash of the feature toggles that are on when the object is built and folds it into
 * equality. Two states therefore differ when the set of enabled toggles changed between their
 * creations.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.constants.AppConfiguration

@StabilityInferred(parameters = 0)
class FeatureToggleState : ScreenState() {
    /**
     * Computed once per instance from each entry's isOn, so toggles flipped later do not change
     * it.
     */
    @JvmField
    val featureTogglesHash = AppConfiguration.FeatureToggles.Toggle.entries
        .filter { it.isOn }
        .hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Base-class equality must also hold before the hashes are compared.
        if (!super.equals(other)) return false

        other as FeatureToggleState

        if (featureTogglesHash != other.featureTogglesHash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + featureTogglesHash
        return result
    }
}
