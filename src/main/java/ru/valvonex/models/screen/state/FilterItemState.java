package ru.valvonex.models.screen.state;

/**
 * FilterItemState as its object map (ru.valvonex.processor.FilterItemStateObjectMap) reads and writes it.
 */
public class FilterItemState extends SectionItemScreenState {
    public String category;
    public String country;
    public String genre;
    public boolean isCountrySelected;
    public boolean isGenreSelected;
    public boolean isTuneFiltersItem;
    public boolean isYearSelected;
    public String year;
}
