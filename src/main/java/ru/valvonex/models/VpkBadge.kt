/*
 * A BaseValue holding a badge type and five optional string attributes. None of its fields carry
 * @JvmField, so Java reaches them through accessors.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkBadge : BaseValue() {
  @Value
  var badge_type: SuperVpkBadgeType? = null

  @Value
  var color: String? = null

  @Value
  var icon: String? = null

  @Value
  var picture: String? = null

  @Value
  var size: String? = null

  @Value
  var title: String? = null
}
