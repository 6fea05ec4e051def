/*
 * Builds the Rocket screen description for a payment success result from the screen's init data. A
 * lazily computed ui id encodes the purchase kind, such as subscription period, ownership and
 * quality. The page element, the purchase event and the primary button are each chosen from the
 * result type and subtype. Callers must set sectionUiTitle before the impression is sent, because
 * the impression keeps waiting while it is null.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.Assert

class PaymentSuccessResultRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
) : BaseScreenRocketInteractor<PaymentSuccessResultInitData>(rocket) {

    /**
     * Set from outside the class. It is passed into every page built by provideRocketPage, and
     * while it is null, shouldWaitForDataBeforeImpression returns true.
     */
    var sectionUiTitle: String? = null

    var primaryButtonCaption: String? = null
    var otherButtonCaption: String? = null

    /**
     * Computed once, on first access, so initData must already be set by then. A customUiId, when
     * present, overrides every derived value.
     */
    private val uiId: String by lazy {
        initData.customUiId?.let { return@lazy it }

        when (initData.type) {
            SuccessResultType.SUBSCRIPTION,
            SuccessResultType.SUBSCRIPTION_BY_CERTIFICATE,
            SuccessResultType.FORCE_RENEW -> {
                // Prolongations take the renewal period and other subtypes take the initial
                // period. When no purchase value is available, initData.duration is used instead.
                val bcSubscriptionPeriod = initData.subscriptionData?.purchase?.let {
                    when (initData.subtype) {
                        SuccessResultSubtype.SUCCESS_PROLONGATION -> it.renew_period_seconds
                        else -> it.renewal_initial_period
                    }
                } ?: initData.duration

                // Trials ignore the period. Otherwise whole days are taken by integer division:
                // 2592000 s gives "svod_period_30", and 3600 s gives 0 days, which is raised to
                // "svod_period_1".
                when (initData.subtype) {
                    SuccessResultSubtype.SUCCESS_TRIAL -> "svod_trial"
                    else -> {
                        // period in whole days, at least one
                        val days = bcSubscriptionPeriod / 86400
                        "svod_period_" + (if (days >= 1) days else 1)
                    }
                }
            }

            SuccessResultType.CONTENT -> {
                with(initData) {
                    // Content ids combine object type, ownership and quality. Any quality other
                    // than HD or SD, including null, maps to the 4k variant.
                    when (contentData?.objectType) {
                        ObjectType.CONTENT, ObjectType.SEASON -> when (contentData?.ownershipType) {
                            OwnershipType.TEMPORAL -> when (contentData?.quality) {
                                Quality.HD -> "tvod_hd"
                                Quality.SD -> "tvod_sd"
                                else -> "tvod_4k"
                            }

                            OwnershipType.ETERNAL -> when (contentData?.quality) {
                                Quality.HD -> "est_hd"
                                Quality.SD -> "est_sd"
                                else -> "est_4k"
                            }

                            else -> {
                                // An ownership that is neither temporal nor eternal is reported
                                // through Assert.fail, and the id becomes an empty string.
                                Assert.fail("Unknown ownership of content in result!")
                                ""
                            }
                        }

                        // Collections ignore ownership and are keyed only by quality.
                        ObjectType.COLLECTION -> when (contentData?.quality) {
                            Quality.HD -> "bundle_hd"
                            Quality.SD -> "bundle_sd"
                            else -> "bundle_4k"
                        }

                        ObjectType.BROADCAST -> "broadcast"

                        else -> {
                            Assert.fail("Unknown object type of content in result!")
                            ""
                        }
                    }
                }
            }

            else -> "undefined"
        }

    }

    public override fun provideRocketPage(): RocketUIElement {
        // The mutable property is read into a local once, so every branch below uses the same
        // value.
        val sectionUiTitle = sectionUiTitle
        val uiid = uiId

        // For subscription results, only the four listed subtypes produce a confirmed page,
        // carrying the subscription token and the id, or -1 when there is no id. Any other subtype
        // produces the error page.
        return when (initData.type) {
            SuccessResultType.SUBSCRIPTION,
            SuccessResultType.SUBSCRIPTION_BY_CERTIFICATE -> {
                when (initData.subtype) {
                    SuccessResultSubtype.SUCCESS_PURCHASE,
                    SuccessResultSubtype.SUCCESS_UPSALE,
                    SuccessResultSubtype.SUCCESS_PROLONGATION,
                    SuccessResultSubtype.SUCCESS_TRIAL,
                        -> RocketUiFactory.paymentConfirmedPage(
                        uiid,
                        sectionUiTitle,
                        ObjectType.SUBSCRIPTION.token,
                        initData.subscriptionData?.subscriptionId ?: -1
                    )

                    else -> RocketUiFactory.paymentErrorPage(uiid, sectionUiTitle)
                }
            }

            // Force renew builds its page without checking the subtype.
            SuccessResultType.FORCE_RENEW -> {
                RocketUiFactory.subscriptionRenewRequestConfirmed(uiid, sectionUiTitle)
            }

            SuccessResultType.CONTENT -> {
                when (initData.subtype) {
                    // For content, only SUCCESS_PURCHASE counts as confirmed, and this page
                    // carries no object token or id.
                    SuccessResultSubtype.SUCCESS_PURCHASE -> {
                        RocketUiFactory.paymentConfirmedPage(uiid, sectionUiTitle)
                    }

                    else -> RocketUiFactory.paymentErrorPage(uiid, sectionUiTitle)
                }
            }

            else -> RocketUIElement.EMPTY
        }
    }

    /**
     * Only force renew yields a filled purchase event. A missing purchase id or account id becomes
     * -1, and all other types return the EMPTY event.
     */
    override fun provideRocketPurchase(): RocketEvent.Purchase {
        return when (initData.type) {
            SuccessResultType.FORCE_RENEW -> RocketEvent.Purchase().apply {
                mPurchaseId = initData.subscriptionData?.purchase?.id ?: -1
                mPsAccountId = initData.subscriptionData?.purchase?.psAccountId ?: -1
            }
            else -> RocketEvent.Purchase.EMPTY
        }
    }

    override fun shouldWaitForDataBeforeImpression() = sectionUiTitle == null

    /**
     * buttonType is used only for SUBSCRIPTION and FORCE_RENEW. SUBSCRIPTION_BY_CERTIFICATE is not
     * listed, so it falls through to EMPTY.
     */
    fun getPrimaryButton(buttonType: String): RocketUIElement {
        return when (initData.type) {
            SuccessResultType.SUBSCRIPTION,
            SuccessResultType.FORCE_RENEW,
            -> RocketUiFactory.primaryButton("continue", buttonType)

            SuccessResultType.CONTENT -> {
                when (initData.contentData?.objectType) {
                    ObjectType.BROADCAST -> RocketUiFactory.primaryButton("to_broadcast")
                    ObjectType.COLLECTION -> RocketUiFactory.primaryButton("to_collection")
                    else -> {
                        // Content that is neither a broadcast nor a collection gets the
                        // "to_content" button when it is a preorder. Otherwise it gets the
                        // go-to-player button.
                        if (initData.contentData?.isPreorder == true) {
                            RocketUiFactory.primaryButton("to_content")
                        } else {
                            RocketUiFactory.create(UIType.go_to_player_button)
                        }
                    }
                }
            }

            else -> RocketUIElement.EMPTY
        }
    }

}
