/*
 * Popup init data carrying only a nullable error message, fixed at construction.
 */
package ru.valvonex.models.screen.initdata

public class PopupDeleteProfileResultInitData public constructor(@JvmField public val errorMessage: String?) :
    PopupScreenInitData()
