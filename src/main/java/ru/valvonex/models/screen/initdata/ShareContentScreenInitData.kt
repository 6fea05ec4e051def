/*
 * Popup data with required content and parent pages, the latter an empty array by default.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.RocketParent
import ru.valvonex.models.content.IContent

class ShareContentScreenInitData(
    @JvmField val content: IContent,
    @JvmField val parentPages: Array<RocketParent> = emptyArray()
) : PopupScreenInitData()
