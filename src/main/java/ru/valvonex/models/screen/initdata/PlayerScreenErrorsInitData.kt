package ru.valvonex.models.screen.initdata

import ru.valvonex.models.content.IContent

/**
 * PlayerScreenErrorsInitData as its object map (ru.valvonex.processor.PlayerScreenErrorsInitDataObjectMap)
 * reads and writes it: what the player error screen shows and how it closes. errorCodeName (the
 * player exception's code name) is not serialized.
 */
class PlayerScreenErrorsInitData @JvmOverloads constructor(
    @JvmField var errorCode: String? = null,
    @JvmField var errorCodeName: String? = null,
    @JvmField var errorCodeInt: Int = 0,
    @JvmField var errorTitle: String? = null,
    @JvmField var errorDescription: String? = null,
    @JvmField var screenType: ScreenType? = null,
    @JvmField var closeOnlyErrorScreenOnBack: Boolean = false,
    @JvmField var setPlayerExitFullScreenResult: Boolean = false,
) : ScreenInitData() {

    /** The content whose playback failed, when known (the screen's statistics name it); not serialized. */
    @JvmField
    var content: IContent? = null

    /** Which error the screen is about. */
    enum class ScreenType {
        DEFAULT,
        CONNECTION_PROBLEM,
        CONNECTION_PROBLEM_AND_DOWNLOADS_EMPTY,
        HISTORY_WATCHED,
        OFFLINE_ERROR,
    }
}
