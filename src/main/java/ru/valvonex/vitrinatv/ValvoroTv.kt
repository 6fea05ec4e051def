/*
 * Exposes the current player config url and the hooks that attach subtitle, quality, buffering and
 * general player listeners.
 */
package ru.valvonex.vitrinatv

interface ValvoroTv {
    fun getConfigUrl(): String?
    fun setSubsListener(listener: ValvoroTvPlayerController.MyValvoroTvSubsListener)
    fun setQualityListener(listener: ValvoroTvPlayerController.MyValvoroTvQualityListener)
    fun setBufferingPlayerListener(listener: ValvoroTvPlayerController.MyValvoroTvBufferingListener)
    fun setValvoroTvPlayerListener(listener: ValvoroTvPlayerController.ValvoroTvListener)
}
