/*
 * Keeps two process-wide RecyclerView pools, one for subscribable screen holders and one for
 * binding holders, so lists can reuse each other's views. Both pools are made when the class
 * loads. clearRecyclerViewsPool empties and drops them, and the getters make new ones on the next
 * access.
 */
package ru.valvonex.client.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

public final class SharedRecycledViewPool {
    public static volatile RecyclerView.RecycledViewPool sRecycledViewPoolSubscribableScreenViewHolder;
    public static volatile RecyclerView.RecycledViewPool sRecycledViewPoolBindingViewHolder;

    static {
        sRecycledViewPoolSubscribableScreenViewHolder = new RecyclerView.RecycledViewPool();
        sRecycledViewPoolBindingViewHolder = new RecyclerView.RecycledViewPool();
    }

    public static void clearRecyclerViewsPool() {
        // Clearing goes through the getter, so a pool that was already dropped is recreated only
        // to be emptied and dropped again.
        getRecycledViewPoolSubscribableScreenViewHolder().clear();
        sRecycledViewPoolSubscribableScreenViewHolder = null;
        getRecycledViewPoolBindingViewHolder().clear();
        sRecycledViewPoolBindingViewHolder = null;
    }

    public static RecyclerView.RecycledViewPool getRecycledViewPoolBindingViewHolder() {
        if (sRecycledViewPoolBindingViewHolder == null) {
            // Double-checked locking on the class: the volatile fields make a pool built under the
            // lock visible to threads that read it without locking.
            synchronized (SharedRecycledViewPool.class) {
                if (sRecycledViewPoolBindingViewHolder == null) {
                    sRecycledViewPoolBindingViewHolder = new RecyclerView.RecycledViewPool();
                }
            }
        }
        return sRecycledViewPoolBindingViewHolder;
    }

    public static RecyclerView.RecycledViewPool getRecycledViewPoolSubscribableScreenViewHolder() {
        if (sRecycledViewPoolSubscribableScreenViewHolder == null) {
            synchronized (SharedRecycledViewPool.class) {
                if (sRecycledViewPoolSubscribableScreenViewHolder == null) {
                    sRecycledViewPoolSubscribableScreenViewHolder = new RecyclerView.RecycledViewPool();
                }
            }
        }
        return sRecycledViewPoolSubscribableScreenViewHolder;
    }
}
