/*
 * Builds the text of the screen shown after content has been paid for. create starts from a fresh
 * PaymentSuccessResultScreenState and, unless the init data's subtype is UNDEFINED, first sets the
 * title from the purchased object's type plus its preorder and TEMPORAL ownership flags. For
 * SUCCESS_PURCHASE it then sets the subtitle, the button captions and an optional credit link. The
 * two helper functions map an object type and a cartoon flag to string resources, giving the plain
 * purchase title and the go-to-content caption. Every string is resolved through the passed
 * StringResourceWrapper, so the state holds final text rather than resource ids.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult.factory

import ru.valvonex.client.R

import ru.valvonex.billing.BillingUtils
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultScreenState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

object ContentPaymentSuccessResultStateFactory {
    /**
     * JvmStatic lets Java code call these functions as static methods without going through the
     * object's INSTANCE.
     */
    @JvmStatic
    fun create(stringResourceWrapper: StringResourceWrapper, paymentSuccessTemplateInitData: PaymentSuccessResultInitData, currentContent: IContent?): PaymentSuccessResultScreenState {
        val state = PaymentSuccessResultScreenState()
        // With UNDEFINED the state is returned with nothing set, so every field keeps its
        // PaymentSuccessResultScreenState default.
        if (paymentSuccessTemplateInitData.subtype != SuccessResultSubtype.UNDEFINED) {
            // A null currentContent counts as not a cartoon, so the film wording is chosen.
            val isCartoon = currentContent?.isCartoon ?: false
            val isCartoon2 = currentContent?.isCartoon ?: false
            // This is null when contentData is missing. Null falls into the else branches below
            // and gives title suc_buy_content_title, subtitle suc_buy_content_text and primary
            // caption suc_purchase_play.
            val objectType = paymentSuccessTemplateInitData.contentData?.objectType
            state.title = when (objectType) {
                // Collections and broadcasts always get the plain purchase title, whatever their
                // preorder or ownership flags.
                ObjectType.COLLECTION, ObjectType.BROADCAST -> getSuccessPurchaseTitle(stringResourceWrapper, objectType, isCartoon2)
                else -> {
                    // Preorder is tested before TEMPORAL ownership, so an item flagged as both
                    // gets the preorder wording, here and in the subtitle below.
                    if (paymentSuccessTemplateInitData.contentData?.isPreorder == true) {
                        when (objectType) {
                            ObjectType.CONTENT -> stringResourceWrapper.getString(if (isCartoon2) R.string.suc_buy_movie_text_p else R.string.suc_buy_film_text_p)
                            ObjectType.SEASON -> stringResourceWrapper.getString(R.string.suc_buy_season_text_p)
                            else -> stringResourceWrapper.getString(R.string.suc_buy_collection_text_p)
                        }
                    } else if (paymentSuccessTemplateInitData.contentData?.ownershipType == OwnershipType.TEMPORAL) {
                        when (objectType) {
                            ObjectType.CONTENT -> stringResourceWrapper.getString(if (isCartoon2) R.string.suc_bent_movie_title else R.string.suc_bent_film_title)
                            ObjectType.SEASON -> stringResourceWrapper.getString(R.string.suc_bent_season_title)
                            else -> stringResourceWrapper.getString(R.string.suc_bent_collection_title)
                        }
                    } else {
                        getSuccessPurchaseTitle(stringResourceWrapper, objectType, isCartoon2)
                    }
                }
            }
            val subtype = paymentSuccessTemplateInitData.subtype
            // Only SUCCESS_PURCHASE is handled. Any other defined subtype is reported through
            // Assert.fail, and only the title is set.
            when (subtype) {
                SuccessResultSubtype.SUCCESS_PURCHASE -> {
                    val objectType = paymentSuccessTemplateInitData.contentData?.objectType
                    when (objectType) {
                        ObjectType.COLLECTION -> {
                            state.subtitle = stringResourceWrapper.getString(R.string.suc_buy_collection_text)
                            state.primaryButtonCaption = getButtonCaptionGoToContent(stringResourceWrapper, objectType, isCartoon)
                        }
                        ObjectType.BROADCAST -> {
                            state.subtitle = stringResourceWrapper.getString(R.string.suc_buy_broadcast_text)
                            state.primaryButtonCaption = getButtonCaptionGoToContent(stringResourceWrapper, objectType, isCartoon)
                        }
                        else -> {
                            // Preorders set only one button: the go-to-content caption becomes the
                            // primary one, and no play caption is set.
                            if (paymentSuccessTemplateInitData.contentData?.isPreorder == true) {
                                state.subtitle = when (objectType) {
                                    ObjectType.CONTENT -> stringResourceWrapper.getString(if (isCartoon) R.string.suc_preorder_text_after_buy_movie else R.string.suc_preorder_text_after_buy_film)
                                    ObjectType.SEASON -> stringResourceWrapper.getString(R.string.suc_preorder_text_after_buy_season)
                                    else -> stringResourceWrapper.getString(R.string.suc_preorder_text_after_buy_collection)
                                }
                                state.primaryButtonCaption = getButtonCaptionGoToContent(stringResourceWrapper, objectType, isCartoon)
                            } else if (paymentSuccessTemplateInitData.contentData?.ownershipType == OwnershipType.TEMPORAL) {//Обрабатываем случай покупки в аренду
                                // For example, a cartoon CONTENT rental gets suc_bent_movie_text
                                // filled with the period that BillingUtils.getDurationPeriod
                                // formats from this duration. Its primary caption is
                                // suc_purchase_play and its second caption is suc_watch_movie.
                                val duration = paymentSuccessTemplateInitData.duration
                                state.subtitle = when (objectType) {
                                    ObjectType.CONTENT -> stringResourceWrapper.getString(
                                            if (isCartoon) R.string.suc_bent_movie_text else R.string.suc_bent_film_text,
                                            BillingUtils.getDurationPeriod(stringResourceWrapper, duration))
                                    ObjectType.SEASON -> stringResourceWrapper.getString(R.string.suc_bent_season_text, BillingUtils.getDurationPeriod(stringResourceWrapper, duration))
                                    else -> stringResourceWrapper.getString(R.string.suc_bent_collection_text, BillingUtils.getDurationPeriod(stringResourceWrapper, duration))
                                }

                                state.primaryButtonCaption = stringResourceWrapper.getString(R.string.suc_purchase_play)
                                state.otherButtonCaption = getButtonCaptionGoToContent(stringResourceWrapper, objectType, isCartoon)
                            } else {
                                state.subtitle = when (objectType) {
                                    ObjectType.CONTENT -> stringResourceWrapper.getString(if (isCartoon) R.string.suc_buy_movie_text else R.string.suc_buy_film_text)
                                    ObjectType.SEASON -> stringResourceWrapper.getString(R.string.suc_buy_season_text)
                                    else -> stringResourceWrapper.getString(R.string.suc_buy_content_text)
                                }
                                // A plain purchase sets no second caption, so otherButtonCaption
                                // keeps its default.
                                state.primaryButtonCaption = stringResourceWrapper.getString(R.string.suc_purchase_play)
                            }
                        }
                    }
                    // This is checked after every object-type branch, so any successful purchase
                    // with a non-null creditId gets the credit link text.
                    if (paymentSuccessTemplateInitData.creditId != null) {
                        state.linkText = stringResourceWrapper.getString(R.string.suc_purchase_credit_link)
                    }
                }
                else -> Assert.fail("Unknown type in init data for result is not acceptable!")
            }

        }
        return state
    }

    /**
     * Maps the object type and cartoon flag to the caption of the button that leads to the
     * purchased item. isCartoon matters only for CONTENT, and null or any unlisted type gives
     * suc_go_to_content.
     */
    @JvmStatic
    fun getButtonCaptionGoToContent(stringResourceWrapper: StringResourceWrapper, objectType: ObjectType?,
                                    isCartoon: Boolean): String {
        return stringResourceWrapper.getString(when (objectType) {
            ObjectType.CONTENT -> if (isCartoon) R.string.suc_watch_movie else R.string.suc_watch_film
            ObjectType.COLLECTION -> R.string.suc_go_to_collection
            ObjectType.BROADCAST -> R.string.suc_go_to_stream
            ObjectType.SEASON -> R.string.suc_go_to_season
            else -> R.string.suc_go_to_content
        })
    }

    /**
     * Gives the title for an ordinary purchase. create uses it for collections and broadcasts, and
     * for items that are neither preorders nor TEMPORAL. isCartoon matters only for CONTENT, and
     * null or an unlisted type gives suc_buy_content_title.
     */
    @JvmStatic
    fun getSuccessPurchaseTitle(stringResourceWrapper: StringResourceWrapper, objectType: ObjectType?, isCartoon: Boolean): String {
        return stringResourceWrapper.getString(when (objectType) {
            ObjectType.COLLECTION -> R.string.suc_buy_collection_title
            ObjectType.BROADCAST -> R.string.suc_buy_broadcast_title
            ObjectType.CONTENT -> if (isCartoon) R.string.suc_buy_movie_title else R.string.suc_buy_film_title
            ObjectType.SEASON -> R.string.suc_buy_season_title
            else -> R.string.suc_buy_content_title
        })
    }
}
