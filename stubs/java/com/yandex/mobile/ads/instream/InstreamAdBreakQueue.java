/*
 * Stand-in for the Yandex mobile ads SDK (instream video ads), which no registry here serves: only
 * the members the app calls. It loads no ads: every request fails with "no ad".
 */
package com.yandex.mobile.ads.instream;

/** Ad breaks in play order; poll gives the next one or null. */
public interface InstreamAdBreakQueue<T> {
    T poll();
}
