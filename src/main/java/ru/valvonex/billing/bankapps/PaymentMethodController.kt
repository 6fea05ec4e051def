/*
 * Builds a fixed list of four banks once, asking IntentStarter whether each bank's app is
 * installed, and derives the installed subset and a Sber flag from it. Bank apps are opened by
 * handing a link to IntentStarter, optionally after swapping its https scheme for a bank's schema.
 * Failures to start an app are only logged.
 */
package ru.valvonex.billing.bankapps

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.client.IntentStarter
import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.payment.PaymentMethodType

@Singleton
class PaymentMethodController @Inject constructor(
    private val intentStarter: IntentStarter
) {
    /**
     * Install checks run once, when the singleton is constructed. Apps installed or removed later
     * do not change this list or the values derived from it.
     */
    val banks = listOf(
        BankInfo(
            BankInfo.Name.SBER,
            PaymentMethodType.NEW_SBP_SBER,
            schema = "bank100000000111",
            isAppInstalled = intentStarter.isAppInstalled(PACKAGE_NAME_SBER)
        ),
        BankInfo(
            BankInfo.Name.T_BANK,
            PaymentMethodType.NEW_SBP_TBANK,
            schema = "bank100000000004",
            isAppInstalled = intentStarter.isAppInstalled(PACKAGE_NAME_T_BANK)
        ),
        BankInfo(
            BankInfo.Name.VTB,
            PaymentMethodType.NEW_SBP_VTB,
            schema = "bank110000000005",
            isAppInstalled = intentStarter.isAppInstalled(PACKAGE_NAME_VTB)
        ),
        BankInfo(
            BankInfo.Name.ALFA_BANK,
            PaymentMethodType.NEW_SBP_ALFA,
            schema = "bank100000000008",
            isAppInstalled = intentStarter.isAppInstalled(PACKAGE_NAME_ALFA_BANK) ||
                    intentStarter.isAppInstalled(PACKAGE_NAME_ALFA_BANK_HUAWEI)
        ),
    )

    /**
     * The filter keeps the order of banks, so an installed Sber always comes first.
     */
    val availableBanks: ArrayList<BankInfo> = ArrayList(banks.filter { it.isAppInstalled })

    /**
     * availableBanks holds only installed banks, so this is true exactly when Sber's app was found
     * installed.
     */
    val isSberAvailable: Boolean =
        availableBanks.find { it.name == BankInfo.Name.SBER }?.isAppInstalled ?: false

    /**
     * Any exception from opening the link is caught and logged, so the caller cannot tell whether
     * the app opened.
     */
    fun openBankApp(link: String) {
        try {
            intentStarter.openLink(link)
        } catch (e: Exception) {
            L.e("Can not start activity by deeplink $link. Stack trace: " +
                    e.stackTraceToString()
            )
        }
    }

    /** Открывает приложение банка по нужной схеме
     *  link - ссылка на принимающее сервис-приложение банка
     *  schema - схема приложения банка, подставляется вместо "https"
     *  */
    fun openBankAppDirectlyByNspkSchema(link: String, schema: String) =
        openBankApp(link.replaceFirst("https", schema))

    private companion object {
        private const val PACKAGE_NAME_SBER = "ru.sberbankmobile"
        private const val PACKAGE_NAME_T_BANK = "com.idamob.tinkoff.android"
        private const val PACKAGE_NAME_VTB = "ru.vtb24.mobilebanking.android"
        private const val PACKAGE_NAME_ALFA_BANK = "ru.alfabank.mobile.android"
        private const val PACKAGE_NAME_ALFA_BANK_HUAWEI = "ru.alfabank.mobile.android.huawei"
    }
}
