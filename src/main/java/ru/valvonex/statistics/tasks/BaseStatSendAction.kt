/*
 * Base for statistics tasks that persist: each instance's key comes from System.nanoTime() at
 * creation, and both database hooks do nothing.
 */
package ru.valvonex.statistics.tasks

import kotlin.jvm.JvmField

import ru.valvonex.logging.L
import ru.valvonex.processor.Value
import ru.valvonex.tools.persisttask.PersistTask

abstract class BaseStatSendAction : PersistTask {
  @Value
  @JvmField
  var mKey: String = System.nanoTime().toString()

  override fun getKey(): String {
    return mKey
  }

  override fun onBeforeAddToDatabase() {
  }

  override fun onAddedToDatabase() {
  }

  @Throws(Exception::class)
  abstract fun send()

  /**
   * Returns true only if send() completes; any Exception it throws is logged and yields false.
   */
  public override fun execute(): Boolean {
    try {
      send()
      return true
    } catch (e: Exception) {
      L.e(e)
    }

    return false
  }
}
