/*
 * Pairs a sort key with a string resource id and lists the supported sorts.
 */
package ru.valvonex.client.appcore.models

data class CatalogSort(val sortName: String?, val titleId: Int) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var title: String? = null

    companion object {
        /**
         * Seen from Java as a static field.
         */
        @JvmField
        val supportedSorts = setOf(
            CatalogSort("pop", ru.valvonex.client.R.string.catalog_sort_like),
            CatalogSort("ivi", ru.valvonex.client.R.string.catalog_sort_ivi),
            CatalogSort("relevance", ru.valvonex.client.R.string.catalog_sort_relevance),
            CatalogSort("year", ru.valvonex.client.R.string.catalog_sort_date)
        )
    }
}
