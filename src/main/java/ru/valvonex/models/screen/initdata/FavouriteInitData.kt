/*
 * Declares nothing of its own, so it carries only what ScreenInitData holds.
 */
package ru.valvonex.models.screen.initdata

class FavouriteInitData : ScreenInitData()
