/*
 * Describes how date separator rows in the ticket list are matched, diffed and given view holders.
 * The date value acts both as the row's identity and as its only payload key. The holder gets just
 * the binding and no event callback.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenviren.pyrusservicedesk.R
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.entries.CommentEntry.Date
import com.zenviren.pyrusservicedesk.databinding.PsdViewHolderDateBinding
import com.zenviren.pyrusservicedesk.payload_adapter.BaseViewHolder
import com.zenviren.pyrusservicedesk.payload_adapter.ItemFingerprint
import kotlin.reflect.KClass

class DateFingerprint : ItemFingerprint<Date>() {

    override val layoutId: Int = R.layout.psd_view_holder_date
    override val entryKeyKClass: KClass<Date> = Date::class

    /**
     * Rows with equal date values count as one item. The casts throw ClassCastException if the
     * arguments are not Date entries.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (newItem as Date).date == (oldItem as Date).date

    /**
     * Returns {"date"} when the dates differ and an empty set otherwise.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): HashSet<String> {
        oldItem as Date
        newItem as Date

        return hashSetOf<String>().apply {
            if (oldItem.date != newItem.date) add(Date::date.name)
        }
    }

    /**
     * DateViewHolder receives no event callback, unlike the comment holders.
     */
    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val binding = PsdViewHolderDateBinding.inflate(inflater, parent)
        return DateViewHolder(binding)
    }

}
