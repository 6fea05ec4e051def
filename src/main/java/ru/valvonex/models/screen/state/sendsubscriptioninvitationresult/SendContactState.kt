/*
 * Holds the phone and name of a contact chosen on the send-result screen, stamped with its
 * creation time.
 */
package ru.valvonex.models.screen.state.sendsubscriptioninvitationresult

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class SendContactState(phone: String = "", name: String = "") : ScreenState() {
    @Value
    var phone: String = phone

    @Value
    var name: String = name

    /**
     * Set once from System.nanoTime at construction, so two instances with the same phone and name
     * still usually carry different timeStamp values.
     */
    @Value
    var timeStamp: Long = System.nanoTime()
}
