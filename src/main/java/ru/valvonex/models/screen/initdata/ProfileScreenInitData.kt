/*
 * Mutable profile screen flags, both false by default, in a class open for subclassing.
 */
package ru.valvonex.models.screen.initdata

open class ProfileScreenInitData @JvmOverloads constructor(
    @JvmField var needToSetFocusOnChosenProfile: Boolean = false,
    @JvmField var showProfile: Boolean = false,
) : ScreenInitData()
