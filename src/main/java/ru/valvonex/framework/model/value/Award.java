/*
 * Value holder for one award nomination: award and nomination ids and titles, the year, a winner
 * flag and an int array of persons. Each field is bound to its JSON key through @Value and starts
 * at 0, null or false.
 */
package ru.valvonex.framework.model.value;

public class Award extends BaseValue {

    private static final String AWARD_ID = "award_id";
    private static final String AWARD_TITLE = "award_title";
    private static final String NOMINATION_ID = "nomination_id";
    private static final String NOMINATION_TITLE = "nomination_title";
    private static final String YEAR = "year";
    private static final String PERSONS = "persons";
    private static final String IS_WINNER = "is_winner";

    @Value(jsonKey = AWARD_ID)
    public int award_id = 0;

    @Value(jsonKey = AWARD_TITLE)
    public String award_title = null;

    @Value(jsonKey = NOMINATION_ID)
    public int nomination_id = 0;

    @Value(jsonKey = NOMINATION_TITLE)
    public String nomination_title = null;

    @Value(jsonKey = YEAR)
    public int year = 0;

    /**
     * persons holds plain integers, not nested objects.
     */
    @Value(jsonKey = PERSONS)
    public int[] persons = null;

    @Value(jsonKey = IS_WINNER)
    public boolean is_winner = false;
}
