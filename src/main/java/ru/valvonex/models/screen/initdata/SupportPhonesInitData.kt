/*
 * Screen data with no fields of its own beyond its base type.
 */
package ru.valvonex.models.screen.initdata

@Suppress("unused")
class SupportPhonesInitData
    : ScreenInitData()
