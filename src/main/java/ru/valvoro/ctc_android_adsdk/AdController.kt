/*
 * Defines an ad controller contract that also receives player events as a PlayerListener.
 */
package ru.valvoro.ctc_android_adsdk

import ru.valvoro.interfaces.PlayerListener

interface AdController : PlayerListener {
	fun refresh()
	fun cancel()
	/**
	 * Callers must catch any Exception thrown by initialize.
	 */
	@Throws(java.lang.Exception::class)
	fun initialize(initData: Any, path: String?)

	companion object
}
