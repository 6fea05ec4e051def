/*
 * Builds the payment result screen state from the init data and the current content: title,
 * subtitle, button captions and an optional receipt link title, each read through the string
 * resource wrapper. A single create call fills a fresh state in three passes: first the title,
 * then the subtitle and buttons, then the receipt link. When the type is UNKNOWN it sets only the
 * type. Every pass checks cases in the same order: collection or broadcast first, then preorder,
 * then TEMPORAL ownership, then a plain purchase. Four private helpers each map an object type to
 * one string of a given family.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult.utils

import ru.valvonex.billing.BillingUtils
import ru.valvonex.client.R
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData.Type
import ru.valvonex.models.screen.state.PaymentContentResultScreenState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

object PaymentContentResultScreenStateFactory {
    /**
     * Returns a new state on every call, with nothing cached. currentContent may be null, and the
     * item then counts as not a cartoon, so the movie variants are chosen.
     */
    @JvmStatic
    fun create(
        stringResourceWrapper: StringResourceWrapper,
        initData: PaymentContentResultInitData,
        currentContent: IContent?,
    ): PaymentContentResultScreenState = PaymentContentResultScreenState().apply {
        // Copied even for UNKNOWN, so the screen still knows which result it got; every other
        // field is set only inside the check below.
        type = initData.type

        if (type != Type.UNKNOWN) {
            // Only the CONTENT branches and the helpers' CONTENT cases read this flag; seasons,
            // collections and broadcasts ignore it.
            val isCartoon = currentContent?.isCartoon == true

            // Branch order sets precedence: collection and broadcast ignore the preorder flag and
            // ownership, and a preorder wins over TEMPORAL ownership. Example: SUCCESS for a
            // cartoon CONTENT item with isPreorder true and TEMPORAL ownership yields
            // preorder_success_title_cartoon, not the rental title. A type with no branch here
            // gets an empty title.
            title = when (initData.type) {
                Type.SUCCESS -> {
                    when {
                        // Collection and broadcast go straight to the helper, which has a
                        // dedicated string for each of them.
                        initData.objectType == ObjectType.COLLECTION ||
                        initData.objectType == ObjectType.BROADCAST
                            -> getSuccessPurchaseTitle(
                            resourceWrapper = stringResourceWrapper,
                            objectType = initData.objectType,
                            isCartoon = isCartoon,
                        )
                        // Preorder titles exist for season, cartoon and movie; any other object
                        // type gets the generic preorder title.
                        initData.isPreorder -> {
                            when (initData.objectType) {
                                ObjectType.SEASON -> stringResourceWrapper.getString(R.string.preorder_success_title_season)
                                ObjectType.CONTENT -> if (isCartoon) {
                                    stringResourceWrapper.getString(R.string.preorder_success_title_cartoon)
                                } else {
                                    stringResourceWrapper.getString(R.string.preorder_success_title_movie)
                                }
                                else -> stringResourceWrapper.getString(R.string.preorder_success_title)
                            }
                        }
                        // Reached only by non-preorder items with TEMPORAL ownership. ETERNAL or
                        // any other ownership falls through to the purchase helper in the final
                        // else, which then splits on object type.
                        initData.ownershipType == OwnershipType.TEMPORAL -> {
                            when (initData.objectType) {
                                ObjectType.SEASON -> stringResourceWrapper.getString(R.string.rental_success_title_season)
                                ObjectType.CONTENT -> if (isCartoon) {
                                    stringResourceWrapper.getString(R.string.rental_success_title_cartoon)
                                } else {
                                    stringResourceWrapper.getString(R.string.rental_success_title_movie)
                                }
                                else -> stringResourceWrapper.getString(R.string.rental_success_title)
                            }
                        }
                        else -> getSuccessPurchaseTitle(
                            resourceWrapper = stringResourceWrapper,
                            objectType = initData.objectType,
                            isCartoon = isCartoon,
                        )
                    }
                }
                // Same precedence as SUCCESS, using fail strings. FAIL sets no subtitle further
                // down, so the title is the only text shown with the retry button.
                Type.FAIL -> {
                    when {
                        initData.objectType == ObjectType.COLLECTION ||
                        initData.objectType == ObjectType.BROADCAST
                            -> getFailPurchaseTitle(
                            resourceWrapper = stringResourceWrapper,
                            objectType = initData.objectType,
                            isCartoon = isCartoon,
                        )
                        // A failed preorder still gets preorder-specific wording, ahead of any
                        // ownership check.
                        initData.isPreorder -> {
                            when (initData.objectType) {
                                ObjectType.SEASON -> stringResourceWrapper.getString(R.string.preorder_fail_title_season)
                                ObjectType.CONTENT -> if (isCartoon) {
                                    stringResourceWrapper.getString(R.string.preorder_fail_title_cartoon)
                                } else {
                                    stringResourceWrapper.getString(R.string.preorder_fail_title_movie)
                                }
                                else -> stringResourceWrapper.getString(R.string.preorder_fail_title)
                            }
                        }
                        // Failed rentals of a season or content item get rental wording; other
                        // types get the generic rental fail title.
                        initData.ownershipType == OwnershipType.TEMPORAL -> {
                            when (initData.objectType) {
                                ObjectType.SEASON -> stringResourceWrapper.getString(R.string.rental_fail_title_season)
                                ObjectType.CONTENT -> if (isCartoon) {
                                    stringResourceWrapper.getString(R.string.rental_fail_title_cartoon)
                                } else {
                                    stringResourceWrapper.getString(R.string.rental_fail_title_movie)
                                }
                                else -> stringResourceWrapper.getString(R.string.rental_fail_title)
                            }
                        }
                        else -> getFailPurchaseTitle(
                            resourceWrapper = stringResourceWrapper,
                            objectType = initData.objectType,
                            isCartoon = isCartoon,
                        )
                    }
                }
                // Same precedence again, using already-purchased strings, so a preorder of
                // something already owned gets preorder wording.
                Type.ALREADY_BOUGHT -> {
                    when {
                        initData.objectType == ObjectType.COLLECTION ||
                        initData.objectType == ObjectType.BROADCAST
                            -> getAlreadyBoughtTitle(
                            resourceWrapper = stringResourceWrapper,
                            objectType = initData.objectType,
                            isCartoon = isCartoon,
                        )
                        initData.isPreorder -> {
                            when (initData.objectType) {
                                ObjectType.SEASON -> stringResourceWrapper.getString(R.string.preorder_already_purchased_title_season)
                                ObjectType.CONTENT -> if (isCartoon) {
                                    stringResourceWrapper.getString(R.string.preorder_already_purchased_title_cartoon)
                                } else {
                                    stringResourceWrapper.getString(R.string.preorder_already_purchased_title_movie)
                                }
                                else -> stringResourceWrapper.getString(R.string.preorder_already_purchased_title)
                            }
                        }
                        // A non-preorder item rented under TEMPORAL ownership gets rental wording;
                        // ETERNAL ownership and other cases go to the helper below.
                        initData.ownershipType == OwnershipType.TEMPORAL -> {
                            when (initData.objectType) {
                                ObjectType.SEASON -> stringResourceWrapper.getString(R.string.rental_already_purchased_title_season)
                                ObjectType.CONTENT -> if (isCartoon) {
                                    stringResourceWrapper.getString(R.string.rental_already_purchased_title_cartoon)
                                } else {
                                    stringResourceWrapper.getString(R.string.rental_already_purchased_title_movie)
                                }
                                else -> stringResourceWrapper.getString(R.string.rental_already_purchased_title)
                            }
                        }
                        else -> getAlreadyBoughtTitle(
                            resourceWrapper = stringResourceWrapper,
                            objectType = initData.objectType,
                            isCartoon = isCartoon,
                        )
                    }
                }
                else -> ""
            }

            // Subtitle and buttons are decided separately from the title, but in the same case
            // order. otherButtonCaption is set only for TEMPORAL ownership outside collection,
            // broadcast and preorder, and only for SUCCESS and ALREADY_BOUGHT.
            when (type) {
                Type.SUCCESS -> {
                    // Default primary caption for SUCCESS. Collection, broadcast and preorder keep
                    // it, and the two later branches replace it with the watch caption. Example: a
                    // successful non-preorder SEASON purchase with ETERNAL ownership ends with
                    // primary watch_button_caption, subtitle buy_success_subtitle_season and no
                    // second button.
                    primaryButtonCaption = getButtonCaptionGoToContent(
                        resourceWrapper = stringResourceWrapper,
                        objectType = initData.objectType,
                        isCartoon = isCartoon,
                    )

                    when {
                        // Collection and broadcast subtitles depend on neither the preorder flag
                        // nor ownership.
                        initData.objectType == ObjectType.COLLECTION -> {
                            subtitle = stringResourceWrapper.getString(R.string.buy_success_subtitle_collection)
                        }
                        initData.objectType == ObjectType.BROADCAST -> {
                            subtitle = stringResourceWrapper.getString(R.string.buy_success_subtitle_broadcast)
                        }
                        // Preorders keep the go-to caption as primary and get no second button.
                        initData.isPreorder -> {
                            when (initData.objectType) {
                                ObjectType.SEASON -> {
                                    subtitle = stringResourceWrapper.getString(R.string.preorder_success_subtitle_season)
                                }
                                ObjectType.CONTENT -> {
                                    subtitle = if (isCartoon) {
                                        stringResourceWrapper.getString(R.string.preorder_success_subtitle_cartoon)
                                    } else {
                                        stringResourceWrapper.getString(R.string.preorder_success_subtitle_movie)
                                    }
                                }
                                else -> {
                                    subtitle = stringResourceWrapper.getString(R.string.preorder_success_subtitle)
                                }
                            }
                        }
                        initData.ownershipType == OwnershipType.TEMPORAL -> {
                            // Each branch formats the rental period with
                            // BillingUtils.getDurationPeriod and inserts it into its matching
                            // _FORMAT string.
                            val duration = initData.duration

                            subtitle = when (initData.objectType) {
                                ObjectType.SEASON
                                    -> stringResourceWrapper.getString(
                                        R.string.rental_success_subtitle_season_FORMAT,
                                        BillingUtils.getDurationPeriod(
                                            stringResourceWrapper,
                                            duration,
                                        ),
                                    )
                                ObjectType.CONTENT -> {
                                    if (isCartoon) {
                                        stringResourceWrapper.getString(
                                            R.string.rental_success_subtitle_cartoon_FORMAT,
                                            BillingUtils.getDurationPeriod(
                                                stringResourceWrapper,
                                                duration,
                                            ),
                                        )
                                    } else {
                                        stringResourceWrapper.getString(
                                            R.string.rental_success_subtitle_movie_FORMAT,
                                            BillingUtils.getDurationPeriod(
                                                stringResourceWrapper,
                                                duration,
                                            ),
                                        )
                                    }
                                }
                                else -> {
                                    stringResourceWrapper.getString(
                                        R.string.rental_success_subtitle_FORMAT,
                                        BillingUtils.getDurationPeriod(
                                            stringResourceWrapper,
                                            duration,
                                        ),
                                    )
                                }
                            }

                            // Watching becomes the main action, and the go-to caption moves to the
                            // second button.
                            primaryButtonCaption = stringResourceWrapper.getString(R.string.watch_button_caption)

                            otherButtonCaption = getButtonCaptionGoToContent(
                                resourceWrapper = stringResourceWrapper,
                                objectType = initData.objectType,
                                isCartoon = isCartoon,
                            )
                        }
                        else -> {
                            // Any non-TEMPORAL ownership of a non-preorder season, content or
                            // other item lands here: watch caption, no second button.
                            primaryButtonCaption = stringResourceWrapper.getString(R.string.watch_button_caption)
                            subtitle = when (initData.objectType) {
                                ObjectType.SEASON -> stringResourceWrapper.getString(R.string.buy_success_subtitle_season)
                                ObjectType.CONTENT -> if (isCartoon) {
                                    stringResourceWrapper.getString(R.string.buy_success_subtitle_cartoon)
                                } else {
                                    stringResourceWrapper.getString(R.string.buy_success_subtitle_movie)
                                }
                                else -> stringResourceWrapper.getString(R.string.buy_success_subtitle)
                            }
                        }
                    }
                }
                // A failed result sets only the retry caption; subtitle and second button stay at
                // the state's defaults.
                Type.FAIL -> {
                    primaryButtonCaption = stringResourceWrapper.getString(R.string.try_again)
                }
                Type.ALREADY_BOUGHT -> {
                    // Unlike the title pass, a preorder is grouped with broadcast and collection
                    // here, so it gets only the go-to caption.
                    when {
                        initData.objectType == ObjectType.BROADCAST ||
                        initData.objectType == ObjectType.COLLECTION ||
                        initData.isPreorder
                            -> {
                            primaryButtonCaption = getButtonCaptionGoToContent(
                                resourceWrapper = stringResourceWrapper,
                                objectType = initData.objectType,
                                isCartoon = isCartoon,
                            )
                        }
                        // TEMPORAL ownership gets watch as primary plus go-to as the second
                        // button, the same layout as a successful rental.
                        initData.ownershipType == OwnershipType.TEMPORAL -> {
                            primaryButtonCaption = stringResourceWrapper.getString(R.string.watch_button_caption)

                            otherButtonCaption = getButtonCaptionGoToContent(
                                resourceWrapper = stringResourceWrapper,
                                objectType = initData.objectType,
                                isCartoon = isCartoon,
                            )
                        }
                        else -> {
                            // ETERNAL or any other ownership gets only the watch caption.
                            primaryButtonCaption = stringResourceWrapper.getString(R.string.watch_button_caption)
                        }
                    }
                }
                else -> {
                    // Reached for a type that is neither UNKNOWN nor one of the three handled
                    // ones; the captions then stay unset.
                    Assert.fail("Unknown type in init data for result is not acceptable!")
                }
            }

            // The receipt link title appears only for SUCCESS with a non-null creditId. A failed
            // or already-bought result never gets one, even when a creditId is present.
            if (initData.type == Type.SUCCESS && initData.creditId != null) {
                receiptLinkTitle = stringResourceWrapper.getString(R.string.receipt_title_template)
            }
        }
    }

    /**
     * Returns the already-purchased title for an object type: CONTENT splits on isCartoon, and
     * null or unlisted types get the generic string. create reaches the BROADCAST and COLLECTION
     * cases from its first branch, and the others only for a non-preorder item without TEMPORAL
     * ownership.
     */
    private fun getAlreadyBoughtTitle(
        resourceWrapper: StringResourceWrapper,
        objectType: ObjectType?,
        isCartoon: Boolean,
    ) = when (objectType) {
        ObjectType.BROADCAST -> resourceWrapper.getString(R.string.already_purchased_title_broadcast)
        ObjectType.COLLECTION -> resourceWrapper.getString(R.string.already_purchased_title_collection)
        ObjectType.CONTENT -> if (isCartoon) {
            resourceWrapper.getString(R.string.already_purchased_title_cartoon)
        } else {
            resourceWrapper.getString(R.string.already_purchased_title_movie)
        }
        ObjectType.SEASON -> resourceWrapper.getString(R.string.already_purchased_title_season)
        else -> resourceWrapper.getString(R.string.already_purchased_title)
    }

    /**
     * Caption for the button that opens the bought item, used as the primary or the second button
     * depending on the case. A null or unlisted type gets go_to_content.
     */
    private fun getButtonCaptionGoToContent(
        resourceWrapper: StringResourceWrapper,
        objectType: ObjectType?,
        isCartoon: Boolean,
    ) = when (objectType) {
        ObjectType.BROADCAST -> resourceWrapper.getString(R.string.go_to_broadcast)
        ObjectType.COLLECTION -> resourceWrapper.getString(R.string.go_to_collection)
        ObjectType.CONTENT -> if (isCartoon) {
            resourceWrapper.getString(R.string.go_to_cartoon)
        } else {
            resourceWrapper.getString(R.string.go_to_movie)
        }
        ObjectType.SEASON -> resourceWrapper.getString(R.string.go_to_season)
        else -> resourceWrapper.getString(R.string.go_to_content)
    }

    /**
     * Fail title for each object type; null or unlisted types fall back to the generic fail_title.
     */
    private fun getFailPurchaseTitle(
        resourceWrapper: StringResourceWrapper,
        objectType: ObjectType?,
        isCartoon: Boolean,
    ) = when (objectType) {
        ObjectType.BROADCAST -> resourceWrapper.getString(R.string.fail_title_broadcast)
        ObjectType.COLLECTION -> resourceWrapper.getString(R.string.fail_title_collection)
        ObjectType.CONTENT -> if (isCartoon) {
            resourceWrapper.getString(R.string.fail_title_cartoon)
        } else {
            resourceWrapper.getString(R.string.fail_title_movie)
        }
        ObjectType.SEASON -> resourceWrapper.getString(R.string.fail_title_season)
        else -> resourceWrapper.getString(R.string.fail_title)
    }

    /**
     * Success title for each object type. For SEASON and CONTENT it is reached only for
     * non-preorder purchases without TEMPORAL ownership; a null or unlisted type gets
     * success_title.
     */
    private fun getSuccessPurchaseTitle(
        resourceWrapper: StringResourceWrapper,
        objectType: ObjectType?,
        isCartoon: Boolean,
    ) = when (objectType) {
        ObjectType.BROADCAST -> resourceWrapper.getString(R.string.success_title_broadcast)
        ObjectType.COLLECTION -> resourceWrapper.getString(R.string.success_title_collection)
        ObjectType.CONTENT -> if (isCartoon) {
            resourceWrapper.getString(R.string.success_title_cartoon)
        } else {
            resourceWrapper.getString(R.string.success_title_movie)
        }
        ObjectType.SEASON -> resourceWrapper.getString(R.string.success_title_season)
        else -> resourceWrapper.getString(R.string.success_title)
    }

}
