package ru.valvonex.client.view;

import ru.valvonex.models.AutoCompleteItem;

/**
 * Receives autocomplete suggestions produced for the search input.
 */
public interface ListenerSearchInput {

    /**
     * метод наполнения edittext словами из списка
     * @param result  результат поиска
     */
    void setItems(AutoCompleteItem[] result);
}
