/*
 * Wraps the app's HTTP calls in callback-style requests for categories, countries, catalogue
 * content, video details, compilations, reviews, promotions and version info, and sends ad and
 * viewing reports. Most public request methods build a query with makeQuery, send it through
 * loadDataAsync using the Settings connection, parse the reply with the shared DataParser, and
 * pass the result or error to a listener. Categories and countries are also kept in fields that
 * lookups such as getCatgoryById and getCountryById read, so onCreate should run first to fill
 * them. Two inner tasks make several blocking HTTP calls in doInBackground and report once from
 * onPostExecute.
 */
package ru.valvonex.client.data.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.Settings;
import ru.valvonex.client.cache.BaseImageContentHandler;
import ru.valvonex.client.data.Adv;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Category;
import ru.valvonex.client.data.Compilation;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.DataService.OnDataRecieved;
import ru.valvonex.client.data.DataService.OnListDataRecieved;
import ru.valvonex.client.data.DataService.VideoSortKind;
import ru.valvonex.client.data.Genre;
import ru.valvonex.client.data.Promotion;
import ru.valvonex.client.data.Review;
import ru.valvonex.client.data.Version;
import ru.valvonex.client.data.Video;
import ru.valvonex.client.utils.CacheUtils;
import ru.valvonex.client.utils.Http;
import ru.valvonex.client.utils.Http.OnTextLoaded;
import ru.valvonex.client.utils.IviConnectException;
import ru.valvonex.client.utils.ListenedTask;
import ru.valvonex.client.utils.PreferenceUtils;

public class DataLoader {
    private final static String TAG = DataLoader.class.getSimpleName();
    private DataParser mParser;
    private List<Category> mCategories = new ArrayList<Category>();
    private List<Country> mCountries;
    /**
     * Built lazily by getYearFilterOptions and then reused; it is never rebuilt, so a year change
     * while the object lives is not picked up.
     */
    protected List<Integer> mYearFilterOptions;
    private Settings mSettings;
    /**
     * Set by most request callbacks, false on success and true on error, so it shows only the
     * result of the request that finished last. requestVideoReviews and requestLatestVersionInfo
     * leave it unchanged.
     */
    private boolean mDataLoadingFailedState;
    private Context mApplicationContext;
    /**
     * Never changed inside this class; only setConnectionErrorState writes it.
     */
    private boolean mConnectionErrorState;

    /**
     * The four seeded categories let getCatgoryById answer before the server list arrives; a
     * successful requestCatgories replaces the whole list.
     */
    public DataLoader(Context applicationContext) {
        // Вручную добавляем отдельный фильтр для телепередач и сериалов
        mCategories.add(new Category(14, "Кино"));
        mCategories.add(new Category(15, "Сериалы"));
        mCategories.add(new Category(16, "Программы"));
        mCategories.add(new Category(17, "Сериалы"));
        mParser = new DataParser();
        mApplicationContext = applicationContext;
    }

    /**
     * Each call starts two async requests and does not wait for them. If the country request
     * fails, mCountries becomes an empty list rather than null, so a later unfiltered
     * requestCountries returns that empty list and does not retry.
     */
    public void onCreate() {
        CacheUtils.clearOldCache(new File(Environment.getExternalStorageDirectory(), "ivicache"));
        requestCatgories(null);
        requestAllCountries(new OnListDataRecieved<Country>() {

            @Override
            public void onRecieved(List<Country> data) {
                mCountries = data;
            }

            @Override
            public void onError(IviConnectException error) {
                mCountries = new ArrayList<Country>();
            }
        });
    }

    public boolean getDataLoadingFailedState() {
        return mDataLoadingFailedState;
    }

    /**
     * Turns a relative query into a full URI through the lazily created Settings and sends it with
     * that connection's username and password.
     */
    private ListenedTask<?, ?, ?> loadDataAsync(String query, OnTextLoaded listener) {
        return Http.loadTextAsync(getSettings().Connection().getUriForQuery(query),
                getSettings().Connection().getUsername(), 
                getSettings().Connection().getPassword(), 
                listener);
    }

    /**
     * Used for absolute URLs outside the configured API. Callers pass method 2 with a JSON body
     * for the partner API, and method 1 with a null body for plain GET-style stat hits.
     */
    private ListenedTask<?, ?, ?> loadUrlAsync(String url, String login, String password, int method, String content,
            OnTextLoaded onTextLoaded) {
        return Http.loadTextAsync(url, login, password, method, content, onTextLoaded);
    }
    
    /**
     * Adds only parameters whose value is non-null and has a non-empty toString, so optional
     * filters can be passed as null. For example, source "catalogue/v2/" with from = "0" and genre
     * = null gives "catalogue/v2/?from=0".
     */
    private String makeQuery(String source, QueryParam... params) {
        // encodedPath keeps the source path as given; appendQueryParameter encodes each key and
        // value.
        Uri.Builder builder = new Uri.Builder().encodedPath(source);
        for (QueryParam param : params)
            if (param.second != null && param.second.toString().length() > 0)
                builder.appendQueryParameter(param.first, param.second.toString());
        return builder.build().toString();
    }
    
    private static QueryParam param(String key, Object value) {
        return new QueryParam(key, value);
    }
    
    /**
     * The listener is optional. onCreate and getCatgoryById pass null just to refresh mCategories.
     */
    public ListenedTask<?, ?, ?> requestCatgories(final OnListDataRecieved<Category> listener) {
        return loadDataAsync(makeQuery("categories/"), new OnTextLoaded() {
            @Override
            public void onLoaded(String url, String jsonString) {
                mDataLoadingFailedState = false;
                List<Category> result = mParser.parseCategoryList(jsonString);
                // The parsed list replaces the seeded categories outright, so ids that exist only
                // in the constructor's list stop resolving after this.
                mCategories = result;
                if (listener != null) {
                    listener.onRecieved(result);
                }
            }

            @Override
            public void onError(IviConnectException e) {
                mDataLoadingFailedState = true;
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * Unlike requestCatgories, this method calls the listener without a null check, so callers
     * must pass one.
     */
    public ListenedTask<?, ?, ?> requestAllCountries(final OnListDataRecieved<Country> listener) {
        return loadDataAsync(makeQuery("countries/"), new OnTextLoaded() {
            @Override
            public void onLoaded(String uri, String jsonString) {
                mDataLoadingFailedState = false;
                List<Country> result = mParser.parseCountryList(jsonString);
                listener.onRecieved(result);
            }

            @Override
            public void onError(IviConnectException e) {
                mDataLoadingFailedState = true;
                listener.onError(e);
            }
        });
    }

    public ListenedTask<?, ?, ?> requestCountries(int yearFrom, int yearTo, int categoryId, int genreId,
            final OnListDataRecieved<Country> listener) {
        // Integer.MIN_VALUE for either year, a categoryId of 0 or less, and a genreId of -1 or
        // less all mean "no filter"; any other value sends a filtered server request.
        if (yearFrom > Integer.MIN_VALUE || yearTo > Integer.MIN_VALUE || categoryId > 0 || genreId > -1) {
            // A genre id takes precedence over the category id; only one of the two is ever sent.
            // The category id is sent even when it is 0, because makeQuery drops only null or
            // empty values.
            QueryParam genre = genreId > -1 ? param("genre_id", genreId) : param("category_id", categoryId);
            // For example, yearFrom 2000, yearTo MIN_VALUE, categoryId 0 and genreId -1 produce
            // "videos/countries/?year_from=2000&category_id=0".
            return loadDataAsync(
                    makeQuery("videos/countries/", param("year_from", yearFrom > Integer.MIN_VALUE ? yearFrom : null),
                            param("year_to", yearTo > Integer.MIN_VALUE ? yearTo : null), genre), new OnTextLoaded() {
                        @Override
                        public void onLoaded(String uri, String jsonString) {
                            mDataLoadingFailedState = false;
                            List<Country> result = mParser.parseCountryList(jsonString);
                            listener.onRecieved(result);
                        };

                        @Override
                        public void onError(IviConnectException e) {
                            mDataLoadingFailedState = true;
                            listener.onError(e);
                        }
                    });
        } else if (mCountries == null) {
            // Without filters the full list is loaded, no task is returned
            requestAllCountries(listener);
        } else {
            // The cached list is passed to the listener synchronously, before this method returns.
            listener.onRecieved(mCountries);
        }
        // The filtered branch returns its task earlier, so only the unfiltered and cached paths
        // end here.
        return null;
    }

    /**
     * from and to are always sent, because their int values are never null or empty.
     */
    public ListenedTask<?, ?, ?> requestPromotion(int from, int to, final OnListDataRecieved<Promotion> listener) {
        return loadDataAsync(makeQuery("promo/v2/", param("from", from), param("to", to)), new OnTextLoaded() {
            @Override
            public void onLoaded(String uri, String jsonString) {
                mDataLoadingFailedState = false;
                if (listener != null) {
                    listener.onRecieved(mParser.parsePromotionList(jsonString));

                }
            }

            @Override
            public void onError(IviConnectException e) {
                mDataLoadingFailedState = true;
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * The word goes into the query parameter; a null or empty word drops the parameter, leaving
     * just "search/v2/".
     */
    public ListenedTask<?, ?, ?> requestAutocomplete(String word, final OnListDataRecieved<BaseContent> listener) {
        return loadDataAsync(makeQuery("search/v2/", param("query", word)), new OnTextLoaded() {
            @Override
            public void onLoaded(String uri, String jsonString) {
                mDataLoadingFailedState = false;
                listener.onRecieved(mParser.parseContentList(jsonString));
            }

            @Override
            public void onError(IviConnectException e) {
                mDataLoadingFailedState = true;
                listener.onError(e);
            }
        });
    }

    /**
     * The first call returns a new empty list at once and starts a background load. When the load
     * finishes, mCountries is replaced by a new list, so a caller holding the earlier list never
     * sees the loaded countries.
     */
    private List<Country> getCountries() {
        if (mCountries == null) {
            mCountries = new ArrayList<Country>();
            requestAllCountries(new OnListDataRecieved<Country>() {

                @Override
                public void onRecieved(List<Country> data) {
                    mCountries = data;
                }

                @Override
                public void onError(IviConnectException error) {
                    mCountries = new ArrayList<Country>();
                }
            });
        }

        return mCountries;
    }

    public ListenedTask<?, ?, ?> requestCategoryContent(String from, String to, VideoSortKind sort, String category,
            String genre, String country, String year_from, String year_to,
            final OnListDataRecieved<BaseContent> listener) {

        // Default is sent as Pop; the sort value is the enum name in lower case, so Pop becomes
        // "pop".
        VideoSortKind sortKind = sort == VideoSortKind.Default ? VideoSortKind.Pop : sort;
        // All filter strings are optional: a null or empty value is dropped from the query by
        // makeQuery.
        return loadDataAsync(
                makeQuery("catalogue/v2/", param("from", from), param("to", to), param("category", category),
                        param("genre", genre), param("country", country),
                        param("sort", sortKind.toString().toLowerCase()), param("year_from", year_from),
                        param("year_to", year_to)), new OnTextLoaded() {
                    
                    @Override
                    public void onLoaded(String uri, String jsonString) {
                        mDataLoadingFailedState = false;
                        List<BaseContent> result = mParser.parseContentList(jsonString);
                        listener.onRecieved(result);
                    }

                    @Override
                    public void onError(IviConnectException e) {
                        mDataLoadingFailedState = true;
                        listener.onError(e);
                    }
                });
    }
    
    /**
     * The listener must be non-null, because both callbacks call it directly.
     */
    public ListenedTask<?, ?, ?> requestVideoInfo(int videoId, final OnDataRecieved<Video> listener) {
        return loadDataAsync(makeQuery("videoinfo/", param("id", videoId)), new OnTextLoaded() {
            @Override
            public void onError(IviConnectException e) {
                mDataLoadingFailedState = true;
                listener.onError(e);
            }

            @Override
            public void onLoaded(String url, String jsonString) {
                mDataLoadingFailedState = false;
                Video result = mParser.parseVideoInfo(jsonString);
                listener.onRecieved(result);
            }
        });
    }

    /**
     * Runs VideoFullInfoTask, which fills in the given Video object in place, and casts the result
     * of execute back to the task type.
     */
    public ListenedTask<?, ?, ?> requestVideoFullInfo(Video video, OnDataRecieved<Video> listener) {
        return (ListenedTask<?, ?, ?>) new VideoFullInfoTask(video, listener).execute();
    }

    /**
     * Builds a body of the form {"params":[videoId, {bandwidth, site, uid, previous_videos,
     * previous_orders}], "method":"da.content.get_adv"}. It calls buildAdvStatistic, which does a
     * blocking HTTP load, so it is only called from VideoFullInfoTask.doInBackground.
     */
    private String buildAdvGetRequest(Video video) {
        JSONObject json = new JSONObject();
        try {
            JSONArray paramsList = new JSONArray();
            paramsList.put(String.valueOf(video.Id));

            JSONObject statisticObj = new JSONObject();
            statisticObj.put("bandwidth", 300);
            statisticObj.put("site", "104");
            // The uid is created once, saved in preferences, and reused on later calls. It is sent
            // with an "ai" prefix.
            String uid = PreferenceUtils.getUIDPreference(mApplicationContext);
            if (uid.length() < 1) {
                uid = UUID.randomUUID().toString();
                PreferenceUtils.saveUIDPreference(mApplicationContext, uid);
            }
            statisticObj.put("uid", "ai" + uid);
            // The same statistic object is used for both previous_videos and previous_orders.
            JSONObject stat = buildAdvStatistic();
            statisticObj.put("previous_videos", stat);
            statisticObj.put("previous_orders", stat);

            paramsList.put(statisticObj);
            json.put("params", paramsList);
            json.put("method", "da.content.get_adv");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Makes a blocking HTTP call. It returns an object with hour, day, week and month keys, or an
     * empty object when the reply has no "res" key.
     */
    private JSONObject buildAdvStatistic() {
        JSONObject json = new JSONObject();
        String data = "";
        try {
            data = Http.loadText("http://stats.example/?action=getadvmobil");
            Log.i("devtrace", "action=getadvmobil " + data);
        } catch (IviConnectException e1) {
            e1.printStackTrace();
        }
        // An empty reply, including a failed load, gives four keys that all point to the same
        // empty object.
        if (data.length() > 0) {
            try {
                JSONObject res = new JSONObject(data);
                if (res.has("res")) {
                    res = res.getJSONObject("res");
                    json.put("hour", buildStatisticEntry(res, "hours"));
                    json.put("day", buildStatisticEntry(res, "days"));
                    json.put("week", buildStatisticEntry(res, "weeks"));
                    json.put("month", buildStatisticEntry(res, "months"));
                }
            } catch (JSONException e) {
            }
        } else {
            try {
                JSONObject temp = new JSONObject();
                json.put("hour", temp);
                json.put("day", temp);
                json.put("week", temp);
                json.put("month", temp);
            } catch (JSONException ee) {
            }
        }
        return json;
    }

    /**
     * The stored string is wrapped in braces and parsed as an object, so a value of "\"a\":1"
     * becomes {"a":1}. A missing key gives an empty object; text that cannot be parsed throws to
     * the caller.
     */
    private JSONObject buildStatisticEntry(JSONObject res, String name) throws JSONException {
        return res.has(name) ? new JSONObject("{" + res.getString(name) + "}") : new JSONObject();
    }

    /**
     * Sends a fire-and-forget da.content.content_watched report. The body is built by joining
     * strings rather than with JSONObject, and errors are dropped.
     */
    public void requestContentReport(Video video) {
        loadUrlAsync("http://partner.example/api/json/", "API_USERNAME", "API_PASSWORD",
                2, buildString("{\"params\":[\"", String.valueOf(video.Id), "\",{\"site\":", "104",
                        "}],\"method\":\"da.content.content_watched\"}"), new OnTextLoaded() {

                    @Override
                    public void onLoaded(String uri, String jsonString) {
                        Log.i("devtrace", "da.content.content_watched " + jsonString);
                    }

                    @Override
                    public void onError(IviConnectException error) {
                    }

                });
    }

    /**
     * Starts up to three independent async requests: the adv_watched report to the partner API, a
     * stat hit carrying the ad and video ids, and, if present, the ad's audit URL. None of them
     * waits for another, and every error is ignored.
     */
    public void requestAdvReport(Video video, Adv adv) {
        loadUrlAsync("http://partner.example/api/json/", "API_USERNAME", "API_PASSWORD",
                2, buildAdvReportRequest(video, adv), new OnTextLoaded() {
                    
                    @Override
                    public void onLoaded(String uri, String jsonString) {
                        Log.i("devtrace", "da.content.adv_watched " + jsonString);
                    }
                    
                    @Override
                    public void onError(IviConnectException error) {
                    }
                });
        loadUrlAsync(
                buildString("http://stats.example/", "?action=saveshowadvmobil&adv_id=", String.valueOf(adv.Id), "&video_id=", String.valueOf(video.Id)),
                null, null, 1, null, new OnTextLoaded() {

            @Override
            public void onLoaded(String uri, String jsonString) {
            }

            @Override
            public void onError(IviConnectException error) {
            }
        });
        // The audit URL is requested only when it is longer than 6 characters; shorter or null
        // values are skipped.
        if(adv.pxAudit != null && adv.pxAudit.length() > 6) {
            loadUrlAsync(adv.pxAudit, null, null, 1, null, new OnTextLoaded() {
                
                @Override
                public void onLoaded(String uri, String jsonString) {
                }
                
                @Override
                public void onError(IviConnectException error) {
                }
            });
        }
    }
    
    /**
     * Produces {"params":[videoId, advId, {"site":"104"}], "method":"da.content.adv_watched"},
     * with both ids sent as strings.
     */
    private String buildAdvReportRequest(Video video, Adv adv) {
        JSONObject json = new JSONObject();
        try {
            JSONArray paramsList = new JSONArray();
            paramsList.put(String.valueOf(video.Id));
            paramsList.put(String.valueOf(adv.Id));
            
            JSONObject statisticObj = new JSONObject();
            statisticObj.put("site", "104");
            
            paramsList.put(statisticObj);
            
            json.put("params", paramsList);
            json.put("method", "da.content.adv_watched");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void requestAdvClickReport(Video video, Adv adv) {
        loadUrlAsync("http://partner.example/api/json/", "API_USERNAME", "API_PASSWORD",
                2, buildAdvClickReportRequest(video, adv), new OnTextLoaded() {
                    @Override
                    public void onLoaded(String uri, String jsonString) {
                    }

                    @Override
                    public void onError(IviConnectException error) {
                    }
                });
    }

    /**
     * Same shape as buildAdvReportRequest, but with the method da.content.adv_clicked.
     */
    protected String buildAdvClickReportRequest(Video video, Adv adv) {
        JSONObject json = new JSONObject();
        try {
            JSONArray paramsList = new JSONArray();
            paramsList.put(String.valueOf(video.Id));
            paramsList.put(String.valueOf(adv.Id));

            JSONObject statisticObj = new JSONObject();
            statisticObj.put("site", "104");

            paramsList.put(statisticObj);

            json.put("params", paramsList);
            json.put("method", "da.content.adv_clicked");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Only the first category id is used. Titles come out in that category's genre order, not in
     * the order of the genres list. For example, a category with genres Drama(1) and Comedy(2) and
     * genres [2, 1] gives "Drama, Comedy". Empty or null lists, or an unknown category, give "".
     */
    public String getGenresStringByIds(List<Integer> categories, List<Integer> genres) {
        StringBuffer genresSb = new StringBuffer();

        if (categories != null && categories.size() > 0 && genres != null && genres.size() > 0) {
            int categoryIdx = categories.get(0);
            Category category = getCatgoryById(categoryIdx);

            if (category != null) {
                int count = category.genres.size();
                for (int j = 0; j < count; j++) {
                    Genre genre = category.genres.get(j);
                    if (genres.contains(genre.Id)) {
                        genresSb.append(genre.Title);
                        genresSb.append(", ");
                    }
                }
            }
        }
        // Removes the trailing ", " left by the loop. A buffer of exactly two characters is left
        // unchanged.
        if (genresSb.length() > ", ".length())
            genresSb.replace(genresSb.length() - ", ".length(), genresSb.length(), "");

        return genresSb.toString();
    }

    /**
     * Linear search on the current list. When the list is null it only starts a reload and returns
     * null at once, so the caller has to ask again later.
     */
    public Category getCatgoryById(int categotyId) {
        if (mCategories != null) {
            int count = mCategories.size();
            Category category;

            for (int i = 0; i < count; i++) {
                category = mCategories.get(i);
                if (category.Id == categotyId) {
                    return category;
                }
            }
        } else {
            requestCatgories(null);
        }

        return null;
    }

    /**
     * Goes through getCountries, so the first call before onCreate's load finishes searches an
     * empty list and returns null.
     */
    public Country getCountryById(int countryId) {
        List<Country> countries = getCountries();
        int count = countries.size();
        Country country;

        for (int i = 0; i < count; i++) {
            country = countries.get(i);
            if (country.Id == countryId) {
                return country;
            }
        }

        return null;
    }

    /**
     * Lazily creates a single Settings that every later query shares.
     */
    public Settings getSettings() {
        if (mSettings == null) {
            mSettings = new Settings();
        }
        return mSettings;
    }

    /**
     * Gives years in descending order from the current year down to 1920 inclusive. For a current
     * year Y the list holds Y - 1919 entries, with Y first.
     */
    public List<Integer> getYearFilterOptions() {
        if (mYearFilterOptions == null) {
            mYearFilterOptions = new ArrayList<Integer>();

            Calendar cal = Calendar.getInstance();
            // Date.getYear counts from 1900, so adding 1900 gives the calendar year.
            int year = cal.getTime().getYear() + 1900;
            int initYear = 1920;
            for (int i = year; i >= initYear; i--) {
                mYearFilterOptions.add(i);
            }
        }
        return mYearFilterOptions;
    }

    /**
     * Runs RequestCompilationListTask, which loads every season of the compilation in turn and
     * reports once with the combined list.
     */
    public ListenedTask<?, ?, ?> requestVideosByCompilation(Compilation compilation, int seasonsCount,
            final OnListDataRecieved<Video> listener) {
        return (ListenedTask<?, ?, ?>) new RequestCompilationListTask(compilation, seasonsCount, listener).execute();
    }

    /**
     * indx is passed to the parser as the season number for the parsed videos. The limit value is
     * sent as "from" and the offset value as "to".
     */
    public ListenedTask<?, ?, ?> requestVideosByCompilation(int compilationId, int seasonId, final int indx,
            final int limit, final int offset, final OnListDataRecieved<Video> listener) {
        return loadDataAsync(makeQuery("videofromcompilation/", param("season", seasonId), param("id", compilationId),
                param("from", limit), param("to", offset)), new OnTextLoaded() {

            @Override
            public void onLoaded(String uri, String jsonString) {
                mDataLoadingFailedState = false;
                List<Video> result = mParser.parseVideoList(jsonString, indx);
                listener.onRecieved(result);
            }

            @Override
            public void onError(IviConnectException e) {
                mDataLoadingFailedState = true;
                listener.onError(e);
            }
        });
    }

    public boolean getConnectionErrorState() {
        return mConnectionErrorState;
    }

    public void setConnectionErrorState(boolean connectionErrorState) {
        this.mConnectionErrorState = connectionErrorState;
    }

    public void onDestroy() {
        // Trims the image cache folder to the given size limit when the loader is torn down.
        CacheUtils.purgeCacheFolder(BaseImageContentHandler.CACHE.getAbsolutePath(), 15728640L);
    }

    /**
     * A reply that does not parse into a Version is reported as an error with a new
     * IviConnectException. This request uses the absolute stats URL instead of the configured
     * connection.
     */
    public ListenedTask<?, ?, ?> requestLatestVersionInfo(final OnDataRecieved<Version> listener) {
        return loadUrlAsync("http://stats.example/?action=getlatestversion&type=android", null, null, 1,
                null, new OnTextLoaded() {

                    @Override
                    public void onLoaded(String uri, String jsonString) {
                        Version version = mParser.parseVersionInfo(jsonString);
                        if (version != null) {
                            listener.onRecieved(version);
                        } else {
                            listener.onError(new IviConnectException());
                        }
                    }

                    @Override
                    public void onError(IviConnectException e) {
                        listener.onError(e);
                    }
                });
    }

    /**
     * The offset argument is sent as the "page" parameter, not as a start index.
     */
    public ListenedTask<?, ?, ?> requestVideoReviews(int videoId, int limit, int offset,
            final OnListDataRecieved<Review> listener) {
        return loadDataAsync(makeQuery("video/reviews/", param("id", videoId), param("limit", limit), param("page", offset)),
                new OnTextLoaded() {
                    
                    @Override
                    public void onLoaded(String uri, String jsonString) {
                        List<Review> result = mParser.parseReviewsList(jsonString);
                        listener.onRecieved(result);
                    }

                    @Override
                    public void onError(IviConnectException e) {
                        listener.onError(e);
                    }
        });
    }

    public ListenedTask<?, ?, ?> requestCompilationInfo(int compilationId, final OnDataRecieved<Compilation> listener) {
        return loadDataAsync(makeQuery("compilationinfo/", param("id", compilationId)), new OnTextLoaded() {
            @Override
            public void onError(IviConnectException e) {
                mDataLoadingFailedState = true;
                listener.onError(e);
            }

            @Override
            public void onLoaded(String url, String jsonString) {
                mDataLoadingFailedState = false;
                Compilation result = mParser.parseCompilationInfo(jsonString);
                listener.onRecieved(result);
            }
        });
    }

    public ListenedTask<?, ?, ?> requestRelatedContent(int contentId, final OnListDataRecieved<BaseContent> listener) {
        return loadDataAsync(makeQuery("contentrelatedlist/", param("id", contentId)), new OnTextLoaded() {

            @Override
            public void onLoaded(String uri, String jsonString) {
                mDataLoadingFailedState = false;
                List<BaseContent> result = mParser.parseContentList(jsonString);
                listener.onRecieved(result);
            }

            @Override
            public void onError(IviConnectException e) {
                mDataLoadingFailedState = true;
                listener.onError(e);
            }
        });
    }

    /**
     * Joins the parts in order with no separator; a null part is appended as the text "null".
     */
    public static String buildString(String... strings) {
        StringBuilder sBuilder = new StringBuilder();
        for(String str : strings) {
            sBuilder.append(str);
        }
        return sBuilder.toString();
    }

    /**
     * first holds the parameter name and second the value; makeQuery reads both.
     */
    private static class QueryParam extends Pair<String, Object> {
        public QueryParam(String name, Object value) {
            super(name, value);
        }
    }

    /**
     * Loads each season of the compilation with a blocking call in doInBackground, adds each batch
     * to videoList, and reports once from onPostExecute.
     */
    private class RequestCompilationListTask extends ListenedTask<Void, Void, Void> {

        private List<Video> videoList = new ArrayList<Video>();
        private Compilation mCompilation;
        private int mCompilationId;
        private int mSeasonCount;
        private OnListDataRecieved<Video> listener;
        private IviConnectException ex;


        public RequestCompilationListTask(Compilation compilation, int seasonCount, OnListDataRecieved<Video> listener) {
            this.mCompilation = compilation;
            this.mCompilationId = compilation.Id;
            this.mSeasonCount = seasonCount;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            int i = 0;
            String result;
            // The loop runs once per entry in the compilation's seasons list. With no seasons,
            // nothing is loaded and an empty list is delivered.
            int count = mCompilation.seasons.size();
            int season = Integer.MIN_VALUE;

            for (i = 0; i < count; i++) {
                try {
                    // Season numbers start at 1 and are set only for multi-season requests;
                    // otherwise the parser gets Integer.MIN_VALUE.
                    if (mSeasonCount > 1) {
                        season = i + 1;
                    }
                    // With one season or none, the empty seasonId is dropped by makeQuery, so the
                    // query carries only the compilation id.
                    String seasonId = mSeasonCount > 1 ? String.valueOf(mCompilation.seasons.get(i).id) : "";
                    String query = makeQuery("videofromcompilation/", param("season", seasonId), param("id", mCompilationId));
                    
                    result = Http.loadText(getSettings().Connection().getUriForQuery(query),
                            getSettings().Connection().getUsername(), 
                            getSettings().Connection().getPassword());
                    List<Video> buffer = mParser.parseVideoList(result, season);
                    // Each season's batch is sorted on its own before it is added, so the combined
                    // list stays grouped season by season in seasons-list order.
                    Collections.sort(buffer);
                    videoList.addAll(buffer);
                } catch (IviConnectException e) {
                    // A failed season does not stop the loop. Only the last exception is kept, and
                    // the videos already loaded are then discarded in favour of onError.
                    this.ex = e;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (ex == null) {
                listener.onRecieved(videoList);
            } else {
                listener.onError(ex);
            }
        }
    }
    
    private class VideoFullInfoTask extends ListenedTask<Void, Void, Void> {
        
        private Video video;
        private IviConnectException error;
        private OnDataRecieved<Video> listener;

        public VideoFullInfoTask(Video video, OnDataRecieved<Video> listener) {
            this.video = video;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            String result;
            try {
                // This first call decides success: if it fails, error is set and the listener gets
                // onError.
                result = Http.loadText("http://partner.example/api/json/", "API_USERNAME", "API_PASSWORD",
                        2,
                        buildString("{\"params\":[\"", String.valueOf(video.Id), "\",{\"site\":", "104",
                                "}],\"method\":\"da.content.get\"}"));
                Log.i("devtrace", "da.content.get " + result);
            } catch (IviConnectException e) {
                mDataLoadingFailedState = true;
                error = e;
                return null;
            }
            mDataLoadingFailedState = false;
            Video info = mParser.parseVideoFullInfo(result);
            if (info != null) {
                video.setFullData(info.files, info.midrolls);
                video.copyright = info.copyright;
                video.errorMsg = info.errorMsg;
            } else {
                // A reply that does not parse still counts as success. The listener receives the
                // video with this error message set, and no ads are requested.
                video.errorMsg = "Непредвиденная ошибка";
            }
            // Ads are requested only for a video with no error message whose isShowAdv flag is
            // set.
            if (video.errorMsg == null && video.isShowAdv) {
                String json = buildAdvGetRequest(video);
                try {
                    result = Http.loadText("http://partner.example/api/json/", "API_USERNAME", "API_PASSWORD",
                            2, json);
                    Log.i("devtrace", "da.content.get_adv " + result);
                } catch (IviConnectException e) {
                    // A failed ad request is not reported. The video is still delivered through
                    // onRecieved, just without ad info.
                    return null;
                }
                List<Adv> advList = mParser.parseAdvList(result);
                video.setAdvInfo(advList);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // error is set only by the first request, so ad failures never reach onError.
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onRecieved(video);
            }
        }
    }
    
}
