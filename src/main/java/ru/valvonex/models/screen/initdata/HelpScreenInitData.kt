/*
 * Adds no fields, so only ScreenInitData's own state travels with it.
 */
package ru.valvonex.models.screen.initdata

class HelpScreenInitData : ScreenInitData()
