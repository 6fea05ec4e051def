package ru.valvonex.models.player;

import java.util.Collection;
import java.util.Comparator;

import ru.valvonex.models.format.ContentFormat;

/**
 * Priority interface for format selection
 */
public interface ContentFormatPriority<F extends ContentFormat> extends Collection<Class<F>> {
    /**
     * Comparator used to rank the format classes held by this collection.
     */
    Comparator<Class<F>> getComparator();
}
