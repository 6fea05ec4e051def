/*
 * Builds a Yandex instream content provider and gives up with null after 5000 ms. Creation errors
 * also give null after they are reported, so callers cannot tell a timeout from an error by the
 * result.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider

internal suspend fun loadYandexWithTimeout(
    pageId: String,
    categoryId: String?,
    params: Map<String, String>?,
    viewer: AdViewer,
    adSettings: AdSettings
): YandexInstreamContentProvider? = withTimeoutOrNull(5000L) {
    try {
        YandexInstreamContentProvider.create(
            pageId,
            categoryId,
            params ?: emptyMap(),
            viewer.context
        )
    } catch (e: Exception) {
        // The label reads, for example, "pageId:p1; categoryId:null" when no category is given.
        adSettings.adsBlockListener?.onAdRequestError("pageId:$pageId; categoryId:$categoryId", e)
        null
    }
}
