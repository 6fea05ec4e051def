package ru.valvonex.modelrepository.rx.compilations;

import java.util.List;

import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;

/**
 * A season as the compilations repository builds it: its number and extra info, its episodes
 * (frozen and preorder ones already dropped) and their order.
 */
public class LocalSeason extends BaseLocalSeason {
    public LocalSeason(final int number, final SeasonExtraInfo seasonExtraInfo, final boolean isReverseSortOrder,
                       final List<Video> videos) {
        super(number, seasonExtraInfo, videos, isReverseSortOrder);
    }
}
