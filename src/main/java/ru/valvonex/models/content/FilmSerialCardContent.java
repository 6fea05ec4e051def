/*
 * Holds a film or series as shown on its card. It adds season, episode, compilation, queue state,
 * branding, people, background and watch time to DownloadableContent. ContentCardModel.toContent
 * fills one from a server card, and the overriding getters expose the fields to code written
 * against Content. Equality is the parent's equality plus the branding array.
 */
package ru.valvonex.models.content;

import java.util.Arrays;

import ru.valvonex.processor.Value;

public class FilmSerialCardContent
        extends DownloadableContent {
    /**
     * -1 means no season is set; episode uses the same value.
     */
    @Value(jsonKey = "season")
    public int season = -1;
    @Value(jsonKey = "compilation")
    public Compilation compilation;

    @Value
    public boolean isInQueue;

    @Value(jsonKey = "branding")
    public Branding[] branding = null;

    /**
     * A plain string here, while the card model holds an EpisodeSortOrder enum;
     * ContentCardModel.toContent leaves this field unset.
     */
    @Value(jsonKey = "episode_sort_order")
    public String episodeSortOrder;

    @Value
    public String directors;

    @Value
    public String actors;

    @Value(jsonKey = "has_upcoming_episodes")
    public boolean has_upcoming_episodes = false;

    @Value(jsonKey = "background")
    public Background background;

    @Value(jsonKey = "is_mobile_package_available")
    public boolean is_mobile_package_available;

    @Value(jsonKey = "season_title")
    public String season_title;

    @Value(jsonKey = "watch_time")
    public int watch_time;

    @Value(jsonKey = "episode")
    public int episode = -1;


    @Override
    public int getEpisode() {
        return this.episode;
    }

    @Override
    public int getSeason() {
        return this.season;
    }

    @Override
    public Compilation getCompilation() {
        return compilation;
    }

    @Override
    public Background getBackground() {
        return background;
    }

    @Override
    public boolean isMobilePackageAvailable() {
        return is_mobile_package_available;
    }

    @Override
    public String getSeasonTitle() {
        return this.season_title;
    }

    @Override
    public boolean hasUpcomingEpisodes() {
        return has_upcoming_episodes;
    }

    @Override
    public int getWatchTime() {
        return watch_time;
    }

    @Override
    public String getEpisodeSortOrder() {
        return episodeSortOrder;
    }

    /**
     * The only setter in this class, so watch progress can be updated after the object is filled.
     */
    @Override
    public void setWatchTime(int watchTime) {
        this.watch_time = watchTime;
    }


    /**
     * Requires exactly the same class and super equality, then compares the branding arrays element
     * by element (the brandings hashCode adds).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        FilmSerialCardContent content = (FilmSerialCardContent) o;

        return Arrays.equals(this.branding, content.branding);
    }

    /**
     * Folds the branding array into the parent's hash with the 31 multiplier, matching equals so
     * that equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Arrays.hashCode(this.branding);
        return result;
    }
}
