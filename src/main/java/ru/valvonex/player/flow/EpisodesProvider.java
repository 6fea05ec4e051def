/*
 * Extends the flow contract with indexed read access to an ordered window of loaded episodes,
 * flags for whether more can load in each direction, and iteration over them.
 */
package ru.valvonex.player.flow;

import java.util.Iterator;

import ru.valvonex.models.content.Video;

public interface EpisodesProvider extends Iterable<Video>, FlowEpisodesProvider {
    boolean hasNextEpisodes();

    boolean hasPrevEpisodes();

    @Override
    void loadPrevEpisodes(OnEpisodesLoadListener listener);

    int getCount();

    Video getEpisodeVideo(int index);

    int indexOf(Video episodeVideo);

    boolean isEmpty();

    /**
     * Iterator that yields nothing; implementations return it when there is nothing to iterate.
     */
    final class EmptyIterator implements Iterator {
        @Override
        public final Object next() {
            return null;
        }

        @Override
        public final boolean hasNext() {
            return false;
        }
    }
}
