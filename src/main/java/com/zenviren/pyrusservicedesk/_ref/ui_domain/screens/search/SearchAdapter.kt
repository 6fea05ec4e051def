/*
 * Shows search results in a RecyclerView, and ListAdapter diffs each submitted list against the
 * previous one. Every row is a SuggestionViewHolder sharing one click callback that reports
 * ticket, comment and user ids.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.search

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenviren.pyrusservicedesk.presentation.ui.view.recyclerview.ViewHolderBase

internal class SearchAdapter constructor(
    private val onClick: (ticketId: Long, commentId: Long, userId: String) -> Unit,
) : ListAdapter<SearchResultEntry, RecyclerView.ViewHolder>(SuggestionItemCallback()) {

    /**
     * The cast relies on holders coming only from onCreateViewHolder below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderBase).bindItem(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestionViewHolder(parent, onClick)
    }

    class SuggestionItemCallback : DiffUtil.ItemCallback<SearchResultEntry>() {
        override fun areContentsTheSame(
            oldItem: SearchResultEntry,
            newItem: SearchResultEntry
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: SearchResultEntry,
            newItem: SearchResultEntry
        ): Boolean {
            // Identity is the ticket id alone, so entries for different comments of one ticket
            // count as the same item.
            return oldItem.ticketId == newItem.ticketId
        }
    }
}
