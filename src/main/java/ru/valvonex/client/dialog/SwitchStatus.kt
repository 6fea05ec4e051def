/*
 * Names three merge-status transitions, each with a display label and numeric id; toString gives
 * the id, for example "531" for MERGING_TO_DONE.
 */
package ru.valvonex.client.dialog

enum class SwitchStatus(val desc: String,val value: Int) {
  MERGING_TO_DONE("Готово",531),
  MERGING_TO_AWAITING_MERGE("Ожидает мержа",631),
  MERGING_TO_FAILED_MERGE("Провал мержа",641)  ;
  override fun toString(): String {
    return "$value"
  }
}
