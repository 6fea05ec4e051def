package ru.valvonex.mapi;

/**
 * One page of a paged list request: its number and the first and last item index it covers, both
 * inclusive and zero-based (a page of 20 from the start is 0..19).
 */
public final class Page {
    public final int mPage;
    public final int mFrom;
    public final int mTo;

    public Page(final int page, final int from, final int to) {
        mPage = page;
        mFrom = from;
        mTo = to;
    }
}
