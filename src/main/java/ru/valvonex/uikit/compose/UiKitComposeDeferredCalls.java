/*
 * Bundles several small zero-argument computations into one Function0 and picks which one to run
 * by classId, casting the two stored objects to match. Case 0 maps a hoister's backing value
 * through a function. Case 1 passes second to the function in first. Case 2 requests focus and
 * then runs a follow-up. Case 3 reports whether a list sits at one of its edges. The default case
 * collects visible pager pages whose key passes a filter and returns the first and last matching
 * index. The classId given at construction must agree with the types in first and second, or
 * invoke throws ClassCastException.
 */
package ru.valvonex.uikit.compose;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PageInfo;
import androidx.compose.foundation.pager.PagerState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiKitComposeDeferredCalls implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 3 have their own cases, and any other value, including
     * the 4 set by the pager constructor, takes the default branch.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    /**
     * The arguments are stored swapped, keyFilter in first and pagerState in second, which matches
     * the casts in the default branch.
     */
    public UiKitComposeDeferredCalls(PagerState pagerState, Function1 keyFilter) {
        this.classId = 4;
        this.second = pagerState;
        this.first = keyFilter;
    }

    public UiKitComposeDeferredCalls(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Reads the backing state directly, so the result is the function applied to the
                // hoister's current value.
                return ((Function1) this.first).invoke(((StateHoister) this.second).getBackingState().getValue());
            case 1:
                ((Function1) this.first).invoke((DpadFocusController) this.second);
                return Unit.INSTANCE;
            case 2:
                DpadFocusRequester dpadFocusRequester = (DpadFocusRequester) this.first;
                Function0 initiallyFocusedItem = (Function0) this.second;
                // Focus is requested before the follow-up runs, so the follow-up sees the
                // requester already asked for focus.
                dpadFocusRequester.requestFocus();
                initiallyFocusedItem.invoke();
                return Unit.INSTANCE;
            case 3:
                LazyListState lazyListState = (LazyListState) this.first;
                // lastIndex comes from the shifter's index list, not from the LazyListState, so
                // the two sizes must agree; an empty list gives lastIndex -1.
                List list = (List) ((LazyListLoopShifter) this.second).getIndexes().getValue();
                int lastIndex = list.size() - 1;
                int firstVisibleItemIndex = lazyListState.getFirstVisibleItemIndex();
                // With 10 indexes, lastIndex is 9: a first visible index of 0 or 1 counts as near
                // the start, and 8 or 9 counts as near the end.
                boolean nearStart = firstVisibleItemIndex < 2;
                boolean nearEnd = firstVisibleItemIndex > lastIndex - 2;
                // One of the last two items is visible
                boolean lastItemsVisible = false;
                List visibleItemsInfo = lazyListState.getLayoutInfo().getVisibleItemsInfo();
                // A List is always a Collection, so only emptiness decides whether the scan runs;
                // an empty visible list leaves the flag false.
                if (!(visibleItemsInfo instanceof Collection) || !visibleItemsInfo.isEmpty()) {
                    Iterator it = visibleItemsInfo.iterator();
                    while (it.hasNext()) {
                        int index = ((LazyListItemInfo) it.next()).getIndex();
                        if (index == lastIndex || index == lastIndex - 1) {
                            lastItemsVisible = true;
                            break;
                        }
                    }
                }
                // One of the first two items is visible
                boolean firstItemsVisible = false;
                List visibleItemsInfo2 = lazyListState.getLayoutInfo().getVisibleItemsInfo();
                if (!(visibleItemsInfo2 instanceof Collection) || !visibleItemsInfo2.isEmpty()) {
                    Iterator it2 = visibleItemsInfo2.iterator();
                    while (it2.hasNext()) {
                        int index2 = ((LazyListItemInfo) it2.next()).getIndex();
                        if (index2 == 0 || index2 == 1) {
                            firstItemsVisible = true;
                            break;
                        }
                    }
                }
                // True only when position and visibility match at the same edge, for example first
                // visible index 1 with item 0 on screen; being near the start while only the last
                // items show yields false.
                return Boolean.valueOf((nearStart && firstItemsVisible) || (nearEnd && lastItemsVisible));
            default:
                Function1 keyFilter = (Function1) this.first;
                PagerState pagerState = (PagerState) this.second;
                ArrayList arrayList = new ArrayList();
                // Matching pages are kept in visible-page order, so the first and last kept
                // entries bound the matching visible range.
                Iterator it3 = pagerState.getLayoutInfo().getVisiblePagesInfo().iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    if (((Boolean) keyFilter.invoke(((PageInfo) next).getKey())).booleanValue()) {
                        arrayList.add(next);
                    }
                }
                PageInfo pageInfo = (PageInfo) CollectionsKt.firstOrNull(arrayList);
                // -1 marks a missing match, so when no visible page passes the filter the result
                // is (-1, -1).
                int index3 = pageInfo != null ? pageInfo.getIndex() : -1;
                PageInfo pageInfo2 = (PageInfo) CollectionsKt.lastOrNull(arrayList);
                return new Pair(Integer.valueOf(index3), Integer.valueOf(pageInfo2 != null ? pageInfo2.getIndex() : -1));
        }
    }
}
