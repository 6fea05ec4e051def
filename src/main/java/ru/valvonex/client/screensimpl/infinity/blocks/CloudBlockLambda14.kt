/*
 * Restart callback that re-runs one of two loading composables with the settings, modifier and
 * flags captured at construction. A classId of 0 selects LoadingDefaultCloud, and any other value
 * selects CollectionLoading.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class CloudBlockLambda14(
    private val settings: InfinityBlockSettings,
    private val modifier: Modifier,
    private val changed: Int,
    private val classId: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The p2 argument is ignored. Only the stored changed value, with 1 ORed in, is passed through
     * updateChangedFlags.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        when (classId) {
            0 -> { // recomposes LoadingDefaultCloud with the same arguments
                LoadingDefaultCloud(
                    settings,
                    modifier,
                    p1,
                    updateChangedFlags(changed or 1),
                )
            }

            else -> { // recomposes CollectionLoading with the same arguments
                CollectionLoading(
                    settings,
                    modifier,
                    p1,
                    updateChangedFlags(changed or 1),
                )
            }
        }
    }
}
