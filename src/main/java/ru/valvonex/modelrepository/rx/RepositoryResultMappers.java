/*
 * Collects many small RxJava mapping steps in one Function chosen by classId. Most cases unwrap
 * RequestResult.get() into a typed model. Cases 1, 6, 14, 17 and default reduce an array or
 * iterable to one int. Cases 8, 10, 13, 21, 23 and 24 return Observables, so they must run in
 * flatMap or concatMap. The caller must pair each id with the stream type its case casts to.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;

import retrofit2.Call;

import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.request.MapiRetrofitPostRequest;
import ru.valvonex.mapi.requester.RequesterAuth;
import ru.valvonex.mapi.requester.RequesterUser;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.DefaultParams;
import ru.valvonex.mapi.retrofit.params.MasterParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.rx.compilations.LocalSeason;
import ru.valvonex.models.Segment;
import ru.valvonex.models.UserDevices;
import ru.valvonex.models.auth.ProfileAvatarGroup;
import ru.valvonex.models.auth.RegisterResult;
import ru.valvonex.models.billing.RequestResultSteps;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Country;
import ru.valvonex.models.content.CountryList;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.NextVideo;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.RecommendationsContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoWatchtime;
import ru.valvonex.models.kotlinmodels.UserDevicesPivi;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.models.tv.TvChannelCast;
import ru.valvonex.models.user.EmailConfirmation;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.utils.ArrayUtils;

/**
 * One Function whose behaviour is chosen by classId. Each case casts its input to the type it
 * expects, so an id used on the wrong stream throws ClassCastException.
 */
public final class RepositoryResultMappers implements Function {
    /**
     * Set at construction and never changed, so one instance always runs one case.
     */
    public final int classId;

    public RepositoryResultMappers(int classId) {
        this.classId = classId;
    }

    /**
     * Ignores both arguments and always acts as case 13.
     */
    public RepositoryResultMappers(int classId, int unused) {
        this.classId = 13;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object value) {
        switch (this.classId) {
            case 0:
                return (ProfileAvatarGroup) ((RequestResult) value).get();
            case 1:
                CardlistContent[] contents = (CardlistContent[]) ((RequestResult) value).get();
                // Returns a position-weighted id sum, or -1 when the result holds no array.
                // Example: ids 5 and 7 give (5+0)+(7+1)=13. Overflow wraps silently.
                if (contents != null) {
                    int index = 0;
                    int sum = 0;
                    // A null element throws NullPointerException when its id is read.
                    for (CardlistContent content : contents) {
                        sum += content.id + index;
                        index++;
                    }
                    return sum;
                }
                return -1;
            case 2:
                return (RecommendationsContent) ((RequestResult) value).get();
            case 3:
                return (NextVideo) ((RequestResult) value).get();
            case 4:
                return (PurchasedSeason) ((RequestResult) value).get();
            case 5:
                // getCountries() is cast to Collection, so it must return one; the array keeps
                // that collection's iteration order.
                Country[] countries = (Country[]) ((Collection) ((CountryList) value).getCountries()).toArray(new Country[0]);
                return countries != null ? countries : CountriesRepositoryImpl.EMPTY_COUNTRIES;
            case 6:
                Country[] countryArray = (Country[]) value;
                if (countryArray != null) {
                    // Cases 6, 14, 17 and default hash the elements with factor 31, and give 0 for
                    // null input. Example: ids 2 and 3 give (1*31+2)*31+3 = 1026. int overflow
                    // wraps.
                    int countriesHash = 1;
                    // A null element throws NullPointerException, as in case 1.
                    for (Country country : countryArray) {
                        countriesHash = (countriesHash * 31) + country.id;
                    }
                    return countriesHash;
                }
                return 0;
            case 7:
                return (Landing) ((RequestResult) value).get();
            case 8: {
                // Cases 8, 10 and 23 take VersionData and return a request Observable, so they
                // belong in flatMap, not map.
                int appVersion = ((VersionData) value).first;
                // Only the app version is set as a parameter. A new Call is built on each apply,
                // so no Call is reused between version emissions.
                ParamSetter[] setters = {new ParamSetter.AppVersionSetter(appVersion)};
                CustomParams params = new CustomParams(setters);
                Call call = RequesterAuth.AUTH_API.registerStorageless(params);
                return IviHttpRequester.getWithRxNoCache(new MapiRetrofitPostRequest<>(call, RegisterResult.class), true);
            }
            case 9:
                return (UserDevicesPivi) ((RequestResult) value).get();
            case 10: {
                int appVersion = ((VersionData) value).first;
                // The fields parameter is derived from the EmailConfirmation class, and the reply
                // is parsed into that class.
                String fieldsParameter = JacksonJsoner.getFieldsParameter(EmailConfirmation.class);
                DefaultParams params = new DefaultParams(appVersion);
                return MapiRequestShapes.requestObject(RequesterAuth.AUTH_API.getUserInfo(fieldsParameter, params),
                        null, EmailConfirmation.class, false);
            }
            case 11:
                return (String) ((RequestResult) value).get();
            case 12:
                return (FilmSerialCardContent) ((RequestResult) value).get();
            case 13:
                // Wraps an already loaded card in a one-item Observable. A null value makes
                // Observable.just throw NullPointerException.
                return Observable.just((FilmSerialCardContent) value);
            case 14:
                Video[] videos = (Video[]) value;
                if (videos != null) {
                    int videosHash = 1;
                    for (Video video : videos) {
                        // Uses Video.hashCode(), so the result follows however Video defines its
                        // hash.
                        videosHash = (videosHash * 31) + video.hashCode();
                    }
                    return videosHash;
                }
                return 0;
            case 15:
                return ArrayUtils.asModifiableList((Video[]) value);
            case 16:
                return (VideoWatchtime[]) ((RequestResult) value).get();
            case 17:
                VideoWatchtime[] watchtimes = (VideoWatchtime[]) value;
                if (watchtimes != null) {
                    int watchtimesHash = 1;
                    for (VideoWatchtime watchtime : watchtimes) {
                        // Only watch_time values are mixed in. Example: times 10 and 20 give
                        // (1*31+10)*31+20 = 1291, whatever videos they belong to.
                        watchtimesHash = (watchtimesHash * 31) + watchtime.watch_time;
                    }
                    return watchtimesHash;
                }
                return 0;
            case 18:
                return (TvChannelCast[]) ((RequestResult) value).get();
            case 19:
                return (TvChannel[]) ((RequestResult) value).get();
            case 20:
                // Yields only whether the result carries data, not the data itself.
                return ((RequestResult) value).notEmpty();
            case 21:
                RequestResult requestResult = (RequestResult) value;
                // An empty result becomes false rather than an empty stream, so each input gives
                // exactly one item.
                return requestResult.notEmpty() ? Observable.just((Boolean) requestResult.get()) : Observable.just(Boolean.FALSE);
            case 22:
                return (Segment) ((RequestResult) value).get();
            case 23: {
                int appVersion = ((VersionData) value).first;
                // Unlike cases 8 and 10, this request carries MasterParams built from the version.
                MasterParams params = new MasterParams(appVersion);
                return MapiRequestShapes.requestObject(RequesterUser.USER_API.getDevices(params), null,
                        UserDevices.class, true);
            }
            // The collection must hold Observables. An error from any of them ends the
            // concatenation, and later sources are never subscribed.
            case 24:
                // Concatenation keeps the collection's order and subscribes to one source at a
                // time.
                return Observable.concat((Collection) value);
            default:
                // Any id not listed above lands here and hashes the season videos through
                // transformer 26.
                Iterable seasonVideos = ((LocalSeason) value).mVideos;
                // A new transformer is made on each call. Each video must transform to an Integer,
                // or the cast below throws ClassCastException.
                RequestResultSteps transformer = new RequestResultSteps(26);
                if (seasonVideos != null) {
                    int seasonHash = 1;
                    for (Object video : seasonVideos) {
                        // Example: transformed values 4 and 9 give (1*31+4)*31+9 = 1094.
                        seasonHash = (seasonHash * 31) + ((Integer) transformer.transform(video)).intValue();
                    }
                    return seasonHash;
                }
                return 0;
        }
    }
}
