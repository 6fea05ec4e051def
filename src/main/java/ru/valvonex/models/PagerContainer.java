/*
 * Paging state for a content list: loading flags, the page being loaded and the last loaded page,
 * year and genre filters, and the gathered contents. The paging fields are volatile, so writes are
 * visible across threads, while the contents list is a plain ArrayList.
 */
package ru.valvonex.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.models.content.IContent;
import ru.valvonex.processor.Value;

public final class PagerContainer extends BaseValue {
	@Value public volatile int     id;
	@Value public volatile boolean isLoading      = false;
    @Value public volatile boolean canLoadingElse = true;
	@Value public volatile int     loadingPage    = -1;
    @Value public volatile int     lastLoadedPage = -1;
	@Value public          int     yearFrom       = 0;
	@Value public          int     yearTo         = 0;
	@Value public          int     genreId        = 0;

	private final List<IContent> mContents = new ArrayList<IContent>();

    /** Appends the loaded contents after those already held. */
    public void addContents(Collection<IContent> contents) {
        mContents.addAll(contents);
    }

    public List<IContent> getContents() {
        // Returns the live list, not a copy.
        return mContents;
    }
}
