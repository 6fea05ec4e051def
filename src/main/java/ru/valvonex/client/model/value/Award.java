/*
 * One award record: the award and the nomination, each as an id and a title, the year, the persons
 * linked to it, and whether it was won. Every field is annotated with the JSON key of the same
 * name and starts at 0, null or false.
 */
package ru.valvonex.client.model.value;

import android.os.Parcelable;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.processor.Value;

public class Award extends GrandValue {
    public static final String AWARD_ID = "award_id";
    public static final String AWARD_TITLE = "award_title";
    public static final String NOMINATION_ID = "nomination_id";
    public static final String NOMINATION_TITLE = "nomination_title";
    public static final String YEAR = "year";
    public static final String PERSONS = "persons";
    public static final String IS_WINNER = "is_winner";
    public static final Parcelable.Creator<Award> CREATOR = getCreator(Award.class);

    @Value (key = AWARD_ID)
    public int award_id = 0;

    @Value (key = AWARD_TITLE)
    public String award_title = null;

    @Value (key = NOMINATION_ID)
    public int nomination_id = 0;

    @Value (key = NOMINATION_TITLE)
    public String nomination_title = null;

    @Value (key = YEAR)
    public int year  = 0;

    /**
     * Plain int values from the "persons" key; null until set.
     */
    @Value (key = PERSONS)
    public int[] persons = null;

    @Value (key = IS_WINNER)
    public boolean is_winner = false;
}
