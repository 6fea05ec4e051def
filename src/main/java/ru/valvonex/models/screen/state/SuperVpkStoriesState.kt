/*
 * Carries a nullable array of stories for the super VPK stories screen.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.models.popupnotification.VpkStory

class SuperVpkStoriesState(
    @JvmField val stories: Array<VpkStory>? = null,
) : ScreenState()
