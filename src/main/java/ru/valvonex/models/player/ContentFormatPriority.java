package ru.valvonex.models.player;

import java.util.Collection;
import java.util.Comparator;

import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentFormatBased;

/**
 * Priority interface for format selection
 */
public interface ContentFormatPriority<F extends ContentFormat> extends Collection<Class<F>> {
    /**
     * Comparator that ranks files (anything with a content format) by the position of their format
     * class in this collection, as the media filter sorts a quality's files.
     */
    Comparator<ContentFormatBased> getComparator();
}
