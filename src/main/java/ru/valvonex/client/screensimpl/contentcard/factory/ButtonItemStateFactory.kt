/*
 * Builds ButtonItemState values for the content card's action buttons from string resources and
 * billing options. Apart from buySeason, each public button method picks a string resource and
 * hands it to the private button helper, which fills title and optional subtitle on a fresh state.
 * Priced buttons go through paidButton, which also sets discountPrice. Prices come from
 * generatePrice, and compilation buttons take their subtitle from generateEpisodeSeasonSubtitle.
 * The object holds no state, so its methods can be called in any order.
 */
package ru.valvonex.client.screensimpl.contentcard.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.tools.StringResourceWrapper

internal object ButtonItemStateFactory {

	/**
	 * Builds its state directly rather than through button, and takes a ResourcesWrapper instead
	 * of a StringResourceWrapper. The title is content_card_book_season with the formatted price,
	 * and discountPrice is set the same way paidButton sets it.
	 */
	fun buySeason(resDescription: ResourcesWrapper, seasonOption: PaymentOption): ButtonItemState {
		val buttonState = ButtonItemState()
		val price = generatePrice(seasonOption)

		buttonState.title = resDescription.getString(R.string.content_card_book_season, price)
		buttonState.discountPrice = if (seasonOption.isDiscountPresent) {
			seasonOption.price
		} else {
			null
		}

		return buttonState
	}

	/**
	 * Joins the parts with single spaces: price 299 and symbol ₽ give "299 ₽"; with a discount,
	 * user_price goes between them, as in "299 199 ₽".
	 */
	fun generatePrice(seasonOption: PaymentOption): String {
		val currencyParts = if (seasonOption.isDiscountPresent) {
			arrayOf(seasonOption.price, seasonOption.user_price, seasonOption.currency_symbol)
		} else {
			arrayOf(seasonOption.price, seasonOption.currency_symbol)
		}

		return currencyParts.joinToString(" ")
	}

	/**
	 * Each call returns a new ButtonItemState, so a caller can change one button without affecting
	 * any other; a null subtitle leaves only the title.
	 */
	private fun button(title: String, subtitle: String? = null): ButtonItemState {
		val buttonState = ButtonItemState()
		buttonState.title = title
		buttonState.subtitle = subtitle
		return buttonState
	}

	/** A paid button: its title holds the price, and a discount keeps the full price apart. */
	private fun paidButton(title: String, option: PaymentOption, subtitle: String? = null): ButtonItemState {
		val buttonState = button(title, subtitle)
		buttonState.discountPrice = if (option.isDiscountPresent) option.price else null
		return buttonState
	}

	/**
	 * The single-title buttons from here to continueWithAds differ only in the string resource
	 * they use.
	 */
	fun subscribe(strings: StringResourceWrapper) = button(strings.getString(R.string.content_card_subscribe))

	fun unsubscribe(strings: StringResourceWrapper) = button(strings.getString(R.string.content_card_unsubscribe))

	fun unavailable(strings: StringResourceWrapper) = button(strings.getString(R.string.not_available))

	fun createUnavailableForDrmButton(strings: StringResourceWrapper) =
		button(strings.getString(R.string.not_available_for_drm))

	fun packageButton(strings: StringResourceWrapper) = button(
		strings.getString(R.string.cc_content_bundle_button_title),
		strings.getString(R.string.cc_content_bundle_button_subtitle),
	)

	fun watch(strings: StringResourceWrapper) = button(strings.getString(R.string.watch))

	fun continueWatch(strings: StringResourceWrapper) = button(strings.getString(R.string.content_continue_watch))

	fun watchWithAds(strings: StringResourceWrapper) = button(strings.getString(R.string.watch_with_adv))

	fun continueWithAds(strings: StringResourceWrapper) = button(strings.getString(R.string.continue_watch_with_adv))

	/** Phones: the short title, with the ads note below it. */
	fun watchWithAdsShort(strings: StringResourceWrapper) =
		button(strings.getString(R.string.watch), strings.getString(R.string.content_card_button_with_ads))

	/**
	 * Phone form of continueWithAds: the short continue title, with the same ads note below it.
	 */
	fun continueWithAdsShort(strings: StringResourceWrapper) =
		button(strings.getString(R.string.cc_continue), strings.getString(R.string.content_card_button_with_ads))

	/**
	 * The subtitle names the subscription, or is null when the option's object_title is null or
	 * empty.
	 */
	fun watchWithSubscription(strings: StringResourceWrapper, option: PurchaseOption) =
		button(strings.getString(R.string.watch_with_subscription), subscriptionSubtitle(strings, option))

	/**
	 * Short form: the plain watch title, keeping the same subscription subtitle.
	 */
	fun watchWithSubscriptionShort(strings: StringResourceWrapper, option: PurchaseOption) =
		button(strings.getString(R.string.watch), subscriptionSubtitle(strings, option))

	/** The subscription's name under the button; none when the option has no title. */
	private fun subscriptionSubtitle(strings: StringResourceWrapper, option: PurchaseOption): String? =
		option.object_title?.takeIf { it.isNotEmpty() }?.let { strings.getString(R.string.сс_with_subscription, it) }

	/**
	 * The formatted price goes into the title through content_card_button_buy; when there is a
	 * discount, paidButton also sets discountPrice.
	 */
	fun buy(strings: StringResourceWrapper, option: PaymentOption) =
		paidButton(strings.getString(R.string.content_card_button_buy, generatePrice(option)), option)

	/**
	 * Short form: the plain buy title, with the formatted price moved into the subtitle.
	 */
	fun buyShort(strings: StringResourceWrapper, option: PaymentOption) =
		paidButton(strings.getString(R.string.buy), option, generatePrice(option))

	/**
	 * The title holds the season's name, or its number when the title is null or empty, followed
	 * by the formatted price.
	 */
	fun buyWithSeasonTitle(strings: StringResourceWrapper, option: PaymentOption, season: ContentCardSeason) =
		paidButton(
			strings.getString(R.string.content_card_button_buy_season, seasonTitle(strings, season), generatePrice(option)),
			option,
		)

	/**
	 * Same shape as buy but with the preorder title; cancelPreorder below carries no price.
	 */
	fun preorder(strings: StringResourceWrapper, option: PaymentOption) =
		paidButton(strings.getString(R.string.content_card_button_preorder, generatePrice(option)), option)

	fun cancelPreorder(strings: StringResourceWrapper) =
		button(strings.getString(R.string.preorder_screen_cancel_preorder))

	/** The season's own title, else its number. */
	private fun seasonTitle(strings: StringResourceWrapper, season: ContentCardSeason): String =
		season.title?.takeIf { it.isNotEmpty() } ?: strings.getString(R.string.season_with_season_number, season.number)

	/**
	 * Formats season.number and episode.episode into season_x_series_x; every compilation button
	 * uses this as its subtitle.
	 */
	fun generateEpisodeSeasonSubtitle(
		strings: StringResourceWrapper,
		season: ContentCardSeason,
		episode: ContentCardEpisode,
	): String = strings.getString(R.string.season_x_series_x, season.number, episode.episode)

	/**
	 * The compilation buttons reuse the titles of the plain variants, with watchCompilation using
	 * the short watch title, and add the season and episode subtitle.
	 */
	fun watchCompilation(strings: StringResourceWrapper, season: ContentCardSeason, episode: ContentCardEpisode) =
		button(strings.getString(R.string.watch), generateEpisodeSeasonSubtitle(strings, season, episode))

	fun continueWatchCompilation(strings: StringResourceWrapper, season: ContentCardSeason, episode: ContentCardEpisode) =
		button(strings.getString(R.string.content_continue_watch), generateEpisodeSeasonSubtitle(strings, season, episode))

	fun watchWithAdsCompilation(strings: StringResourceWrapper, season: ContentCardSeason, episode: ContentCardEpisode) =
		button(strings.getString(R.string.watch_with_adv), generateEpisodeSeasonSubtitle(strings, season, episode))

	fun continueWithAdsCompilation(strings: StringResourceWrapper, season: ContentCardSeason, episode: ContentCardEpisode) =
		button(strings.getString(R.string.continue_watch_with_adv), generateEpisodeSeasonSubtitle(strings, season, episode))

	/**
	 * Unlike watchWithSubscription, the subtitle here is the season and episode, not the
	 * subscription name.
	 */
	fun watchWithSubscriptionCompilation(
		strings: StringResourceWrapper,
		option: PurchaseOption,
		season: ContentCardSeason,
		episode: ContentCardEpisode,
	) = button(strings.getString(R.string.watch_with_subscription), generateEpisodeSeasonSubtitle(strings, season, episode))
}
