/*
 * Builds a BroadcastUpdatingScreenState from a BroadcastInfo, its stream status, a landing
 * informer model and version parameters, resolving all text and colors through ResourcesWrapper.
 * Up to three parts are filled in turn: a stream-status badge, an action button and an informer
 * banner. The badge is set only for a real broadcast id with a present stream status. The button
 * is set only when product options exist, with its type decided by BroadcastButton. The informer
 * is attached on every path, and is chosen from purchases, broadcast status, the video stream flag
 * and SVOD paid types.
 */
package ru.valvonex.client.screensimpl.broadcast.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastButton
import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.broadcast.BroadcastStreamStatus
import ru.valvonex.models.content.AdditionalDataInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.screen.BroadcastButtonType
import ru.valvonex.models.screen.LandingInformerModel
import ru.valvonex.models.screen.state.BroadcastButtonState
import ru.valvonex.models.screen.state.BroadcastStreamStatusState
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState
import ru.valvonex.models.screen.state.InformerState
import ru.valvonex.utils.ArrayUtils

class BroadcastUpdatingScreenStateFactory {
    companion object {
        /**
         * Returns a new state on each call. Any part whose condition fails keeps the default value
         * of BroadcastUpdatingScreenState, so callers must not assume the badge or button was
         * assigned.
         */
        fun create(
            info: BroadcastInfo,
            status: BroadcastStreamStatus,
            model: LandingInformerModel,
            wrapper: ResourcesWrapper,
            versionInfo: VersionInfo
        ): BroadcastUpdatingScreenState {
            val updatingScreenState = BroadcastUpdatingScreenState()

            // An id of -1 skips the badge entirely, whatever the stream status says.
            if (info.id != -1) {
                // The value of status.status is never read; it only has to be non-null. The badge
                // text itself is derived from info, not from the stream status.
                status.status?.let {
                    val broadcastStreamStatusState = BroadcastStreamStatusState()

                    broadcastStreamStatusState.textBadge = BroadcastUtils.getTextBadgeInfoThumb(
                        info,
                        wrapper
                    )

                    updatingScreenState.broadcastStreamStatusState =
                        broadcastStreamStatusState
                }
            }

            // Without product_options no button state is built at all. This differs from UNDEFINED
            // below, which still assigns a hidden button state.
            info.product_options?.let {
                val buttonState = BroadcastButtonState()
                // BroadcastButton decides the type from info and status. Each branch below only
                // maps that type to a label, a visibility flag and an enabled flag.
                buttonState.type = BroadcastButton(info, status).type
                when (buttonState.type) {
                    BroadcastButtonType.BUY_SVOD -> {
                        buttonState.text = wrapper.getString(R.string.broadcast_buy_svod)
                        buttonState.isVisible = true
                        buttonState.isEnabled = true
                    }

                    // The purchased and unpurchased run types share one label and behave
                    // identically here.
                    BroadcastButtonType.RUN_SVOD_PURCHASED, BroadcastButtonType.RUN_SVOD -> {
                        buttonState.text = wrapper.getString(R.string.broadcast_run_svod)
                        buttonState.isVisible = true
                        buttonState.isEnabled = true
                    }

                    BroadcastButtonType.WATCH_RECORD_SVOD, BroadcastButtonType.WATCH_SVOD -> {
                        buttonState.text = wrapper.getString(R.string.watch_broadcast)
                        buttonState.isVisible = true
                        buttonState.isEnabled = true
                    }

                    // The label comes from the cheapest user price in product options. Its
                    // user_price and currency_symbol are formatted by CurrencyUtils and inserted
                    // into the broadcast_buy string.
                    BroadcastButtonType.BUY -> {
                        val price = it.findMinimumUserPrice()
                        // With no price found, the button stays visible but is disabled and shows
                        // the not-available label, so users see why they cannot buy.
                        if (price != null) {
                            buttonState.text = wrapper.getString(
                                R.string.broadcast_buy, CurrencyUtils.getPriceWithCurrency(
                                    price.user_price, price.currency_symbol
                                )
                            )
                            buttonState.isEnabled = true
                        } else {
                            buttonState.text = wrapper.getString(R.string.broadcast_not_available)
                            buttonState.isEnabled = false
                        }
                        buttonState.isVisible = true
                    }

                    BroadcastButtonType.WATCH -> {
                        buttonState.text = wrapper.getString(R.string.broadcast_watch)
                        buttonState.isVisible = true
                        buttonState.isEnabled = true
                    }

                    BroadcastButtonType.WATCH_RECORD -> {
                        buttonState.text = wrapper.getString(R.string.watch_record)
                        buttonState.isVisible = true
                        buttonState.isEnabled = true
                    }

                    BroadcastButtonType.RECORDS_LIST -> {
                        buttonState.text = wrapper.getString(R.string.records_list)
                        // The records-list button shows only when the tvplus_enabled version
                        // parameter is true, yet it stays enabled either way.
                        buttonState.isVisible = versionInfo.parameters.tvplus_enabled
                        buttonState.isEnabled = true
                    }

                    // This type and the next three each show an explanatory label on a visible but
                    // disabled button.
                    BroadcastButtonType.BROADCAST_NOT_STARTED -> {
                        buttonState.text = wrapper.getString(R.string.broadcast_not_started)
                        buttonState.isVisible = true
                        buttonState.isEnabled = false
                    }

                    BroadcastButtonType.BROADCAST_UNAVAILABLE -> {
                        buttonState.text = wrapper.getString(R.string.broadcast_unavailable)
                        buttonState.isVisible = true
                        buttonState.isEnabled = false
                    }

                    BroadcastButtonType.RECORD_UNAVAILABLE -> {
                        buttonState.text = wrapper.getString(R.string.record_unavailable)
                        buttonState.isVisible = true
                        buttonState.isEnabled = false
                    }

                    BroadcastButtonType.PURCHASE_UNAVAILABLE -> {
                        buttonState.text = wrapper.getString(R.string.broadcast_purchase_unavailable)
                        buttonState.isVisible = true
                        buttonState.isEnabled = false
                    }

                    // UNDEFINED hides and disables the button with empty text, but the state is
                    // still assigned below.
                    BroadcastButtonType.UNDEFINED -> {
                        buttonState.text = ""
                        buttonState.isVisible = false
                        buttonState.isEnabled = false
                    }
                }
                updatingScreenState.broadcastButtonState = buttonState
            }

            // The informer starts fresh on every call. Any branch that sets nothing leaves it with
            // the default values of InformerState.
            val informerState = InformerState()
            val productOptions = info.product_options

            // An existing purchase hides the informer whatever the broadcast status. For example,
            // a purchased running broadcast shows no banner. Only null options or purchases that
            // ArrayUtils reports as empty fall through to the status checks.
            if (productOptions != null && ArrayUtils.notEmpty(productOptions.purchases)) {
                informerState.text = ""
                informerState.isVisible = false
                informerState.textColor = wrapper.getColor(R.color.white)
            } else {
                when (info.status) {
                    BroadcastStatus.APPROVED -> {
                        // An approved SVOD broadcast hides the informer. Any other approved
                        // broadcast shows the not-started text, in white in both cases.
                        if (ContentPaidType.hasSvod(info.paid_types)) {
                            informerState.text = ""
                            informerState.isVisible = false
                        } else {
                            informerState.text = wrapper.getString(R.string.broadcast_informer_text_for_not_started)
                            informerState.isVisible = true
                        }
                        informerState.textColor = wrapper.getColor(R.color.white)
                    }

                    // For a running broadcast with a live video stream, the landing model text is
                    // shown only if it is non-empty. Its color comes from
                    // BroadcastInformerStateFactory. With empty text, the informer keeps its
                    // defaults.
                    BroadcastStatus.RUNNING -> if (info.videostream_status) {
                        if (model.text.isNotEmpty()) {
                            informerState.text = model.text
                            informerState.textColor = BroadcastInformerStateFactory.buildLandingInformerColor(model.hru, wrapper)
                            informerState.isVisible = true
                        }
                    } else if (ContentPaidType.hasSvod(info.paid_types)) {
                        informerState.text = wrapper.getString(R.string.broadcast_not_started)
                        informerState.textColor = wrapper.getColor(R.color.white)
                        informerState.isVisible = true
                    } else if (model.text.isNotEmpty()) {
                        informerState.text = model.text
                        informerState.textColor = BroadcastInformerStateFactory.buildLandingInformerColor(model.hru, wrapper)
                        informerState.isVisible = true
                    }

                    // For a completed broadcast with a stream, the landing text appears only for
                    // SVOD content with non-empty text. A completed non-SVOD broadcast without a
                    // stream matches no branch and keeps the informer defaults.
                    BroadcastStatus.COMPLETED -> if (info.videostream_status) {
                        if (ContentPaidType.hasSvod(info.paid_types) && model.text.isNotEmpty()) {
                            informerState.text = model.text
                            informerState.textColor = BroadcastInformerStateFactory.buildLandingInformerColor(model.hru, wrapper)
                            informerState.isVisible = true
                        }
                    } else if (ContentPaidType.hasSvod(info.paid_types)) {
                        // Holds the first additional data entry whose data_type is
                        // sport_vod_broadcast. If additional_data is null or has no such entry, it
                        // stays null.
                        var additionalDataInfo: AdditionalDataInfo? = null
                        info.additional_data?.let { additionalData ->
                            for (data in additionalData) {
                                if ("sport_vod_broadcast" == data.data_type) {
                                    additionalDataInfo = data
                                    break
                                }
                            }
                        }

                        // A matching entry shows the non-empty landing text in its landing color.
                        // With no match, the informer is hidden and its text is emptied.
                        if (additionalDataInfo != null) {
                            if (model.text.isNotEmpty()) {
                                informerState.text = model.text
                                informerState.textColor = BroadcastInformerStateFactory.buildLandingInformerColor(model.hru, wrapper)
                                informerState.isVisible = true
                            }
                        } else {
                            informerState.text = ""
                            informerState.isVisible = false
                        }
                    }

                    else -> informerState.isVisible = false
                }
            }

            // Statuses other than APPROVED, RUNNING and COMPLETED only set isVisible to false.
            // Whichever branch ran, the informer state is assigned here, even if all its fields
            // kept their defaults.
            updatingScreenState.informerState = informerState

            return updatingScreenState
        }
    }
}
