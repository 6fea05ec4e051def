/*
 * Pairs the task and error kinds with labels and numeric ids; toString returns the id.
 */
package ru.valvonex.client.dialog

enum class Type(val desc: String,val value: Int) {
  TASK("Задача",10401),
  ERROR("Ошибка",10503)  ;
  override fun toString(): String {
    return "$value"
  }
}
