/*
 * Chooses the texts for the payment error screen after a content purchase fails. create picks a
 * title, a primary caption and an optional second caption. The choice depends on the error type
 * (ALREADY_BOUGHT or any other), the item's object type, whether it is a preorder or has TEMPORAL
 * ownership, and a flag that swaps in the promocodes_exp strings for films. The three private
 * helpers map an object type to a go-to caption, an already-bought title or a failed-purchase
 * title. create calls them directly for broadcasts and collections and as the fallback in the
 * other branches.
 */
package ru.valvonex.client.screensimpl.paymenterrorresult.factory

import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo.Type
import ru.valvonex.models.screen.state.paymentresult.PaymentErrorResultScreenState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Holds no state, so create can be called with any wrapper and init data, in any order.
 */
internal object ContentPaymentErrorResultStateFactory {
    /**
     * Only title, primaryButtonCaption and otherButtonCaption are set; subtitle and badgeText keep
     * the state's defaults. If contentData is null, every objectType check sees null and
     * isPreorder and ownershipType never match. An ALREADY_BOUGHT error then gives the show
     * already-bought title, the OK caption and no second button.
     */
    fun create(
        stringResourceWrapper: StringResourceWrapper,
        initData: PaymentErrorResultInitData,
        addPromoCodeFeatureFlag: Boolean,
    ): PaymentErrorResultScreenState = with(stringResourceWrapper) {
        // For types other than broadcast and collection, preorder is checked before TEMPORAL
        // ownership, so an item that is both gets the preorder title.
        val title = when (initData.errorInfo.type) {
            Type.ALREADY_BOUGHT -> when (initData.contentData?.objectType) {
                ObjectType.BROADCAST, ObjectType.COLLECTION -> getAlreadyBoughtTitle(
                    stringResourceWrapper = stringResourceWrapper,
                    objectType = initData.contentData?.objectType,
                    addPromoCodeFeatureFlag = addPromoCodeFeatureFlag
                )

                else -> {
                    // Example: an already bought season preorder gives
                    // screen_payment_error_result_season_preorder_purchase_title. A film preorder
                    // with the flag on gives the film preorder promocodes_exp title.
                    if (initData.contentData?.isPreorder == true) {
                        getString(
                            when (initData.contentData?.objectType) {
                                ObjectType.CONTENT -> {
                                    if (addPromoCodeFeatureFlag)
                                        ru.valvonex.client.res.R.string.screen_payment_error_result_film_preorder_purchase_promocodes_exp_title
                                    else
                                        ru.valvonex.client.res.R.string.screen_payment_error_result_film_preorder_purchase_title
                                }

                                // The else below covers null and any type except CONTENT and
                                // SEASON. BROADCAST and COLLECTION never get here, because the
                                // outer when already took them.
                                ObjectType.SEASON -> ru.valvonex.client.res.R.string.screen_payment_error_result_season_preorder_purchase_title
                                else -> ru.valvonex.client.res.R.string.screen_payment_error_result_show_preorder_purchase_title
                            }
                        )
                    } else if (initData.contentData?.ownershipType == OwnershipType.TEMPORAL) {
                        getString(
                            when (initData.contentData?.objectType) {
                                ObjectType.CONTENT -> if (addPromoCodeFeatureFlag)
                                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_rent_purchase_promocodes_exp_title
                                else
                                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_rent_purchase_title

                                ObjectType.SEASON -> ru.valvonex.client.res.R.string.screen_payment_error_result_season_rent_purchase_title
                                else -> ru.valvonex.client.res.R.string.screen_payment_error_result_show_rent_purchase_title
                            }
                        )
                    } else {
                        // A non-preorder without TEMPORAL ownership shares the helper used for
                        // broadcasts and collections.
                        getAlreadyBoughtTitle(
                            stringResourceWrapper = stringResourceWrapper,
                            objectType = initData.contentData?.objectType,
                            addPromoCodeFeatureFlag = addPromoCodeFeatureFlag
                        )
                    }
                }
            }

            else -> when (initData.contentData?.objectType) {
                // Any error type other than ALREADY_BOUGHT takes the failed-purchase strings. It
                // uses the same order: broadcast and collection first, then preorder, then
                // TEMPORAL, then the helper.
                ObjectType.BROADCAST, ObjectType.COLLECTION -> getFailPurchaseTitle(
                    stringResourceWrapper = stringResourceWrapper,
                    objectType = initData.contentData?.objectType,
                    addPromoCodeFeatureFlag = addPromoCodeFeatureFlag
                )

                else -> {
                    if (initData.contentData?.isPreorder == true) {
                        getString(
                            when (initData.contentData?.objectType) {
                                ObjectType.CONTENT -> if (addPromoCodeFeatureFlag)
                                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_preorder_fail_purchase_promocodes_exp_title
                                else
                                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_preorder_fail_purchase_title

                                ObjectType.SEASON -> ru.valvonex.client.res.R.string.screen_payment_error_result_season_preorder_fail_purchase_title
                                else -> ru.valvonex.client.res.R.string.screen_payment_error_result_show_preorder_fail_purchase_title
                            }
                        )
                    } else if (initData.contentData?.ownershipType == OwnershipType.TEMPORAL) {
                        getString(
                            when (initData.contentData?.objectType) {
                                ObjectType.CONTENT -> if (addPromoCodeFeatureFlag)
                                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_rent_fail_purchase_promocodes_exp_title
                                else
                                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_rent_fail_purchase_title

                                ObjectType.SEASON -> ru.valvonex.client.res.R.string.screen_payment_error_result_season_rent_fail_purchase_title
                                else -> ru.valvonex.client.res.R.string.screen_payment_error_result_show_rent_fail_purchase_title
                            }
                        )
                    } else {
                        getFailPurchaseTitle(
                            stringResourceWrapper = stringResourceWrapper,
                            objectType = initData.contentData?.objectType,
                            addPromoCodeFeatureFlag = addPromoCodeFeatureFlag
                        )
                    }
                }
            }
        }

        // Despite its name, this value becomes primaryButtonCaption. For ALREADY_BOUGHT,
        // broadcasts, collections and preorders get a go-to caption, and other items get OK. Every
        // other error type gets the failed-payment caption.
        val badge = when (initData.errorInfo.type) {
            Type.ALREADY_BOUGHT -> when (initData.contentData?.objectType) {
                ObjectType.BROADCAST, ObjectType.COLLECTION -> getButtonCaptionGoToContent(
                    stringResourceWrapper = stringResourceWrapper,
                    initData = initData,
                    addPromoCodeFeatureFlag = addPromoCodeFeatureFlag
                )

                else -> if (initData.contentData?.isPreorder == true) {
                    getButtonCaptionGoToContent(
                        stringResourceWrapper = stringResourceWrapper,
                        initData = initData,
                        addPromoCodeFeatureFlag = addPromoCodeFeatureFlag
                    )
                } else getString(ru.valvonex.client.res.R.string.screen_payment_error_result_ok_button)
            }

            else -> getString(
                ru.valvonex.client.res.R.string.screen_payment_error_result_fail_payment_badge
            )
        }
        // The second button appears only for an ALREADY_BOUGHT error on a TEMPORAL item that is
        // neither a broadcast nor a collection. Example: for an already rented film with
        // isPreorder false, the primary button reads OK and the second button is the go-to-film
        // caption.
        val button = when (initData.errorInfo.type) {
            Type.ALREADY_BOUGHT -> if (initData.contentData?.ownershipType == OwnershipType.TEMPORAL) when (initData.contentData?.objectType) {
                ObjectType.BROADCAST, ObjectType.COLLECTION -> null
                else -> if (initData.contentData?.isPreorder == false) {
                    getButtonCaptionGoToContent(
                        stringResourceWrapper = stringResourceWrapper,
                        initData = initData,
                        addPromoCodeFeatureFlag = addPromoCodeFeatureFlag
                    )
                } else null
            } else null

            else -> null
        }
        // The state's constructor defaults are assumed to cover the fields not named here.
        PaymentErrorResultScreenState(
            title = title,
            primaryButtonCaption = badge,
            otherButtonCaption = button
        )
    }

    /**
     * Used for the primary caption and for the optional second caption. The flag changes only the
     * CONTENT string, and null or any unlisted type falls back to the show caption.
     */
    private fun getButtonCaptionGoToContent(
        stringResourceWrapper: StringResourceWrapper,
        initData: PaymentErrorResultInitData,
        addPromoCodeFeatureFlag: Boolean,
    ): String = stringResourceWrapper.getString(
        when (initData.contentData?.objectType) {
            ObjectType.BROADCAST -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_go_to_tv_channel_title
            }

            ObjectType.COLLECTION -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_go_to_collection_title
            }

            ObjectType.CONTENT -> {
                if (addPromoCodeFeatureFlag)
                    ru.valvonex.client.res.R.string.screen_payment_error_result_go_to_film_promocodes_exp_title
                else
                    ru.valvonex.client.res.R.string.screen_payment_error_result_go_to_film_title
            }

            ObjectType.SEASON -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_go_to_season_title
            }

            else -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_go_to_show_title
            }
        }
    )

    /**
     * Same mapping as the go-to helper but for already-bought titles. It takes the object type
     * alone, so create can pass contentData's nullable type straight in.
     */
    private fun getAlreadyBoughtTitle(
        stringResourceWrapper: StringResourceWrapper,
        objectType: ObjectType?,
        addPromoCodeFeatureFlag: Boolean,
    ): String = stringResourceWrapper.getString(
        when (objectType) {
            ObjectType.BROADCAST -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_broadcast_already_bought_title
            }

            ObjectType.COLLECTION -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_collection_already_bought_title
            }

            ObjectType.CONTENT -> {
                if (addPromoCodeFeatureFlag)
                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_already_bought_promocodes_exp_title
                else
                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_already_bought_title
            }

            ObjectType.SEASON -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_season_already_bought_title
            }

            else -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_show_already_bought_title
            }
        }
    )

    /**
     * Failed-purchase counterpart of getAlreadyBoughtTitle. Null or any unlisted type gives the
     * show failed-purchase title, and only CONTENT reacts to the flag.
     */
    private fun getFailPurchaseTitle(
        stringResourceWrapper: StringResourceWrapper,
        objectType: ObjectType?,
        addPromoCodeFeatureFlag: Boolean,
    ): String = stringResourceWrapper.getString(
        when (objectType) {
            ObjectType.BROADCAST -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_broadcast_fail_purchase_title
            }

            ObjectType.COLLECTION -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_collection_fail_purchase_title
            }

            ObjectType.CONTENT -> {
                if (addPromoCodeFeatureFlag)
                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_fail_purchase_promocodes_exp_title
                else
                    ru.valvonex.client.res.R.string.screen_payment_error_result_film_fail_purchase_title
            }

            ObjectType.SEASON -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_season_fail_purchase_title
            }

            else -> {
                ru.valvonex.client.res.R.string.screen_payment_error_result_show_fail_purchase_title
            }
        }
    )
}
