/*
 * Comparator with two modes. Mode 0 orders Integer season keys and reads the captured content's
 * reverse flag on every comparison. For keys 1 and 3 it returns -2 normally, so 1 sorts first, and
 * 2 when reversed. Other modes delegate to a captured Kotlin Function2 and take its Number result
 * as an int.
 */
package ru.valvonex.client.screens.interactor;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

import ru.valvonex.models.content.IContent;

public final class SeasonKeyComparator implements Comparator {
    public final int mode;
    public final Object captured;
    
    public SeasonKeyComparator(final Object captured, final int mode) {
        this.mode = mode;
        this.captured = captured;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                final IContent content = (IContent)this.captured;
                final Integer n = (Integer)o;
                final Integer n2 = (Integer)o2;
                return content.isReverseSortOrder() ? n2 - n : n - n2;
            }
            default: {
                final Function2 function2 = (Function2)this.captured;
                return ((Number)function2.invoke(o, o2)).intValue();
            }
        }
    }
}
