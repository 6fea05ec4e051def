package ru.valvonex.modelutils;

import ru.valvonex.tools.StringResourceWrapper;

/**
 * Класс который будет выбирать как именно отображать строчку фильтра по года.
 */
public class BaseFilterUtils {

    /**
     * 0 means no bound. Both 0 gives null, and only a lower bound gives just that year with no
     * prefix.
     */
    public static String getYearsTitleIfExist(int yearFrom, int yearTo, StringResourceWrapper resourceWrapper) {
        if (yearFrom == 0 || yearTo == 0) {
            if (yearFrom != 0) {
                return String.valueOf(yearFrom);
            } else if (yearTo != 0) {
                return resourceWrapper.getString(2131953247) + " " + yearTo;
            } else return null;
        } else {
            if (yearFrom == yearTo) {
                return String.valueOf(yearFrom);
            } else {
                // Distinct years join with an en dash, so 1990 and 2000 give 1990–2000.
                return String.valueOf(yearFrom) + "\u2013" + String.valueOf(yearTo);
            }
        }
    }
}
