/*
 * Adds loading placeholder rows to a CollectionRecyclerState. getState takes the result of copy()
 * on the wrapped state and appends mStubCount items from generateStubItems, each with isPreLoading
 * set. The wrapped state and the count are fixed at construction, and the one-argument constructor
 * uses one stub.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.utils.ArrayUtils;

public class CollectionRecyclerStateStubDecorator {

    public final int mStubCount;
    public final CollectionRecyclerState mCollectionRecyclerState;

    public CollectionRecyclerStateStubDecorator(final CollectionRecyclerState collectionRecyclerState) {
        this(1, collectionRecyclerState);
    }

    public CollectionRecyclerStateStubDecorator(final int stubCount, final CollectionRecyclerState collectionRecyclerState) {
        mCollectionRecyclerState = collectionRecyclerState;
        mStubCount = stubCount;
    }

    /**
     * Example: a state with 3 items and mStubCount 2 yields 5 items, the last two preloading.
     * Empty or null items yield just the stubs, and a null wrapped state returns null.
     */
    public CollectionRecyclerState getState(){
        if (mCollectionRecyclerState != null) {
            CollectionRecyclerState copyState = mCollectionRecyclerState.copy();
            if (ArrayUtils.notEmpty(copyState.items)) {
                copyState.items = ArrayUtils.concat(copyState.items, generateStubItems(mStubCount));
            } else {
                copyState.items = generateStubItems(mStubCount);
            }

            return copyState;
        }
        return mCollectionRecyclerState;
    }

    /**
     * A count of 0 gives an empty array; a negative count makes the array allocation throw
     * NegativeArraySizeException.
     */
    public static CollectionItemState[] generateStubItems(final int count){
        final CollectionItemState[] states = new CollectionItemState[count];

        for (int i = 0; i < count; i++) {
            final CollectionItemState collectionItemState = new CollectionItemState();
            collectionItemState.isPreLoading = true;
            states[i] = collectionItemState;
        }

        return states;
    }
}
