package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * A localization language of the catalogue: its id and name (LanguageResponse reads the answer as
 * an id-to-name map; LocalizationsHolder keeps them by id).
 */
public class Language extends BaseValue {
    public int id;
    public String name;

    public Language() {
    }

    public Language(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
