/*
 * A Leanback row that carries one LocalBroadcast for the broadcast header. Its equality and hash
 * code depend only on that broadcast.
 */
package ru.valvonex.client.tv.ui.components.rows.broadcasts

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.Row

import ru.valvonex.client.tv.presentation.model.sport.LocalBroadcast
import ru.valvonex.utils.ObjectUtils

@StabilityInferred(parameters = 0)
class BroadcastDetailHeaderRow : Row() {
    var broadcastInfo: LocalBroadcast? = null

    public override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // The check requires exactly the same class, so a subclass instance never equals this row.
        if ((obj == null) || (BroadcastDetailHeaderRow::class.java != obj.javaClass)) {
            return false
        }

        val anotherRow: BroadcastDetailHeaderRow? = obj as BroadcastDetailHeaderRow?

        return ObjectUtils.equals(this.broadcastInfo, anotherRow!!.broadcastInfo)
    }

    /**
     * A row without a broadcast hashes to 0. Otherwise the broadcast's own hash is used, which
     * matches the only field compared in equals.
     */
    public override fun hashCode(): Int {
        return if ((this.broadcastInfo != null) && (this.broadcastInfo != null)) {
            this.broadcastInfo.hashCode()
        } else 0
    }
}
