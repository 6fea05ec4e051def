/*
 * Holds one skip interval read from JSON: a start, a finish and a type.
 */
package ru.valvonex.models.content;

import ru.valvonex.processor.Value;

/**
 * SkipData JSON description
 */
public class DescriptorSkip {

    @Value(jsonKey = "start")
    public int start;

    @Value(jsonKey = "finish")
    public int finish;

    @Value(jsonKey = "type")
    public DescriptorSkipType type;

}
