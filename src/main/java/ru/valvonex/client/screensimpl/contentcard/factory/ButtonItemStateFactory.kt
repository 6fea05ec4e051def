package ru.valvonex.client.screensimpl.contentcard.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.screen.state.contentcard.ButtonItemState

internal object ButtonItemStateFactory {

	fun buySeason(resDescription: ResourcesWrapper, seasonOption: PaymentOption): ButtonItemState {
		val buttonState = ButtonItemState()
		val price = generatePrice(seasonOption)

		buttonState.title = resDescription.getString(R.string.content_card_book_season, price)
		// discountPrice is set only when a discount exists, so null means no discount.
		buttonState.discountPrice = if (seasonOption.isDiscountPresent) {
			seasonOption.price
		} else {
			null
		}

		return buttonState
	}

	/**
	 * Joins the parts with spaces. With a discount, price 199, user_price 299 and symbol ₽ give
	 * "199 299 ₽". Without one, only "199 ₽".
	 */
	fun generatePrice(seasonOption: PaymentOption): String {
		val currencyParts = if (seasonOption.isDiscountPresent) {
			arrayOf(seasonOption.price, seasonOption.user_price, seasonOption.currency_symbol)
		} else {
			arrayOf(seasonOption.price, seasonOption.currency_symbol)
		}

		return currencyParts.joinToString(" ")
	}
}
