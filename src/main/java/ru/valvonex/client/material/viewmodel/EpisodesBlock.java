package ru.valvonex.client.material.viewmodel;

import ru.valvonex.framework.model.value.BaseValue;
import ru.valvonex.framework.model.value.Value;
import ru.valvonex.framework.model.value.Video;

/**
 * Holder for episodes with additional info
 *
 * Episodes - episodes
 * IsNumbered - numbered series or not
 * IsFree - free video or not
 */

public class EpisodesBlock extends BaseValue {
    @Value
    public Video[] Episodes;

    @Value
    public boolean IsNumbered;

    @Value
    public boolean IsFree;

    /**
     * Keeps the given array reference, so later changes to that array show through Episodes.
     */
    public EpisodesBlock(Video[] episodes, boolean isNumbered, boolean isFree) {
        this.Episodes = episodes;
        this.IsNumbered = isNumbered;
        this.IsFree = isFree;
    }
}
