package ru.valvonex.mapi

/** Splits a list of known size into the pages its items are requested by. */
object PagesUtils {

    /** The most items one request of a compilation's videos asks for. */
    private const val VIDEOS_PAGE_SIZE = 100

    /**
     * Consecutive pages of at most packSize items over indexes 0 until totalCount, numbered from
     * 0: 45 items in packs of 20 give 0..19, 20..39 and 40..44. No items give no pages.
     */
    @JvmStatic
    fun cratePackCollection(totalCount: Int, packSize: Int): List<Page> {
        val pages = ArrayList<Page>()
        var from = 0
        while (from < totalCount) {
            val to = minOf(from + packSize, totalCount) - 1
            pages.add(Page(pages.size, from, to))
            from = to + 1
        }
        return pages
    }

    /** The pages a season's episodes are loaded by, given its episode count. */
    @JvmStatic
    fun getVideosPages(episodeCount: Int): List<Page> = cratePackCollection(episodeCount, VIDEOS_PAGE_SIZE)
}
