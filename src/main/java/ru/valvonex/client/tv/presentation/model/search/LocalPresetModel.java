/*
 * Wraps one SearchPreset in the shared base model, passing the same true/false flag pair as the
 * avatar constructor.
 */
package ru.valvonex.client.tv.presentation.model.search;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.SearchPreset;

public class LocalPresetModel extends LocalBaseModel<SearchPreset> {

    public LocalPresetModel(SearchPreset model) {
        super(true, false, model);
    }
}
