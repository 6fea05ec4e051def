package ru.valvonex.factories

import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData

/**
 * Kotlin object: one lazily created instance shared by every caller.
 */
object PlayerScreenErrorsInitDataFactory {
    /**
     * The player error screen's data: its title and message for the content whose playback
     * failed. The path of the file that failed to load is not part of the screen's data.
     */
    @JvmStatic
    @JvmOverloads
    fun create(
        title: String?,
        message: String?,
        pathForLoadFile: String?,
        content: IContent?,
        screenType: PlayerScreenErrorsInitData.ScreenType = PlayerScreenErrorsInitData.ScreenType.DEFAULT,
    ): PlayerScreenErrorsInitData = PlayerScreenErrorsInitData(
        errorTitle = title,
        errorDescription = message,
        screenType = screenType,
    ).also { it.content = content }
}
