package ru.valvonex.models.screen.state;

/**
 * FilterItemState as its object map (ru.valvonex.processor.FilterItemStateObjectMap) reads and writes it.
 */
public class FilterItemState extends ScreenState {
    public String category;
    public String country;
    public String genre;
    public int id;
    public boolean isCountrySelected;
    public boolean isGenreSelected;
    public boolean isTuneFiltersItem;
    public boolean isYearSelected;
    public int viewType;
    public String year;
}
