/*
 * Value object mapped from the JSON keys title, duration, files and watchid; the first three key
 * names are public constants that other code can reuse.
 */
package ru.valvonex.framework.model.value;

public class AdditionalData extends BaseValue {
    public static final String TITLE = "title";
    public static final String DURATION = "duration";
    public static final String FILES = "files";

    @Value(jsonKey = TITLE)
    public String title;
    @Value(jsonKey = DURATION)
    public int duration;
    @Value(jsonKey = FILES)
    public MediaFile[] files;
    @Value(jsonKey = "watchid")
    public String watchid;
}
