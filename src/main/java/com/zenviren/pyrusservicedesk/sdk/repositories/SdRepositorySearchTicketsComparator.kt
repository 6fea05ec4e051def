/*
 * Sorts search results newest first. The arguments to compareValues are swapped, so a later
 * creationTime comes before an earlier one.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories

import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.search.SearchResult

internal class SearchResultCreationTimeDescendingComparator : Comparator<SearchResult> {
    override fun compare(a: SearchResult, b: SearchResult): Int {
        return compareValues(b.creationTime, a.creationTime)
    }
}
