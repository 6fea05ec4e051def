/*
 * Wraps a Bundle as VOD player init data and sets hideNavigation to true on construction.
 */
package ru.valvonex.models.screen.initdata

import android.os.Bundle

class VodPlayerScreenInitData(val initBundle: Bundle) : ScreenInitData() {

    init {
        hideNavigation = true
    }
}
