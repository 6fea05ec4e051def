/*
 * Popup data holding a serial's content, its Season array and a selected season index defaulting
 * to -1; it keeps identity equality.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season

class DownloadStartSerialScreenInitData(
    var content: IContent = Content(),
    @JvmField var contents: Array<Season>? = null,
    var selectedSeason: Int = -1
) : PopupScreenInitData()
