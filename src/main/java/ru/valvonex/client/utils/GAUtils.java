/*
 * Keeps a deprecated promo-click method whose body does nothing.
 */
package ru.valvonex.client.utils;

import ru.valvonex.framework.model.value.ShortContentInfo;

public class GAUtils {
    @Deprecated
    public static void sendOnClickPromoEvent(final ShortContentInfo contentInfo, final boolean isContentPlus) {
    }
}
