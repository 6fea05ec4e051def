package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField

import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse
import ru.valvonex.processor.Value

/**
 * The "who is watching" screen. The super-VPK flow opens it after a profile was lost or for a
 * vendor with its own title, subtitle, caption and the action to run on close; every argument has
 * a default, so WhoIsWatchingInitData() opens the plain profile choice. The screen is a modal popup;
 * godFatherValidateResponse (the accounts the super-VPK flow validated) is kept as validate, which
 * the screen reads for the account state.
 */
class WhoIsWatchingInitData @JvmOverloads constructor(
    @Value @JvmField var isWhoIsWatchingLost: Boolean = false,
    @Value @JvmField var title: String? = null,
    @Value @JvmField var subTitle: String? = null,
    @Value @JvmField var caption: String? = null,
    @Value @JvmField var ruleId: Int = 0,
    @Value @JvmField var isVendor: Boolean = false,
    @Value @JvmField var isFromPlayer: Boolean = false,
    @Value @JvmField var action: Action? = null,
    @Value @JvmField var actionParams: ActionParams? = null,
    godFatherValidateResponse: GodFatherValidateResponse? = null,
) : PopupScreenInitData() {
    @Value @JvmField var validate: GodFatherValidateResponse? = godFatherValidateResponse

    @Value @JvmField var closeAction: Action? = null

    @Value @JvmField var closeActionParams: ActionParams? = null

    @Value @JvmField var extraTitle: String? = null

    @Value @JvmField var isFromBackground: Boolean = false

    @Value @JvmField var isFromMotivation: Boolean = false

    @Value @JvmField var isShowCloseButton: Boolean = false

    @Value @JvmField var notifyId: Int = 0
}
