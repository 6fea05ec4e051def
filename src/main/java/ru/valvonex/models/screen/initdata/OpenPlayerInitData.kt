package ru.valvonex.models.screen.initdata

import android.os.Bundle

/**
 * The player that the pincode screen opens once the pin is entered: the bundle and init flag that
 * Navigator.openPlayer takes, as the history screen's OpenPlayerParams held them.
 */
class OpenPlayerInitData(val bundle: Bundle?, val needToInitData: Boolean) : ScreenInitData()
