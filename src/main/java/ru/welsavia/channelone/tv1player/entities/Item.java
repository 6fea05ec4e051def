/*
 * Groups one video's id, title, poster and stream data with four lists of ad objects (preroll,
 * postroll, midroll and pause-roll). All fields are public and mutable. The constructor fills
 * every field except the poster, which only setPoster assigns.
 */
package ru.welsavia.channelone.tv1player.entities;

import java.util.List;

import ru.welsavia.channelone.tv1player.api.model.AdObject;
import ru.welsavia.channelone.tv1player.player.model.SourceInfo;

public class Item {

    public int id;
    public String title;
    public String poster;
    public SourceInfo mediaData;
    /**
     * The lists are stored as the references given, with no copy, so later changes by the caller
     * show through here.
     */
    public List<AdObject> prerollURL;
    public List<AdObject> postrollURL;
    public List<AdObject> midrollURL;
    public List<AdObject> pauseRollURL;

    /**
     * poster is not a parameter and stays null until setPoster is called.
     */
    public Item(int id, String title, SourceInfo mediaData, List<AdObject> prerollURL, List<AdObject> postrollURL, List<AdObject> midrollURL, List<AdObject> pauseRollURL){
        this.id = id;
        this.title = title;
        this.mediaData = mediaData;
        this.prerollURL = prerollURL;
        this.postrollURL = postrollURL;
        this.midrollURL = midrollURL;
        this.pauseRollURL = pauseRollURL;
    }

    public int getId() {
        return id;
    }

    public SourceInfo getMediaData() {
        return mediaData;
    }

    /**
     * Reads the URL through mediaData and then its stream, so both must be non-null or this throws
     * NullPointerException.
     */
    public String getMediaURL(){
        return mediaData.getStream().getUrl();
    }

    public List<AdObject> getMidrollURL() {
        return midrollURL;
    }

    public List<AdObject> getPauseRollURL() {
        return pauseRollURL;
    }

    public String getPoster() {
        return poster;
    }

    public List<AdObject> getPostrollURL() {
        return postrollURL;
    }

    public List<AdObject> getPrerollURL() {
        return prerollURL;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMediaData(SourceInfo mediaData) {
        this.mediaData = mediaData;
    }

    public void setMidrollURL(List<AdObject> midrollURL) {
        this.midrollURL = midrollURL;
    }

    public void setPauseRollURL(List<AdObject> pauseRollURL) {
        this.pauseRollURL = pauseRollURL;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPostrollURL(List<AdObject> postrollURL) {
        this.postrollURL = postrollURL;
    }

    public void setPrerollURL(List<AdObject> prerollURL) {
        this.prerollURL = prerollURL;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
