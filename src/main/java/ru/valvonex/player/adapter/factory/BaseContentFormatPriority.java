/*
 * Gives an ordering of ContentFormatBased items in which the list itself sets the priority. Each
 * element is a format class, and a class nearer the head sorts first. The comparator is an
 * instance field because it reads this list's indexOf.
 */
package ru.valvonex.player.adapter.factory;

import java.util.Comparator;
import java.util.LinkedList;

import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentFormatBased;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.player.ContentFormatPriority;
import ru.valvonex.utils.Assert;

public class BaseContentFormatPriority<F extends ContentFormat> extends LinkedList<Class<F>> implements ContentFormatPriority<F> {

    public final Comparator<ContentFormatBased> COMPARATOR = (l, r) -> {
        final ContentFormat cfL = l.getContentFormat();
        final ContentFormat cfR = r.getContentFormat();
        Assert.assertNotNull(cfL);
        Assert.assertNotNull(cfR);

        // An identical format instance compares equal before any class lookup.
        if (cfL == cfR) return 0;

        final Class<? extends ContentFormat> ccL = cfL.getClass();
        final Class<? extends ContentFormat> ccR = cfR.getClass();

        final int indexL = indexOf(ccL);
        final int indexR = indexOf(ccR);
        // Every compared format's class must already be in this list.
        Assert.assertTrue(indexL >= 0);
        Assert.assertTrue(indexR >= 0);

        // Two MediaFormats of the same class are ordered by Quality's own compareTo instead of by
        // list index.
        if (ccL == ccR && cfL instanceof MediaFormat && cfR instanceof MediaFormat) {
            return ((MediaFormat) cfL).Quality.compareTo(((MediaFormat) cfR).Quality);
        }

        // For example, with the list [A, B], comparing a B format with an A format gives 1 - 0 =
        // 1, so A sorts first.
        return indexL - indexR;
    };

    @Override
    public final Comparator<ContentFormatBased> getComparator() {
        return COMPARATOR;
    }
}
