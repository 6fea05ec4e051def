/*
 * Season model whose season number and compilation content are bound to JSON keys through the
 * Value annotation.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class SeasonInfo extends BaseValue {
    @Value(jsonKey = "season")
    public int seasonNumber;

    @Value(jsonKey = "compilation")
    public CompilationContent compilationContent;
}
