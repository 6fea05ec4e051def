/*
 * Handles dialog button clicks, with the action picked by classId. Branch 0 turns the main control
 * of a MapiErrorContainer into a MapiActionEvent for AuthImpl's states graph. Every other classId
 * opens the landing screen for an OfflineFile through NavigatorImpl.
 */
package ru.valvonex.client.appcore.entity

import android.content.DialogInterface

import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.Control
import ru.valvonex.models.Controls
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.utils.Assert

// Several click handlers share this class; classId selects which one runs.
class AuthImplLambda69(val first: Any?, val second: Any?, val classId: Int) : DialogInterface.OnClickListener {

    /**
     * Neither branch looks at which button index i was pressed.
     */
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (this.classId) {
            0 -> {
                val impl = this.first as AuthImpl
                val controls: Controls? = (this.second as RequestRetrier.MapiErrorContainer).getControls()
                Assert.assertNotNull(controls)
                val control: Control? = if (controls == null) null else controls.main
                // The event carries the main control's action together with its action_params.
                impl.mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(control!!.action, control.action_params)))
            }
            else -> {
                val navigator = this.first as NavigatorImpl
                val data = LandingInitData.create(NavigationContext.LANDING_FROM_CC)
                val file = this.second as OfflineFile
                val id = file.id
                // A compilation file is sent as COMPILATION, and any other file as CONTENT.
                val type = if (file.isCompilation()) ObjectType.COMPILATION else ObjectType.CONTENT
                data.contentId = id
                data.contentType = type
                val productOptions: ProductOptions? = file.productOptions
                // Set to -1 when the file has no productOptions.
                data.subscriptionId = if (productOptions != null) productOptions.getSubscriptionId() else -1
                navigator.showLanding(data)
            }
        }
    }
}
