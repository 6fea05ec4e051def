/*
 * Describes one award nomination for a content item: award and nomination ids and titles, year,
 * winner flag and person ids.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

/**
 * Информация о наградах
 */
public final class ContentAward extends BaseValue {
    /**
     * Fields start at zero, null or false, so an id that is never set reads as 0.
     */
    @Value(jsonKey = "award_id")
    public int award_id = 0;

    @Value(jsonKey = "award_title")
    public String award_title =null;

    @Value(jsonKey = "nomination_id")
    public int nomination_id = 0;

    @Value(jsonKey = "nomination_title")
    public String nomination_title =null;

    @Value(jsonKey = "is_winner")
    public boolean is_winner = false;

    @Value(jsonKey = "year")
    public int year = 0;
    //массив id
    @Value(jsonKey = "persons")
    public int[] persons = null;
}
