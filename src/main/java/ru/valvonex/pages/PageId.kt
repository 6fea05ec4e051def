/*
 * Gives each known page a numeric id and lets any other id be wrapped in CUSTOM or TurkDiziMain.
 * Two PageId values are equal exactly when their ids match, whatever their subtype. The companion
 * turns a raw id back into a known page, or checks whether an id is one of the catalog ids.
 */
package ru.valvonex.pages

/**
 * Идентификаторы страниц
 */
sealed class PageId(val id: Int) {

    object Main : PageId(1)
    object Catalog : PageId(75)
    object SearchResult : PageId(5)
    object MainChild : PageId(102)
    object SearchStart : PageId(51)
    object CatalogFilms : PageId(2)
    object CatalogSerials : PageId(3)
    object CatalogCartoons : PageId(4)
    object TvPlus : PageId(101)
    object CatalogTvChannels : PageId(6)
    object MoviesCatalog : PageId(376)
    object SeriesCatalog : PageId(377)
    object CartoonsCatalog : PageId(378)
    object AllCategoriesCatalog : PageId(379)
    object KidsAvatars : PageId(89)
    object ProfilesAvatars : PageId(71)
    object InfinityPage : PageId(69)
    object CarouselPage : PageId(445)
    object CarouselPageChild : PageId(446)
    object VerticalSeries : PageId(447)
    class CUSTOM(customId: Int) : PageId(customId)

    class TurkDiziMain(id: Int) : PageId(id)

    /**
     * Equality is final and ignores the subtype, so CUSTOM(75) equals Catalog and matches it as a
     * set element or map key.
     */
    final override fun equals(other: Any?): Boolean {
        return other is PageId && other.id == id
    }

    /**
     * The id itself is the hash, which keeps hashing consistent with the id-only equals.
     */
    final override fun hashCode(): Int {
        return id
    }

    companion object {
        /**
         * Searches only the nine listed objects, so null or any other id yields null, including
         * 376 even though MoviesCatalog uses it.
         */
        fun fromId(integer: Int?): PageId? {
            val fromInt = listOf(
                Main,
                MainChild,
                CatalogFilms,
                CatalogSerials,
                CatalogCartoons,
                CatalogTvChannels,
                Catalog,
                SearchStart,
                SearchResult,
            ).find {
                it.id == integer
            }
            return fromInt
        }

        /** Whether the id is one of the catalog pages (films, serials, cartoons, TV channels, catalog). */
        fun isCatalog(id: Int?): Boolean = id != null && id in listOf(
            CatalogFilms.id,
            CatalogSerials.id,
            CatalogCartoons.id,
            CatalogTvChannels.id,
            Catalog.id,
        )
    }
}
