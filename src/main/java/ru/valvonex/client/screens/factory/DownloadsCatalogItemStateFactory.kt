/*
 * Builds the size-and-languages subtitle of a downloads catalog item. getSizeStr chooses between a
 * plain total size and a downloaded-of-total progress text, and subtitle feeds it sums over a
 * group of files before appending their language titles.
 */
package ru.valvonex.client.screens.factory

import kotlin.math.abs
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.MobileContentUtils
import ru.valvonex.models.OfflineFile
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.StringUtils

object DownloadsCatalogItemStateFactory {

    /**
     * Точность при сравнении общего размера файлов со скачанным размером в мегабайтах.
     */
    const val SIZE_PRECISION_MB = 0.01f

    fun getSizeStr(totalFilesSizeMegabytes: Float, downloadedBytesMegabytes: Float, stringResourceWrapper: StringResourceWrapper): String {
        // Sizes closer than SIZE_PRECISION_MB count as complete: a 100 MB total with 99.995 MB
        // downloaded shows just the total, while 50 MB downloaded shows progress.
        return if (abs(totalFilesSizeMegabytes - downloadedBytesMegabytes) < SIZE_PRECISION_MB) {
            ContentUtils.getSizeTextGbMbFromMb(totalFilesSizeMegabytes, stringResourceWrapper)
        } else {
            MobileContentUtils.getProgressSizeTextGbMb(
                downloadedBytesMegabytes,
                totalFilesSizeMegabytes,
                stringResourceWrapper
            )
        }
    }


    /**
     * files is iterated three times, so it must yield the same elements on each pass. Files with
     * no resolvable language are dropped, and a repeated title appears once.
     */
    fun subtitle(stringResourceWrapper: StringResourceWrapper, files: Iterable<OfflineFile>): String {
        return StringUtils.concat(
            ", ",
            getSizeStr(
                StorageUtils.megabytes(files.sumOf { it.sizeBytes }),
                StorageUtils.megabytes(files.sumOf { it.downloadedBytes }),
                stringResourceWrapper
            ),
            files.asSequence().mapNotNull { file ->
                // если локализация не выбрана, ищем её среди локализаций видео по названию и языку
                file.lang ?: (file.selectedLocalization ?: file.videoLocalizations?.firstOrNull { localization ->
                    file.localizationTitle.equals(localization.localizationType.title, ignoreCase = true) &&
                        file.selectedLangName.equals(localization.lang.name, ignoreCase = true)
                })?.lang?.title
            }.distinct().joinToString(", ")
        )
    }
}
