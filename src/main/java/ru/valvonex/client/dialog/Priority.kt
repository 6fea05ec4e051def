/*
 * Maps four priority levels to display labels and numeric ids; toString yields only the id.
 */
package ru.valvonex.client.dialog

enum class Priority(val desc: String,val value: Int) {
  MIN("Minor",10301),
  MAJ("Major",10302),
  CRT("Critical",10303),
  BLK("Blocker",10304)  ;
  override fun toString(): String {
    return "$value"
  }
}
