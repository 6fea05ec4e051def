/*
 * Wraps a last-watched video in the base model, with the first two base-constructor flags fixed at
 * true and false.
 */
package ru.valvonex.client.tv.presentation.model.common;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.content.LastWatchedVideo;

public class LocalLastWatchedModel extends LocalBaseModel<LastWatchedVideo> {
    public LocalLastWatchedModel(LastWatchedVideo playlistInfo) {
        super(true, false, playlistInfo);
    }
}
