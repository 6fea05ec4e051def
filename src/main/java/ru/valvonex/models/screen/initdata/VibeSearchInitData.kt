/*
 * Screen init data for vibe search, adding no stored fields of its own.
 */
package ru.valvonex.models.screen.initdata

class VibeSearchInitData(query: String = "") : ScreenInitData()
