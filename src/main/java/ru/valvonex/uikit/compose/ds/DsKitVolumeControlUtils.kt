package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsVolumeControl

/**
 * The checks run in order, so 0 is caught first and 20, in both ranges, goes to Min.
 */
object DsKitVolumeControlUtils {

    /**
     * [percents] текущий уровень звука в %
     */
    fun percentsToVolumeLevel(percents: Int): DsVolumeControl.Level.BaseLevel {
        // Off при 0%, [1, 20] Min, [21, 40] Mid, остальное Max
        return if (percents == 0) DsVolumeControl.Level.Off
        else if (percents in 0..20) DsVolumeControl.Level.Min
        else if (percents in 20..40) DsVolumeControl.Level.Mid
        else DsVolumeControl.Level.Max
    }
}
