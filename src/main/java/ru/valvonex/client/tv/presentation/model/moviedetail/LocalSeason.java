/*
 * Gives a season an identity made only of its number. Two seasons with the same number are equal
 * even if their videos, actions or flags differ, and hashCode is the number itself.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail;

import java.util.List;

import ru.valvonex.models.content.Video;

public class LocalSeason extends BaseLocalSeason {
    public LocalSeason(int number, List<Video> videos) {
        super(number, videos);
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalSeason that = (LocalSeason) o;
        return mNumber == that.mNumber;

    }

    @Override
    public final int hashCode() {
        return mNumber;
    }
}
