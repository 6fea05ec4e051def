/*
 * One autocomplete result mapped from JSON, whose fields are the union of those needed by several
 * kinds of result. These kinds are content, person, TV cast, TV channel, collection, semantic
 * query and sport broadcast, and object_type tells which one it is. Each to* method builds the
 * matching model by copying only the subset of fields that model uses, leaving the model's other
 * fields at their defaults. None of the converters checks object_type, so the caller chooses which
 * one to call.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.models.broadcast.BroadcastStatus;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.ContentShield;
import ru.valvonex.models.content.ExtraProperties;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.PersonImages;
import ru.valvonex.models.content.PersonType;
import ru.valvonex.models.content.SearchImage;
import ru.valvonex.models.content.SearchResultSemanticQuery;
import ru.valvonex.models.tv.TvCast;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.tv.TvImage;
import ru.valvonex.processor.Value;

public final class LightAutoComplete extends BaseValue {
    @Value
    public int id;

    @Value
    public String title;

    @Value
    public String name;

    @Value
    public String share_link;

    @Value
    public String description;

    @Value
    public int tvchannel_id;

    @Value
    public String tvchannel_title;

    @Value
    public String start;

    @Value
    public boolean fake;

    @Value
    public TvCast current;

    @Value
    public TvImage[] thumbs;

    @Value
    public int kind;

    /**
     * Starts at -1 rather than 0, so a country that nothing sets stays -1 and toContent passes
     * that value on.
     */
    @Value
    public int country = -1;

    @Value
    public int year;

    @Value
    public int[] years;

    @Value
    public int[] genres;

    @Value
    public ExtraProperties extra_properties;

    @Value
    public int[] categories;

    @Value
    public ContentPaidType[] content_paid_types;

    @Value
    public SubscriptionName[] subscription_names;

    @Value
    public Image[] posters;

    @Value
    public PersonType[] person_types;

    /**
     * Boxed, so an age restriction that nothing sets stays null rather than 0.
     */
    @Value
    public Integer restrict;

    @Value
    public ContentShield[] shields;

    @Value
    public SearchImage search_image;

    @Value
    public PersonImages images;

    /**
     * Tells which to* converter matches this result.
     */
    @Value
    public AutoCompleteObjectType object_type;

    @Value
    public int tvshow_id;

    /** A sport broadcast's status, as BroadcastInfo.status. */
    @Value
    public BroadcastStatus status;

    /** A sport broadcast's content and compilation, as in BroadcastInfo. */
    @Value
    public int content_id;

    @Value
    public int compilation_id;

    /**
     * Copies the content fields, including id, title, years, genres, country, restriction,
     * shields, kind, paid types, categories, subscriptions and share link; name and the TV fields
     * do not take part.
     */
    public Content toContent(){
        Content content = new Content();
        content.id = id;
        content.title = title;
        content.year = year;
        content.years = years;
        content.genres = genres;
        content.country = country;
        content.restrict = restrict;
        content.shields = shields;
        content.kind = kind;
        content.fake = fake;
        content.extra_properties = extra_properties;
        // The result's posters become the content's poster_originals.
        content.poster_originals = posters;
        content.content_paid_types = content_paid_types;
        content.categories = categories;
        content.subscription_names = subscription_names;
        content.share_link = share_link;
        return content;
    }

    /**
     * Builds a person from the same id, plus the name, person types and images.
     */
    public Person toPerson(){
        final Person person = new Person();
        person.id = id;
        person.name = name;
        person.person_types = person_types;
        person.images = images;
        return person;
    }

    /**
     * Builds a TV cast with its own id and title, the channel id and title, the thumbnails and the
     * start time.
     */
    public TvCast toTvCast(){
        TvCast tvCast = new TvCast();
        tvCast.id = id;
        tvCast.tvchannel_id = tvchannel_id;
        tvCast.title = title;

        tvCast.thumbs = thumbs;
        tvCast.tvchannel_title = tvchannel_title;
        tvCast.start = start;

        return tvCast;
    }

    /**
     * Here id and title are the channel's own, and the thumbnails are the same array that toTvCast
     * passes on.
     */
    public TvChannel toTvChannel(){
        TvChannel tvChannel = new TvChannel();
        tvChannel.id = id;
        tvChannel.title = title;
        tvChannel.thumbs = thumbs;
        return tvChannel;
    }

    /**
     * A collection takes only id, title and search_image.
     */
    public CollectionInfo toCollectionInfo(){
        CollectionInfo collection = new CollectionInfo();
        collection.id = id;
        collection.title = title;
        collection.search_image = search_image;
        return collection;
    }

    /**
     * A semantic query suggestion carries only its title, the query the semantic search runs.
     */
    public SearchResultSemanticQuery toSemanticQuery(){
        final SearchResultSemanticQuery query = new SearchResultSemanticQuery();
        query.title = title;
        return query;
    }
}
