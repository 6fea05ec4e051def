/*
 * Maps the SDK's peering modes one-to-one onto this package's PeeringMode, and checks integer
 * source codes: 1 and 2 pass through unchanged, while 0 throws NullPointerException and any other
 * value throws NoWhenBranchMatchedException.
 */
package ru.welsavia.channelone.tv1player.p2p

fun com.dorsaren.sdk.model.PeeringMode.toValvoroPeeringMode() = when (this) {
    com.dorsaren.sdk.model.PeeringMode.FULL -> PeeringMode.FULL
    com.dorsaren.sdk.model.PeeringMode.DOWNLOAD -> PeeringMode.DOWNLOAD
    com.dorsaren.sdk.model.PeeringMode.UPLOAD -> PeeringMode.UPLOAD
    com.dorsaren.sdk.model.PeeringMode.OFF -> PeeringMode.OFF
}

fun Int.toValvoroSource() = when (this) {
    0 -> throw NullPointerException()
    1 -> 1
    2 -> 2
    else -> throw NoWhenBranchMatchedException()
}
