/*
 * Supplies a quality list's data by position, from 0 to below qualityCount, and receives row
 * clicks; isOffline is a single flag for the whole list.
 */
package ru.valvonex.client.media

interface QualityAdapterPresenter {
    val qualityCount: Int

    val isOffline: Boolean

    fun isQualitySelected(position: Int): Boolean

    fun getQualityName(position: Int): String?

    fun getQualityAvailabilityType(position: Int): QualityPlayerAdapter.QualityAvailabilityTypes

    fun getQualityFootnoteBase(position: Int): String?

    fun onQualityClick(position: Int)
}
