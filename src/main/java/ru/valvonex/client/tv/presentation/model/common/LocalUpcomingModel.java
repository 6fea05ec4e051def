/*
 * Wraps one card content in the base model, with the first two base-constructor flags fixed at
 * true and false.
 */
package ru.valvonex.client.tv.presentation.model.common;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.content.CardlistContent;

public class LocalUpcomingModel extends LocalBaseModel<CardlistContent> {
    public LocalUpcomingModel(CardlistContent content) {
        super(true, false, content);
    }
}
