/*
 * Delays for PlayerSeekController's drag notice, preview load and post-release unfreeze tasks.
 */
@file:JvmName("PlayerSeekControllerKt")

package ru.valvonex.client.media

internal const val UIKIT_PLAYER_SEEK_DRAGGING_STARTED_DELAY: Long = 100
internal const val UIKIT_PREVIEW_SHOW_DELAY: Long = 500
internal const val PLAYER_UNFREEZE_MILLIS: Long = 500
