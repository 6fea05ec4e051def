package ru.valvonex.models.screen.state;

/**
 * ContentRatingState as its object map (ru.valvonex.processor.ContentRatingStateObjectMap) reads and writes it.
 */
public class ContentRatingState extends ScreenState {
    public float actors;
    public float director;
    public float main;
    public float pretty;
    public float story;

    public ContentRatingState() {
    }

    public ContentRatingState(float main, float director, float story, float pretty, float actors) {
        this.main = main;
        this.director = director;
        this.story = story;
        this.pretty = pretty;
        this.actors = actors;
    }

    /**
     * The content's ready rating when it has one; otherwise a positive platform rating as the main
     * value only; otherwise zeros.
     */
    public ContentRatingState(ru.valvonex.models.content.IContent content) {
        final ru.valvonex.models.content.Rating rating = content == null ? null : content.getRating();
        if (rating != null && rating.ready != null) {
            main = rating.ready.main;
            director = rating.ready.director;
            story = rating.ready.story;
            pretty = rating.ready.pretty;
            actors = rating.ready.actors;
        } else if (content != null && content.getIviRating() > 0) {
            main = content.getIviRating();
        }
    }
}
