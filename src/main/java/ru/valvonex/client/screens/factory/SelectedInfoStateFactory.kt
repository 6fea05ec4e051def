/*
 * Sums the loaded megabytes of the checked offline files and stores the formatted size text in a
 * new SelectedInfoState. An empty list leaves info unset.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.screen.state.SelectedInfoState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

class SelectedInfoStateFactory {
    companion object {
        @JvmStatic
        fun create(checkItems: ArrayList<*>, strings: StringResourceWrapper): SelectedInfoState {
            val selectedInfoState = SelectedInfoState()
            if (!checkItems.isEmpty()) {
                var totalSize = 0f
                for (item in checkItems) {
                    // A null entry is skipped. An entry that is not an OfflineFile throws on the
                    // cast, is reported through Assert.fail and adds nothing to the total.
                    item?.let {
                        try {
                            totalSize += (item as OfflineFile).loadedMegabytes()
                        } catch (e: Exception) {
                            Assert.fail(e)
                        }
                    }
                }
                selectedInfoState.info = ContentUtils.getSizeTextGbMbFromMb(totalSize, strings)
            }
            return selectedInfoState
        }
    }
}
