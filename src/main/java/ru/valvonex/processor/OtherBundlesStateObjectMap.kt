/*
 * Handles OtherBundlesState, whose only content is an array of OtherBundleState, by handing every
 * array operation to shared helpers with OtherBundleState as the element class.
 * Serializer.readArray and writeArray cover the parcel form, JacksonJsoner.readArray the JSON form
 * and Copier.cloneArray the copy, so element handling lives in those helpers rather than here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.OtherBundleState
import ru.valvonex.models.screen.state.OtherBundlesState

@StabilityInferred(parameters = 1)
class OtherBundlesStateObjectMap : ObjectMap<OtherBundlesState> {
  override fun read(o: Any, parcel: Parcel) {
    val value = o as OtherBundlesState

    value.otherBundles = Serializer.readArray(parcel,
        OtherBundleState::class.java) as Array<OtherBundleState?>
  }

  override fun read(key: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
    val value = o as OtherBundlesState

    // Only the otherBundles key is recognised. The cast assumes the helper returns an array whose
    // elements are OtherBundleState.
    when (key) {
      "otherBundles" -> value.otherBundles = JacksonJsoner.readArray(parser, node, OtherBundleState::class.java) as Array<OtherBundleState?>
      else -> return false
    }

    return true
  }

  override fun clone(o: Any): Any {
    val value = o as OtherBundlesState

    val newValue = OtherBundlesState()

    newValue.otherBundles = Copier.cloneArray(value.otherBundles,
        OtherBundleState::class.java) as Array<OtherBundleState?>

    return newValue
  }

  override fun create(): Any = OtherBundlesState()

  override fun createArray(size: Int): Array<out Any?> =
    arrayOfNulls<OtherBundlesState?>(size)

  override fun equals(value: BaseValue, o: Any): Boolean {
    value as OtherBundlesState
    o as OtherBundlesState
    // contentEquals compares the arrays element by element in order, so the same bundles in a
    // different order are not equal.
    return value.otherBundles.contentEquals(o.otherBundles)
  }

  override fun getCurrentVersion(): Int = -235025353

  override fun getFieldsParameter(): String? = null

  override fun hashCode(value: BaseValue): Int {
    value as OtherBundlesState
    // contentHashCode follows java.util.Arrays.hashCode, so an empty array gives 31 + 1 = 32.
    return 31 + value.otherBundles.contentHashCode()
  }

  override fun write(o: Any, parcel: Parcel) {
    val value = o as OtherBundlesState

    Serializer.writeArray(parcel, value.otherBundles, OtherBundleState::class.java)
  }
}
