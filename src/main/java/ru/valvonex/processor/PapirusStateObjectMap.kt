/*
 * Maps PapirusState, a pair of arrays holding tab blocks and tab names, through the ObjectMap
 * operations: copying, hashing, comparing, Parcel I/O and JSON. Both arrays are handed to Copier,
 * Serializer and JacksonJsoner together with their element class, so those helpers know the
 * element type. write stores tabBlocks before tabsNames, and read has to consume them in that same
 * order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.contentcard.PapirusState
import ru.valvonex.models.screen.state.contentcard.PapirusTabBlockState

class PapirusStateObjectMap : ObjectMap<PapirusState> {
  override fun getCurrentVersion(): Int = 10580058

  override fun getFieldsParameter(): String? = null

  override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<PapirusState>(count)

  override fun create(): Any = PapirusState()

  override fun clone(value: Any?): Any {
    val src = value as PapirusState
    val dst = PapirusState()
    // Arrays go through Copier.cloneArray with their element class, instead of being assigned
    // directly as scalar properties are in the other maps.
    dst.tabBlocks = Copier.cloneArray(src.tabBlocks, PapirusTabBlockState::class.java)
    dst.tabsNames = Copier.cloneArray(src.tabsNames, String::class.java)
    return dst
  }

  override fun hashCode(value: BaseValue?): Int {
    val obj = value as PapirusState
    var result = 1
    // Arrays.hashCode hashes by element content and gives 0 for a null array, so two states with
    // equal elements hash alike even when they hold distinct array objects.
    result = 31 * result + Arrays.hashCode(obj.tabBlocks)
    result = 31 * result + Arrays.hashCode(obj.tabsNames)
    return result
  }

  override fun equals(value: BaseValue?, value2: Any?): Boolean {
    val obj = value as PapirusState
    val obj2 = value2 as PapirusState
    // Arrays.equals compares element by element with each element's equals; two null arrays count
    // as equal, while null against an empty array does not.
    return (Arrays.equals(obj.tabBlocks, obj2.tabBlocks) && Arrays.equals(obj.tabsNames, obj2.tabsNames))
  }

  override fun write(value: Any?, dest: Parcel) {
    val obj = value as PapirusState
    Serializer.writeArray(dest, obj.tabBlocks, PapirusTabBlockState::class.java)
    Serializer.writeStringArray(dest, obj.tabsNames)
  }

  override fun read(value: Any?, source: Parcel) {
    val `object` = value as PapirusState
    `object`.tabBlocks = Serializer.readArray(source, PapirusTabBlockState::class.java)
    `object`.tabsNames = Serializer.readStringArray(source)
  }

  /**
   * Both keys read a whole JSON array, passing the tree node along with the parser; any other key
   * returns false and leaves the object unchanged.
   */
  override fun read(field: String?, value: Any?, jp: JsonParser, tree: JsonNode): Boolean {
    val obj = value as PapirusState
    when (field) {
			"tabBlocks" -> {
        obj.tabBlocks = JacksonJsoner.readArray(jp, tree, PapirusTabBlockState::class.java)
        return true
      }
			"tabsNames" -> {
        obj.tabsNames = JacksonJsoner.readArray(jp, tree, String::class.java)
        return true
      }
    }
    return false
  }
}
