package ru.valvonex.models.screen.initdata

/**
 * query is a plain parameter, not a property, so its value is not stored.
 */
class LiveSearchScreenInitData(
    query: String = ""
) : ScreenInitData()
