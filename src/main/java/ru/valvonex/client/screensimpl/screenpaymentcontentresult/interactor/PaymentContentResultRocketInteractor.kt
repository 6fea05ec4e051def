/*
 * Supplies the Rocket analytics page element for the payment result screen. The init data's result
 * type picks the page, and an id built from object type, ownership and quality labels it. The base
 * interactor drives these calls. sectionUiTitle is the one piece of state set from outside, and
 * while it is null the impression is held back.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

@BasePresenterScope
class PaymentContentResultRocketInteractor @Inject constructor(
    val rocket: Rocket,
) : BaseScreenRocketInteractor<PaymentContentResultInitData>(rocket) {

    /**
     * Section title reported to Rocket; the impression waits until it is set.
     */
    var sectionUiTitle: String? = null

    /**
     * SUCCESS maps to the confirmed page, and FAIL and ALREADY_BOUGHT share the error page. Any
     * other type, UNKNOWN included, goes through Assert.fail and falls back to
     * RocketUIElement.EMPTY. Both pages get the same uiId and the current sectionUiTitle, which
     * may still be null.
     */
    override fun provideRocketPage(): RocketUIElement {
        return when (initData.type) {
            PaymentContentResultInitData.Type.SUCCESS -> {
               RocketUiFactory.paymentConfirmedPage(uiId, sectionUiTitle)
            }
            PaymentContentResultInitData.Type.FAIL,
            PaymentContentResultInitData.Type.ALREADY_BOUGHT,
                -> {
                RocketUiFactory.paymentErrorPage(uiId, sectionUiTitle)
            }
            else -> {
                Assert.fail("Unknown type of result in payment content result!")
                RocketUIElement.EMPTY
            }
        }
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return sectionUiTitle == null
    }

    /**
     * Computed afresh from initData on each read. Any quality other than SD or HD, null included,
     * yields the 4k id. Example: CONTENT bought with TEMPORAL ownership in HD gives tvod_hd, and
     * the same item with null quality gives tvod_4k.
     */
    private val uiId: String
        get() {
            val quality = initData.quality
            return when (initData.objectType) {
                ObjectType.SEASON,
                ObjectType.CONTENT,
                    -> when (initData.ownershipType) {
                    OwnershipType.TEMPORAL -> when (quality) {
                        Quality.SD -> "tvod_sd"
                        Quality.HD -> "tvod_hd"
                        else -> "tvod_4k"
                    }
                    OwnershipType.ETERNAL -> when (quality) {
                        Quality.SD -> "est_sd"
                        Quality.HD -> "est_hd"
                        else -> "est_4k"
                    }
                    else -> {
                        // A season or content item with neither TEMPORAL nor ETERNAL ownership
                        // reports a failure and gets an empty id; an unlisted object type below is
                        // handled the same way.
                        Assert.fail("Unknown ownership of content in result!")
                        ""
                    }
                }
                ObjectType.COLLECTION -> when (quality) {
                    Quality.SD -> "bundle_sd"
                    Quality.HD -> "bundle_hd"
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
