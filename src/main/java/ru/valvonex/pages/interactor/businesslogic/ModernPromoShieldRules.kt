/*
 * Builds the text for a promo's shields and counts them against maxShieldsCount. getDateDesc and
 * getMatchDesc each add one to shieldsCount when they return non-empty text. getOtherDesc reads
 * that count to decide how many other shields still fit, so the date and match calls must come
 * first. Nothing in the class resets the count, so one instance serves one set of shields.
 */
package ru.valvonex.pages.interactor.businesslogic

import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.filteredForPromo
import ru.valvonex.models.ContentMatch
import ru.valvonex.models.content.IReleaseInfoHolder
import ru.valvonex.models.promo.PromoObjectInfo
import ru.valvonex.tools.StringResourceWrapper

class ModernPromoShieldRules(val maxShieldsCount: Int) {
    var shieldsCount = 0

    fun getDateDesc(holder: IReleaseInfoHolder?, wrapper: StringResourceWrapper, isBefore: Boolean): String? {
        val kind = holder?.kind
        // Kind 1 takes the movie date shield from releaseInfo, and kind 2 builds compilation
        // release info from the seasons. Any other kind, or a null holder, gives null and is not
        // counted.
        val date = when {
            holder != null && kind == 1 -> DateShieldFactory.getMovieDateShield(holder.releaseInfo, wrapper)
            kind != null && kind == 2 -> DateShieldFactory.getCompilationDateShield(DateShieldFactory.getCompilationReleaseInfo(holder?.seasons, isBefore), wrapper)
            else -> null
        }
        if (!date.isNullOrEmpty()) {
            shieldsCount++
        }
        return date
    }

    fun getMatchDesc(match: ContentMatch?, wrapper: StringResourceWrapper): String? {
        // A match value of 0 counts as no match, so it gives null and leaves the counter alone.
        val matchMark = if (match != null && match.match != 0) {
            wrapper.getString(2131953607, match.match)
        } else null
        if (!matchMark.isNullOrEmpty()) {
            shieldsCount++
        }
        return matchMark
    }

    fun getOtherDesc(info: PromoObjectInfo?): String? {
        // Example: with a limit of 3, a counted date and match leave room for one shield, so the
        // first is added and the count reaches 3, which skips the second. With a limit of 4, both
        // are joined as "A • B", but the count still rises only once.
        if (shieldsCount >= maxShieldsCount) return null
        val promoShieldSpannableString = StringBuilder()
        val firstShieldText = info?.shields.filteredForPromo()?.firstOrNull()?.short_name?.let { capitalizeShieldName(it) }
        if (firstShieldText != null) {
            promoShieldSpannableString.append(firstShieldText)
        }
        if (promoShieldSpannableString.isNotEmpty()) shieldsCount++
        if (shieldsCount < maxShieldsCount) {
            val secondShieldText = info?.shields.filteredForPromo()?.getOrNull(1)?.short_name?.let { capitalizeShieldName(it) }
            if (secondShieldText != null) {
                if (promoShieldSpannableString.isNotEmpty()) {
                    promoShieldSpannableString.append(" ").append('\u2022').append(" ")
                }
                promoShieldSpannableString.append(secondShieldText)
            }
        }
        return if (promoShieldSpannableString.isNotEmpty()) promoShieldSpannableString.toString() else null
    }

    companion object {
        // названия, начинающиеся с "ivi", остаются как есть
        fun capitalizeShieldName(name: String): String {
            val capitalized = if (!name.startsWith("ivi") && name.isNotEmpty()) {
                name[0].titlecase() + name.substring(1)
            } else {
                name
            }
            return capitalized
        }
    }
}
