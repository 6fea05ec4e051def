/*
 * Maps a ContentQuality to its display name through the resource-id table kept by
 * ContentSettingsController, indexed by the enum's ordinal.
 */
package ru.valvonex.client.utils

import ru.valvonex.models.format.ContentQuality
import ru.valvonex.player.settings.ContentSettingsController
import ru.valvonex.tools.StringResourceWrapper

class ContentQualityConverter {

    companion object {
        fun qualityName(contentQuality: ContentQuality?, stringResourceWrapper: StringResourceWrapper): String? {
            val nameResourceId = contentQuality?.let {
                ContentSettingsController.QUALITY_NAME_RES_IDS.get(it.ordinal, -1)
            } ?: -1
            // A null quality or an ordinal missing from the table leaves -1, so the result is null
            // rather than a lookup.
            return if (nameResourceId > 0) stringResourceWrapper.getString(nameResourceId) else null
        }
    }
}
