/*
 * A BaseValue grouping a currency, an optional discount on the cheapest price, and two Price
 * ranges: the general price and the user's own price.
 */
package ru.valvonex.models.billing

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PriceRanges : BaseValue() {
  @Value(jsonKey = "currency")
  @JvmField
  var currency: String? = null

  @Value(jsonKey = "discount_on_cheapest_price")
  @JvmField
  var discountOnCheapestPrice: Int? = null

  @Value(jsonKey = "price")
  @JvmField
  var price: Price? = null

  @Value(jsonKey = "user_price")
  @JvmField
  var userPrice: Price? = null
}
