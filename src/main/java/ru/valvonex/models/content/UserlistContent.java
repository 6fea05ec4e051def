/*
 * Models a user-list entry of downloadable content, with season, episode, compilation and watch
 * progress set from JSON; season and episode stay -1 when absent. equals and hashCode extend the
 * parent's with compilation id and season, and title lookups prefer compilation data.
 */
package ru.valvonex.models.content;

import android.text.TextUtils;

import ru.valvonex.processor.Value;

public class UserlistContent extends DownloadableContent {
    @Value(jsonKey = "season")
    public int season = -1;
    @Value(jsonKey = "compilation")
    public Compilation compilation = null;
    @Value(jsonKey = "episode")
    public int episode = -1;
    @Value(jsonKey = "compilation_title")
    public String compilation_title = null;
    @Value(jsonKey = "watch_time")
    public int watch_time;//in seconds
    @Value(jsonKey = "season_title")
    public String season_title;
    @Value(jsonKey = "is_virtual_season")
    public boolean isVirtualSeason;

    @Override
    public final boolean equals(Object o) {
        // The casts run only after super.equals returns true; entries that are equal in the parent
        // still differ when their compilation id or season differs.
        return super.equals(o)
                && ((Content) o).getCompilationId() == getCompilationId()
                && ((Content) o).getSeason() == getSeason();
    }

    @Override
    public final Compilation getCompilation() {
        return compilation;
    }

    @Override
    public final int getEpisode() {
        return episode;
    }

    @Override
    public final int getSeason() {
        return season;
    }

    @Override
    public final String getCompilationTitle() {
        return compilation_title;
    }

    @Override
    public int getWatchTime() {
        return watch_time;
    }

    @Override
    public final void setWatchTime(final int watch_time) {
        this.watch_time = watch_time;
    }

    @Override
    public final int getCompilationId() {
        // A compilation with id 0 or below counts as absent and gives -1, the same as a null one.
        return (compilation != null && compilation.id > 0) ? compilation.id : -1;
    }

    @Override
    public final String getSeasonTitle() {
        return season_title;
    }

    @Override
    public final boolean isVirtualSeason() {
        return isVirtualSeason;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Uses getCompilationId so that a null compilation hashes as -1, consistent with what
        // equals compares.
        result = 31 * result + getCompilationId();
        result = 31 * result + season;
        return result;
    }

    @Override
    public final String getContentTitle(){
        // A non-empty compilation_title wins, then a non-empty compilation title, then title; e.g.
        // an empty compilation_title with compilation title "Foo" gives "Foo".
        if (!TextUtils.isEmpty(compilation_title)){
            return compilation_title;
        }else if (compilation != null && !TextUtils.isEmpty(compilation.title)) {
            return compilation.title;
        }
        return title;
    }

    @Override
    public final boolean isVideoFromCompilation() {
        return isVideo() && compilation != null;
    }
}
