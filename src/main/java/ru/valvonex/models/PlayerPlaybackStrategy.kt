/*
 * Playback strategies read by token, plus isAv1Enabled, which treats a missing strategy the same
 * as DEFAULT.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.TokenizedEnum

enum class PlayerPlaybackStrategy(val strategyName: String) : TokenizedEnum<PlayerPlaybackStrategy> {

    DEFAULT("default"),

    USE_AV_1("use_av1"),

    USE_AV_1_WITHOUT_DRM("use_av1_without_drm");

    override val token: String get() = strategyName
}

/**
 * The when has no else and must be exhaustive, so adding a constant fails to compile until it is
 * given a branch.
 */
fun PlayerPlaybackStrategy?.isAv1Enabled(): Boolean = when (this) {
    null, PlayerPlaybackStrategy.DEFAULT -> false
    PlayerPlaybackStrategy.USE_AV_1,
    PlayerPlaybackStrategy.USE_AV_1_WITHOUT_DRM -> true
}
