/*
 * Produces the title and subhead texts shown after a subscription purchase; each returns an empty
 * string when there is no purchase.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.client.R
import kotlin.math.max
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.tools.StringResourceWrapper

object ResultStateFactory {

   fun getTitle(stringResourceWrapper: StringResourceWrapper, purchaseOption: PurchaseOption, iviPurchase: IviPurchase?): String {
      // The period is whole months of 2592000 seconds, that is 30 days: 7776000 seconds give 3,
      // and a week divides to 0, which is raised to 1.
      return iviPurchase?.let {
          // период продления в месяцах по 30 дней, не меньше одного
          val countMonth = max(
              purchaseOption
                  .renew_period_seconds
                  .div(2592000),
              1
          )
          val period = stringResourceWrapper
              .getQuantityString(R.plurals.month_pluralize_full, countMonth, countMonth)

          // Spaces in the subscription name become no-break spaces so the name stays on one line.
          val sourceString = stringResourceWrapper.getString(
              R.string.successful_subscription_title,
              it.subscriptionTitle.orEmpty().replace(" ", "\u00A0"),
              period
          )
          // A null string from getString becomes empty.
          sourceString ?: ""
      } ?: ""
   }

    fun getTitle(stringResourceWrapper: StringResourceWrapper, iviPurchase: IviPurchase?): String {
        if (iviPurchase != null) {
            // A past subscription takes priority over an active trial, which takes priority over
            // the new-subscription text.
            if (iviPurchase.previous_subscriptions?.isNotEmpty() == true) {
                return stringResourceWrapper.getString(R.string.successful_subscription_subhead_resubscription)
            }
            return if (iviPurchase.is_trial_active) {
                stringResourceWrapper.getString(R.string.successful_subscription_subhead_trial)
            } else {
                stringResourceWrapper.getString(R.string.successful_subscription_subhead_new, iviPurchase.subscriptionTitle)
            }
        }
        return ""
    }
}
