/*
 * Computes the text of the remove-all button: the total megabytes of offline files kept in a
 * SparseArray of lists, formatted by ContentUtils. The per-file converter feeds the per-list
 * converter, which feeds the array sum.
 */
package ru.valvonex.client.screens.factory

import android.util.SparseArray
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.OfflineFile
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.FloatConverter
import ru.valvonex.utils.StorageUtils

class RemoveAllButtonStateFactory {
    companion object {
        val OFFLINE_FILE_SIZE_MB_CONVERTER = FloatConverter<OfflineFile> { file ->
            StorageUtils.megabytes(file.bytes)
        }

        // Суммарный размер файлов списка в мегабайтах, пустые элементы пропускаются
        val LIST_OF_FILES_TO_SIZE_MB_CONVERTER = FloatConverter<List<OfflineFile?>> { list ->
            var sum = 0f
            for (file in list) {
                if (file != null) {
                    // A file whose conversion throws is handed to Assert.fail and adds nothing to
                    // sum.
                    try {
                        sum += OFFLINE_FILE_SIZE_MB_CONVERTER.convert(file)
                    } catch (e: Exception) {
                        Assert.fail(e)
                    }
                }
            }
            sum
        }

        fun getRemoveAllButtonText(stringResourceWrapper: StringResourceWrapper, files: SparseArray<out List<OfflineFile?>?>?): String {
            // A null array passes -1 to the formatter. Otherwise null lists are skipped, so lists
            // of 100 MB and 250 MB give 350.
            val totalSizeForDownload = if (files == null) {
                -1f
            } else {
                var sum = 0f
                for (i in 0 until files.size()) {
                    val list = files.valueAt(i)
                    if (list != null) {
                        sum += LIST_OF_FILES_TO_SIZE_MB_CONVERTER.convert(list)
                    }
                }
                sum
            }
            val buttonText = ContentUtils.getSizeTextGbMbFromMb(totalSizeForDownload, stringResourceWrapper)
            return buttonText
        }
    }
}
