/*
 * Maps a match percentage to badge text and icon name: 80 and above gets the active icon, 60 to 79
 * the passive one, lower values empty strings, and null gives null.
 */
package ru.valvonex.client.shields

object MatchShieldFactory {
    @JvmStatic
    fun getMatch(match: Int?): MatchData? =
        match?.let {
            when {
                match >= 80 -> MatchData(
                    text ="$match%",
                    icon = "fireActive_16"
                )
                match >= 60 -> MatchData(
                    text = "$match%",
                    icon = "firePassive_16"
                )
                else -> MatchData(
                    text = "",
                    icon = ""
                )
            }
        }

    class MatchData(@JvmField val text: String, @JvmField val icon: String)
}
