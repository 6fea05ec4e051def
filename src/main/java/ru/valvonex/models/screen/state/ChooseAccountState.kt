/*
 * Holds two account entries for an account chooser, each with an avatar, badge, text and subtext,
 * told apart by the suffix 1 or 2, plus a ready flag.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChooseAccountState : ScreenState() {

    @Value
    @JvmField
    var avatar1: ProfileAvatar? = null

    @Value
    @JvmField
    var badge1: String? = null

    @Value
    @JvmField
    var text1: String? = null

    @Value
    @JvmField
    var subtext1: String? = null

    @Value
    @JvmField
    var avatar2: ProfileAvatar? = null

    @Value
    @JvmField
    var badge2: String? = null

    @Value
    @JvmField
    var text2: String? = null

    @Value
    @JvmField
    var subtext2: String? = null

    /**
     * False until assigned, and nothing here ties it to the entry fields.
     */
    @Value
    @JvmField
    var ready: Boolean = false
}
