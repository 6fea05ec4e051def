/*
 * Chooses the button block for a content card from a ButtonsType, the product's purchase options,
 * the device form factor and the watch progress. createState is the entry point: each type maps to
 * a block built with helpers inherited from BaseButtonsStateInteractor, such as createVisibleState
 * and createLoadingState. Whenever a needed purchase option is absent, the block falls back to the
 * loading state rather than a partial one. Once the block is chosen, it is handed together with
 * the informer to InformerStateInteractor, so the informer is updated after every call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.extensions.svodOptions
import ru.valvonex.client.screensimpl.contentcard.extensions.tvodEstOption
import ru.valvonex.client.screensimpl.contentcard.factory.ButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.BaseButtonsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.InformerModel
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.InformerStateInteractor
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.tools.BooleanResourceWrapper
import ru.valvonex.tools.StringResourceWrapper

/**
 * Keeps no state of its own; the constructor passes the holder, strings and bools up to the base
 * class and keeps only the informer interactor.
 */
@BasePresenterScope
class ContentButtonsStateInteractor @Inject constructor(
	contentParamsHolder: ContentParamsHolder,
	mStrings: StringResourceWrapper,
	@JvmField val mInformerStateInteractor: InformerStateInteractor,
	bools: BooleanResourceWrapper,
): BaseButtonsStateInteractor(
	contentParamsHolder,
	mStrings,
	bools,
) {

	// Tablets get the full subscription label, phones the short one
	private fun generateSubscriptionButtonState(
		subscriptionOption: PurchaseOption,
	): ButtonItemState {
		return when (isTablet()) {
			true -> ButtonItemStateFactory.watchWithSubscription(mStrings, subscriptionOption)
			false -> ButtonItemStateFactory.watchWithSubscriptionShort(mStrings, subscriptionOption)
		}
	}

	/**
	 * Shows the preorder as the first button only. If tvodEstOption is null, it returns the
	 * loading block instead.
	 */
	fun createBuyPreorderState(
		productOptions: ProductOptions,
	): ButtonsBlockState {
		val preorderOption = productOptions.tvodEstOption
			?: return createLoadingState()

		return createVisibleState {
			firstButton = ButtonItemStateFactory.preorder(
				mStrings,
				preorderOption
			)
		}
	}

	/**
	 * isSubscribed is read only for SUBSCRIBE, and isContinueToWatch only for the watch branches.
	 * Every other input except informer is ignored by branches that don't need it.
	 */
	fun createState(
		buttonsType: ButtonsType,
		productOptions: ProductOptions,
		informer: InformerModel,
		isContinueToWatch: Boolean,
		isSubscribed: Boolean,
	): ButtonsBlockState {
		return when (buttonsType) {
			ButtonsType.SUBSCRIBE -> {
				createSubscribeButtonsBlockState(
					isSubscribed
				)
			}

			ButtonsType.BUY_PREORDER -> {
				createBuyPreorderState(
					productOptions
				)
			}

			// Needs no purchase option and fills only the second button slot.
			ButtonsType.CANCEL_PREORDER -> createVisibleState {
				secondButton = ButtonItemStateFactory.cancelPreorder(mStrings)
			}

			ButtonsType.UNAVAILABLE -> {
				createUnavailableButtonsBlockState()
			}

			// Picks the label from watch progress alone; unlike the ads branches, device size does
			// not change it.
			ButtonsType.WATCH_PURCHASED -> createVisibleState {
				firstButton = when (isContinueToWatch) {
					true -> ButtonItemStateFactory.continueWatch(mStrings)
					false -> ButtonItemStateFactory.watch(mStrings)
				}
			}

			// Two choices give four labels: tablet with progress gets continueWithAds, while phone
			// without progress gets watchWithAdsShort.
			ButtonsType.WATCH_AVOD_ONLY -> {
				createVisibleState {
					firstButton = if (isTablet()) {
						when (isContinueToWatch) {
							true -> ButtonItemStateFactory.continueWithAds(mStrings)
							false -> ButtonItemStateFactory.watchWithAds(mStrings)
						}
					} else {
						when (isContinueToWatch) {
							true -> ButtonItemStateFactory.continueWithAdsShort(mStrings)
							false -> ButtonItemStateFactory.watchWithAdsShort(mStrings)
						}
					}
				}
			}

			// The subscription button goes first and the ads button second. The ads label follows
			// the same tablet and progress rules as WATCH_AVOD_ONLY.
			ButtonsType.WATCH_SVOD_AVOD -> {
				val subscriptionOption = productOptions.svodOptions

				if (subscriptionOption == null) {
					createLoadingState()
				} else {
					createVisibleState {
						firstButton = generateSubscriptionButtonState(subscriptionOption)

						secondButton = if (isTablet()) {
							when (isContinueToWatch) {
								true -> ButtonItemStateFactory.continueWithAds(mStrings)
								false -> ButtonItemStateFactory.watchWithAds(mStrings)
							}
						} else {
							when (isContinueToWatch) {
								true -> ButtonItemStateFactory.continueWithAdsShort(mStrings)
								false -> ButtonItemStateFactory.watchWithAdsShort(mStrings)
							}
						}
					}
				}
			}

			ButtonsType.BUY_SVOD_ONLY -> {
				val subscriptionOption = productOptions.svodOptions

				if (subscriptionOption == null) {
					createLoadingState()
				} else {
					createVisibleState {
						firstButton = generateSubscriptionButtonState(subscriptionOption)
					}
				}
			}

			ButtonsType.BUY_TVOD_EST_ONLY -> {
				val tvodEstOption = productOptions.tvodEstOption

				if (tvodEstOption == null) {
					createLoadingState()
				} else {
					createVisibleState {
						firstButton = ButtonItemStateFactory.buy(
							mStrings,
							tvodEstOption,
						)
					}
				}
			}

			// Both options must be present, and a missing subscription yields loading even if
			// tvodEstOption exists. On a phone with both options, this gives
			// watchWithSubscriptionShort first and buyShort second.
			ButtonsType.BUY_SVOD_TVOD_EST -> {
				val subscriptionOption = productOptions.svodOptions

				if (subscriptionOption == null) {
					createLoadingState()
				} else {
					val tvodEstOption = productOptions.tvodEstOption

					if (tvodEstOption == null) {
						createLoadingState()
					} else {
						createVisibleState {
							firstButton = generateSubscriptionButtonState(subscriptionOption)

							secondButton = if (isTablet()) {
								ButtonItemStateFactory.buy(mStrings, tvodEstOption)
							} else {
								ButtonItemStateFactory.buyShort(mStrings, tvodEstOption)
							}
						}
					}
				}
			}

			// Reads no purchase options here; the whole block comes from the base class.
			ButtonsType.BUY_PACKAGE -> {
				createPackageState()
			}

		}.also {
			// Runs on the block from every branch, including loading and unavailable blocks,
			// before that block is returned.
			mInformerStateInteractor.updateInformerState(
				informer,
				it,
			)
		}
	}
}
