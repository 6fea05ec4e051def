/*
 * Wraps a user-list content in the base model, passing fixed true and false as the first two
 * constructor flags.
 */
package ru.valvonex.client.tv.presentation.model.common;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.content.UserlistContent;

public class LocalWatchLaterModel extends LocalBaseModel<UserlistContent> {
    public LocalWatchLaterModel(UserlistContent content) {
        super(true, false, content);
    }
}
