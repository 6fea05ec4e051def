/*
 * Runs one of two calls chosen by classId, with every input passed as an untyped arg0 to arg4 and
 * cast back at use. A caller must supply the arguments in exactly the order the chosen branch
 * expects, or a ClassCastException follows.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.appcore.entity.UserDonorController
import ru.valvonex.auth.UserController
import ru.valvonex.client.activity.NotificationsControllerImpl
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.version.VersionData

class PhoneLoginOrNotificationsFunction(private val arg0: Any?, private val arg1: Any?, private val arg2: Any?,
                                        private val arg3: Any?, private val arg4: Any?, private val classId: Int): Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (classId) {
            0 -> {
                val token: String? = (arg1 as DeliveryMethod?)?.token

               // Here arg0 is the repository, arg1 a nullable DeliveryMethod, arg2 the version,
               // arg3 the phone and arg4 the pin, and the emitted value o is the device id,
               // matching requestLoginPhone's loginByPhone order.
               return (arg0 as LoginRepositoryImpl).mAuthPiviRequester.loginByPhone((arg2 as VersionData).first, arg3 as String, o as String, token, arg4 as String)
            }
        }

        // Any other classId counts pull notifications and ignores o. The second argument adds one
        // to the account count when the current user is an ivi user; for example, two accounts
        // with isCurrentUserIvi give 3.
        return (arg0 as NotificationsControllerImpl).mNotificationsRepository.getPullNotificationsCount(
            (arg1 as UserDonorController).donorUid,
            (if ((arg3 as UserController).isCurrentUserIvi) 1 else 0) + (arg2 as UserAccountsController).accounts.size,
            (arg4 as SubscriptionController).activeSubscriptionsWithoutOverdueIds)
    }
}
