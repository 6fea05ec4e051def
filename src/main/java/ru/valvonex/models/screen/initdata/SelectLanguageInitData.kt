/*
 * Popup data holding one required, non-null Language value.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.appcore.entity.Language

class SelectLanguageInitData(@JvmField val language: Language) : PopupScreenInitData()
