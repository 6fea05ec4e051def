/*
 * Carries what a delete-account result view shows: a result type that starts as UNKNOWN, a title,
 * a subtitle and two button captions, with all texts null until set.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable

import ru.valvonex.models.screen.initdata.DeleteAccountResultInitData
import ru.valvonex.processor.Value

@Stable
class DeleteAccountResultScreenState : ScreenState() {
    @Value
    var type = DeleteAccountResultInitData.Type.UNKNOWN

    @Value
    var primaryButtonCaption: String? = null

    @Value
    var otherButtonCaption: String? = null

    @Value
    var title: String? = null

    @Value
    var subtitle: String? = null
}
