/*
 * Pairs two location choices with labels and numeric ids; toString returns the id.
 */
package ru.valvonex.client.dialog

enum class Where(val desc: String,val value: Int) {
  BRANCH("Ветка",10316),
  PROD("Продакшн",10316)  ;
  override fun toString(): String {
    return "$value"
  }
}
