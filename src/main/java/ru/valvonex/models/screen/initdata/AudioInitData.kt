/*
 * Declares no fields beyond those inherited from ScreenInitData.
 */
package ru.valvonex.models.screen.initdata

class AudioInitData : ScreenInitData()
