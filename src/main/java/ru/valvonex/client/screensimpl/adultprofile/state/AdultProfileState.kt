/*
 * Screen state for the adult profile screen, carrying a mutable title and an optional avatar as
 * JVM fields marked with Value.
 */
package ru.valvonex.client.screensimpl.adultprofile.state

import kotlin.jvm.JvmField

import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class AdultProfileState(
        /** Заголовок экрана */
        @JvmField @field:Value var title: String,
        /** Аватар для отображения */
        @JvmField @field:Value var avatar: ProfileAvatar?
) : ScreenState()
