/*
 * Holds one program's guide data. It can turn that data into a ClientProgram, or build an
 * all-blank sentinel that isEmptyProgram compares against field by field.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class Program(
    val epgId: String,
    val period: Period,
    val projectId: String,
    val programId: String,
    val programIdContractor: String?,
    val seasonId: String,
    val seasonIdContractor: String?,
    val categories: List<Category>?,
    val episodes: List<Episode>?,
    val isAdvertsAllowed: Boolean,
    val titles: List<ProgramTitle>,
    val descriptions: List<Description>,
    val start_dt_iso8601: String,
    val stop_dt_iso8601: String,
    val start_dt_iso8601_unrounded: String,
    val stop_dt_iso8601_unrounded: String,
    val title: String,
    val ratings: List<ProgramRating>
) {
    /**
     * Data-class equality, so a program counts as empty only if every field, including the adverts
     * flag and the period, equals the sentinel's.
     */
    fun isEmptyProgram() = this == emptyProgram()

    fun toClientProgram(): ClientProgram {
        // Non-numeric ids fall back to -1: "" or "12a" give -1, while "123" gives 123. The other
        // identifiers, categories, episodes and title are not passed on.
        val id = programId.toIntOrNull() ?: -1
        return ClientProgram(
            id,
            titles,
            descriptions,
            ratings,
            start_dt_iso8601,
            stop_dt_iso8601,
            start_dt_iso8601_unrounded,
            stop_dt_iso8601_unrounded
        )
    }

    companion object {
        /**
         * Each call builds a new sentinel. isAdvertsAllowed is true here, so a blank program with
         * adverts disallowed is not empty.
         */
        fun emptyProgram() =
            Program(
                "",
                Period.emptyPeriod(),
                "",
                "",
                "",
                "",
                "",
                emptyList(),
                emptyList(),
                true,
                emptyList(),
                emptyList(),
                "",
                "",
                "",
                "",
                "",
                emptyList()
            )
    }
}
