/*
 * Turns JSON text from the server into the client's data objects: categories with genres, videos,
 * promotions, countries, ads, compilations, generic content items, version info and reviews. Each
 * public entry point parses the top-level array or object and hands every element to an object
 * parser such as parseVideo, parseContent, parseCompilation or parseReview. Those parsers fill
 * optional fields through hasValue and reuse the shared helpers for thumbnail, integer, season and
 * string lists. Object parsers let JSONException propagate, while the entry points catch every
 * exception, print its stack trace and return the list built so far, or null where one object is
 * expected. No state is kept between calls, so the methods can be called in any order.
 */
package ru.valvonex.client.data.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.data.Adv;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Category;
import ru.valvonex.client.data.Compilation;
import ru.valvonex.client.data.Content;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.Genre;
import ru.valvonex.client.data.Promotion;
import ru.valvonex.client.data.Review;
import ru.valvonex.client.data.Season;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.data.Version;
import ru.valvonex.client.data.Video;

/**
 * Класс для преобразования полученных с сервера JSON строк в объекты данных.
 */

class DataParser {

    private static final String TAG = "DataServiceImpl";

    /**
     * Builds Genre objects from an array of id and title pairs, then sorts them by Genre's natural
     * ordering. Both keys are required. An entry missing either throws inside the loop, so the
     * genres before it are returned unsorted because the sort is skipped.
     */
    protected List<Genre> parseGenres(final JSONArray data) {
        List<Genre> genres = new ArrayList<Genre>();
        Genre category = null;
        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                category = new Genre(obj.getInt("id"), obj.getString("title"));
                genres.add(category);
            }
            Collections.sort(genres);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return genres;
    }

    /**
     * Expects a top-level array of categories, each with a required id and title and an optional
     * genres array read by parseGenres. A malformed category ends the loop and the categories
     * parsed before it are returned. Text that is not a JSON array gives an empty list.
     */
    public List<Category> parseCategoryList(final String data) {
        List<Category> categories = new ArrayList<Category>();
        categories.clear();
        try {
            JSONArray json = new JSONArray(data);
            Category category = null;
            for (int i = 0; i < json.length(); i++) {
                JSONObject obj = json.getJSONObject(i);
                category = new Category(obj.getInt("id"), obj.getString("title"));
                if (hasValue(obj, "genres")) {
                    category.genres = parseGenres(obj.getJSONArray("genres"));
                }
                categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categories;
    }

    /**
     * Fills a Video from one JSON object. id and title are required and throw JSONException to the
     * caller. Every other key is optional and leaves the Video's default value when it is missing
     * or null.
     */
    public Video parseVideo(JSONObject obj) throws JSONException {
        Video result = new Video(obj.getInt("id"), obj.getString("title"));
        if (hasValue(obj, "compilation")) {
            result.compilation = obj.getInt("compilation");
        }
        // The literal "[p]" and "[/p]" markers are removed from the text, so "[p]Plot[/p]" becomes
        // "Plot"; any other markup is kept.
        if (hasValue(obj, "descrtiption")) {
            result.description = obj.getString("descrtiption");
            result.description = result.description.replace("[p]", "");
            result.description = result.description.replace("[/p]", "");
        }
        if (hasValue(obj, "genres")) {
            result.genres = parseIntegerList(obj.getJSONArray("genres"));
        }
        if (hasValue(obj, "categories")) {
            result.categories = parseIntegerList(obj.getJSONArray("categories"));
        }
        // A single year wins over the years array, and from years only the first element is kept,
        // so {"years":[2010,2012]} yields years = [2010]. An empty years array, or one whose first
        // element is null, leaves years unset.
        if (hasValue(obj, "year")) {
            result.years = new ArrayList<Integer>();
            result.years.add(obj.getInt("year"));
        } else if (hasValue(obj, "years")) {
            JSONArray array = obj.getJSONArray("years");
            if (array != null && array.length() > 0 && !array.isNull(0)) {
                result.years = new ArrayList<Integer>();
                result.years.add(array.getInt(0));
            }
        }
        if (hasValue(obj, "country")) {
            result.country = obj.getInt("country");
        }
        // parseThumbnailList returns null for an empty array, so thumbnails can stay null even
        // when the key is present.
        if (hasValue(obj, "thumbnails")) {
            result.thumbnails = parseThumbnailList(obj.getJSONArray("thumbnails"));
        }
        if (hasValue(obj, "kp_rating")) {
            result.kpRating = obj.getDouble("kp_rating");
        }
        if (hasValue(obj, "imdb_rating")) {
            result.imdbRating = obj.getDouble("imdb_rating");
        }
        if (hasValue(obj, "ivi_rating")) {
            result.iviRating = obj.getDouble("ivi_rating");
        }
        if (hasValue(obj, "ivi_rating_10")) {
            result.iviRating10 = obj.getDouble("ivi_rating_10");
        }
        if (hasValue(obj, "artists")) {
            result.artists = parseStringList(obj.getJSONArray("artists"));
        }
        return result;
    }

    /**
     * Stores Integer.MIN_VALUE as the season of every returned video.
     */
    public List<Video> parseVideoList(final String data) {
        return parseVideoList(data, Integer.MIN_VALUE);
    }

    /**
     * Parses a top-level array of videos and writes the given season number into each one. A bad
     * element ends the loop and the videos before it are returned. Text that is not a JSON array
     * gives an empty list.
     */
    public List<Video> parseVideoList(final String data, int season) {
        List<Video> videos = new ArrayList<Video>();
        try {
            JSONArray json = new JSONArray(data);
            Video video = null;
            for (int i = 0; i < json.length(); i++) {
                JSONObject obj = json.getJSONObject(i);
                video = parseVideo(obj);
                video.season = season;
                videos.add(video);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videos;
    }

    /**
     * Преобразование данных промо карусели из строки в набор данных для показа
     *
     * @param data JSON данные, полученные с сервера
     * @return Набор объектов Promotion
     */
    public List<Promotion> parsePromotionList(final String data) {
        // Expects a top-level array in which each promotion needs only an id. All other keys are
        // optional, including the four image objects that parseThumbnail reads.
        List<Promotion> list = new ArrayList<Promotion>();
        try {
            JSONArray json = new JSONArray(data);
            JSONObject obj = null;
            for (int i = 0; i < json.length(); i++) {
                obj = json.getJSONObject(i);
                Promotion item = new Promotion(obj.getInt("id"));
                if (hasValue(obj, "title"))
                    item.Title = obj.getString("title");
                if (hasValue(obj, "weight"))
                    item.weight = obj.getInt("weight");
                if (hasValue(obj, "link"))
                    item.link = obj.getString("link");
                if (hasValue(obj, "text"))
                    item.text = obj.getString("text");
                if (hasValue(obj, "content_id"))
                    item.contentId = obj.getInt("content_id");
                if (hasValue(obj, "img_odnkl"))
                    item.imageOdnoklasniki = parseThumbnail(obj.getJSONObject("img_odnkl"));
                if (hasValue(obj, "img_ipad"))
                    item.imageIPad = parseThumbnail(obj.getJSONObject("img_ipad"));
                if (hasValue(obj, "img_iphone"))
                    item.imageIPhone = parseThumbnail(obj.getJSONObject("img_iphone"));
                if (hasValue(obj, "img_wp7"))
                    item.imageWP7 = parseThumbnail(obj.getJSONObject("img_wp7"));
                // A kind equal to 2 sets isSerial and any other number clears it. A missing kind
                // leaves the default.
                if (hasValue(obj, "kind"))
                    item.isSerial = obj.getInt("kind") == 2;
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sort runs even after a parse error, over whatever was collected. Items go from the
        // highest weight to the lowest, so weights 5, 10, 7 become 10, 7, 5. Collections.sort is
        // stable, so equal weights keep the server's order.
        Collections.sort(list, new Comparator<Promotion>() {
            @Override
            public int compare(Promotion object1, Promotion object2) {
                return object1.weight > object2.weight ? -1 : (object1.weight == object2.weight ? 0 : 1);
            }

        });
        return list;
    }

    /**
     * Преобразование списка видео из строки в набор данных для показа
     *
     * @param data JSON данные, полученные с сервера
     * @return Набор объектов Video
     */
    public List<Video> parseQuickVideoList(final String data) {
        // Runs the same loop as parseVideoList but does not touch the season field, so each video
        // keeps the value its constructor set.
        List<Video> list = new ArrayList<Video>();
        try {
            JSONArray json = new JSONArray(data);
            Video video = null;
            JSONObject obj = null;
            for (int i = 0; i < json.length(); i++) {
                obj = json.getJSONObject(i);
                video = parseVideo(obj);
                list.add(video);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Treats a key that holds JSON null the same as a missing key. Optional fields are therefore
     * assigned only when a real value exists, and the typed getter that follows is never handed a
     * null.
     */
    protected boolean hasValue(final JSONObject obj, final String name) {
        return (obj.has(name) && !obj.isNull(name));
    }

    /**
     * An empty array returns null instead of an empty list, and null entries are skipped. A
     * non-object entry throws inside the loop, and the thumbnails collected up to that point are
     * returned.
     */
    protected List<Thumbnail> parseThumbnailList(final JSONArray json) {
        List<Thumbnail> result = new ArrayList<Thumbnail>();
        JSONObject obj;
        Thumbnail thumb;
        try {
            int count = json.length();
            if (count == 0) {
                return null;
            }
            for (int i = 0; i < count; i++) {
                if (json.isNull(i))
                    continue;
                obj = json.getJSONObject(i);
                thumb = parseThumbnail(obj);
                result.add(thumb);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Every field is optional, so an empty object gives a Thumbnail with default values. A field
     * of the wrong type throws to the caller.
     */
    protected Thumbnail parseThumbnail(final JSONObject json) throws JSONException {
        Thumbnail thumb = new Thumbnail();
        if (hasValue(json, "path"))
            thumb.path = json.getString("path");
        if (hasValue(json, "type"))
            thumb.type = json.getString("type");
        if (hasValue(json, "height"))
            thumb.height = json.getInt("height");
        if (hasValue(json, "width"))
            thumb.width = json.getInt("width");
        return thumb;
    }

    /**
     * JSON null entries are skipped rather than added, so [3, null, 5] gives [3, 5]. An entry that
     * cannot be read as an int ends the loop, and the values before it are returned.
     */
    protected List<Integer> parseIntegerList(final JSONArray json) {
        List<Integer> result = new ArrayList<Integer>();
        try {
            int count = json.length();
            for (int i = 0; i < count; i++) {
                if (!json.isNull(i))
                    result.add(json.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Wraps each integer in a new Season. Unlike parseIntegerList it does not skip nulls, so a
     * null entry ends the loop and the seasons before it are returned.
     */
    protected List<Season> parseSeasonsList(final JSONArray json) {
        List<Season> result = new ArrayList<Season>();
        try {
            int count = json.length();
            for (int i = 0; i < count; i++) {
                result.add(new Season(json.getInt(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies each array entry as a string. The first entry that cannot be read ends the loop, and
     * the strings before it are returned.
     */
    protected List<String> parseStringList(final JSONArray json) {
        List<String> result = new ArrayList<String>();
        try {
            int count = json.length();
            for (int i = 0; i < count; i++) {
                result.add(new String(json.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Преобразование данных по списку стран из строки в список стран
     *
     * @param data JSON данные, полученные с сервера
     * @return Список объектов Country
     */

    public List<Country> parseCountryList(final String data) {
        // Expects one JSON object whose keys are numeric country ids and whose values are titles,
        // rather than an array.
        List<Country> countries = new ArrayList<Country>();
        countries.clear();
        try {
            JSONObject json = new JSONObject(data);
            Country category = null;
            Country usa = null;
            Country gb = null;
            Country russia = null;
            Country france = null;
            Country germany = null;
            Country italy = null;

            int count = json.length();
            int id;
            String title;
            for (int i = 0; i < count; i++) {
                // getInt converts each key string to an id, and the value under that key becomes
                // the title. A non-numeric key throws and ends the loop, so the sort and pinning
                // below never run.
                id = json.names().getInt(i);
                title = json.getString(json.names().getString(i));
                category = new Country(id, title);
                // Six exact titles are held back here instead of being added to the list. If one
                // of those titles appears twice, the later entry replaces the earlier one, which
                // is dropped.
                if (title.compareTo("США") == 0) {
                    usa = category;
                } else if (title.compareTo("Великобритания") == 0) {
                    gb = category;
                } else if (title.compareTo("Россия") == 0) {
                    russia = category;
                } else if (title.compareTo("Франция") == 0) {
                    france = category;
                } else if (title.compareTo("Германия") == 0) {
                    germany = category;
                } else if (title.compareTo("Италия") == 0) {
                    italy = category;
                } else
                    countries.add(category);
            }
            // The remaining countries are sorted by Country's natural ordering. The held-back ones
            // are then inserted at index 0 in reverse, so the list starts Россия, США, Франция,
            // Великобритания, Германия, Италия, followed by the sorted rest. Any of the six titles
            // that was not found is simply left out.
            Collections.sort(countries);
            if (italy != null)
                countries.add(0, italy);
            if (germany != null)
                countries.add(0, germany);
            if (gb != null)
                countries.add(0, gb);
            if (france != null)
                countries.add(0, france);
            if (usa != null)
                countries.add(0, usa);
            if (russia != null)
                countries.add(0, russia);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countries;
    }

    /**
     * Преобразование данных расширенной информации о Видео
     * полученной по api для отображения видео
     *
     * @param data - строка со списком данных полученная с сервиса
     * @return возвращаем объект видео, с данными по файлам
     */
    public Video parseVideoFullInfo(final String data) {
        try {
            JSONObject json = new JSONObject(data);
            Video result;
            // "result" is checked before "error", so a body that holds both is read as a result.
            if (hasValue(json, "result")) {
                json = json.getJSONObject("result");
                result = new Video(json.getInt("id"), json.getString("title"));
                // The files array is required. If it is missing, JSONException falls to the
                // catch below and the whole call returns null.
                result.files = parseContentArray(json.getJSONArray("files"));
                // Only a credits start time greater than zero is added to midrolls. A value of 0
                // or less leaves midrolls unchanged.
                if (hasValue(json, "credits_begin_time")) {
                    int creditsBegin = json.getInt("credits_begin_time");
                    if (creditsBegin > 0) {
                        result.midrolls.add(creditsBegin);
                    }
                }
                if (hasValue(json, "copyright_overlay")) {
                    result.copyright = json.getString("copyright_overlay");
                }
            } else if (hasValue(json, "error")) {
                json = json.getJSONObject("error");
                result = new Video(0, null);
                // Error code 4501 gets a fixed message instead of the server's text. Every other
                // code uses "message", which must exist or the whole call returns null.
                if (json.getInt("code") == 4501) {
                    result.errorMsg = "К сожалению, просмотр видео доступен только на территории России";
                } else
                    result.errorMsg = json.getString("message");
            } else {
                result = null;
            }
            return result;
        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requires a top-level object with a "result" array. Each ad that parseAdvInfo cannot read
     * comes back as null and is skipped, so one bad ad does not drop the rest.
     */
    public List<Adv> parseAdvList(final String data) {
        List<Adv> result = new ArrayList<Adv>();
        try {
            JSONObject obj = new JSONObject(data);
            JSONArray node = obj.getJSONArray("result");
            int jsonLen = node.length();
            Adv temp;
            for (int i = 0; i < jsonLen; i++) {
                temp = parseAdvInfo(node.getJSONObject(i));
                if (temp != null)
                    result.add(temp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * id, title and files are required, and if any of these reads fails this method returns null
     * instead of throwing. A bad entry inside files only shortens the file list, because
     * parseContentArray catches its own errors.
     */
    public Adv parseAdvInfo(JSONObject data) {
        try {
            Adv result = new Adv(data.getInt("id"), data.getString("title"));
            result.files = parseContentArray(data.getJSONArray("files"));
            if (hasValue(data, "px_audit"))
                result.pxAudit = data.getString("px_audit");
            if (hasValue(data, "order_id"))
                result.orderId = data.getInt("order_id");
            if (hasValue(data, "link"))
                result.link = data.getString("link");
            if (hasValue(data, "save_show"))
                result.saveShov = data.getBoolean("save_show");
            if (hasValue(data, "type"))
                result.setType(data.getString("type"));
            if (hasValue(data, "campaign_id"))
                result.campaignId = data.getInt("campaign_id");
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Данные не разбираются
     */
    public void parseAdvStat() {
    }

    /**
     * Преобразование данных, полученных по запросу информации о видео
     * Вернет один объект video
     *
     * @param data JSON данные, полученные с сервера
     * @return Видео
     */

    public Video parseVideoInfo(String data) {
        // Parses a single video object through parseVideo. The season is left unchanged, and any
        // failure returns null.
        try {
            JSONObject json = new JSONObject(data);
            return parseVideo(json);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each file entry needs id, content_format and url. The first entry missing one of them ends
     * the loop, and the entries before it are returned.
     */
    private List<Content> parseContentArray(JSONArray data) {
        List<Content> result = new ArrayList<Content>();
        try {
            Content item;
            JSONObject node;
            for (int i = 0; i < data.length(); i++) {
                node = data.getJSONObject(i);
                item = new Content(node.getInt("id"), node.getString("content_format"), node.getString("url"));
                result.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Преобразование данных, полученных по запросу списка компиляций
     *
     * @param data JSON данные, полученные с сервера
     * @return Набор объектов Compilation
     */

    public List<Compilation> parseCompilationList(final String data) {
        // Parses a top-level array through parseCompilation. A bad element ends the loop, and the
        // compilations before it are returned.
        List<Compilation> compilations = new ArrayList<Compilation>();
        try {
            JSONArray json = new JSONArray(data);
            Compilation compilation = null;
            JSONObject obj;
            for (int i = 0; i < json.length(); i++) {
                obj = json.getJSONObject(i);
                compilation = parseCompilation(obj);
                compilations.add(compilation);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compilations;
    }

    /**
     * Parses a top-level array through parseContent and stops at the first element that cannot be
     * read, as the other list parsers do.
     */
    public List<BaseContent> parseContentList(final String text) {
        List<BaseContent> list = new ArrayList<BaseContent>();
        try {
            JSONArray json = new JSONArray(text);
            BaseContent content;
            JSONObject obj;
            int count = json.length();
            for (int i = 0; i < count; i++) {
                obj = json.getJSONObject(i);
                content = parseContent(obj);
                list.add(content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Fills a BaseContent from one object. id and title are required, and errors propagate to the
     * caller.
     */
    public BaseContent parseContent(JSONObject json) throws JSONException {
        BaseContent result = new BaseContent(json.getInt("id"), json.getString("title"));

        if (hasValue(json, "thumbnails")) {
            // thumbnails may be either an array or a single object. optJSONArray returns null for
            // an object, which is then wrapped into a one-element list. Any other type leaves
            // thumbnails unset.
            JSONArray thumbnail = json.optJSONArray("thumbnails");
            if (thumbnail == null) {
                JSONObject thumb;
                thumb = json.optJSONObject("thumbnails");
                if (thumb != null) {
                    result.thumbnails = new ArrayList<Thumbnail>();
                    result.thumbnails.add(parseThumbnail(thumb));
                }
            } else
                result.thumbnails = parseThumbnailList(thumbnail);
        }
        if (hasValue(json, "genres")) {
            result.genres = parseIntegerList(json.getJSONArray("genres"));
        }
        if (hasValue(json, "categories")) {
            result.categories = parseIntegerList(json.getJSONArray("categories"));
        }
        // Unlike the other keys, kind is only checked for presence, so a JSON null there makes
        // getInt throw out of this method.
        if (json.has("kind")) {
            result.isSerial = json.getInt("kind") == 2;
        }
        if (hasValue(json, "descrtiption")) {
            result.description = json.getString("descrtiption");
            result.description = result.description.replace("[p]", "");
            result.description = result.description.replace("[/p]", "");
        }
        if (hasValue(json, "kp_rating")) {
            result.kpRating = json.getDouble("kp_rating");
        }
        if (hasValue(json, "imdb_rating")) {
            result.imdbRating = json.getDouble("imdb_rating");
        }
        if (hasValue(json, "ivi_rating")) {
            result.iviRating = json.getDouble("ivi_rating");
        }
        if (hasValue(json, "ivi_rating_10")) {
            result.iviRating10 = json.getDouble("ivi_rating_10");
        }
        if (hasValue(json, "country")) {
            result.country = json.getInt("country");
        }
        // Here years takes priority over year, and the whole array is kept and sorted in ascending
        // order, so [2012, 2010] becomes [2010, 2012]. The single year is used only when years is
        // absent or null.
        if (hasValue(json, "years")) {

            result.years = parseIntegerList(json.getJSONArray("years"));
            Collections.sort(result.years);
        } else if (hasValue(json, "year")) {
            List<Integer> list = new ArrayList<Integer>();
            list.add(json.getInt("year"));
            result.years = list;
        }
        return result;
    }

    /**
     * Fills a Compilation from one object with a required id and title. Thumbnails are handled the
     * same way as in parseContent.
     */
    protected Compilation parseCompilation(JSONObject obj) throws JSONException {
        Compilation compilation = new Compilation(obj.getInt("id"), obj.getString("title"));

        if (hasValue(obj, "thumbnails")) {
            JSONArray thumbnail = obj.optJSONArray("thumbnails");
            if (thumbnail == null) {
                JSONObject thumb;
                thumb = obj.optJSONObject("thumbnails");
                if (thumb != null) {
                    compilation.thumbnails = new ArrayList<Thumbnail>();
                    compilation.thumbnails.add(parseThumbnail(thumb));
                }
            } else
                compilation.thumbnails = parseThumbnailList(thumbnail);
        }
        if (hasValue(obj, "genres")) {
            compilation.genres = parseIntegerList(obj.getJSONArray("genres"));
        }
        if (hasValue(obj, "categories")) {
            compilation.categories = parseIntegerList(obj.getJSONArray("categories"));
        }
        // seasons is never left null, because without the key it becomes an empty list.
        // seasonCount always equals the list size, so [1, 2, 3] gives a count of 3.
        if (hasValue(obj, "seasons")) {
            compilation.seasons = parseSeasonsList(obj.getJSONArray("seasons"));
            compilation.seasonCount = compilation.seasons.size();
        } else {
            compilation.seasons = new ArrayList<Season>();
            compilation.seasonCount = compilation.seasons.size();
        }
        // This parser reads the key "description" and strips the same paragraph markers as
        // parseVideo.
        if (hasValue(obj, "description")) {
            compilation.description = obj.getString("description");
            compilation.description = compilation.description.replace("[p]", "");
            compilation.description = compilation.description.replace("[/p]", "");
        }
        if (hasValue(obj, "kp_rating")) {
            compilation.kpRating = obj.getDouble("kp_rating");
        }
        if (hasValue(obj, "imdb_rating")) {
            compilation.imdbRating = obj.getDouble("imdb_rating");
        }
        if (hasValue(obj, "ivi_rating")) {
            compilation.iviRating = obj.getDouble("ivi_rating");
        }
        if (hasValue(obj, "ivi_rating_10")) {
            compilation.iviRating10 = obj.getDouble("ivi_rating_10");
        }
        if (hasValue(obj, "country")) {
            compilation.country = obj.getInt("country");
        }
        // The whole years array is kept in server order, but only when its first entry is
        // non-null. There is no single-year fallback here.
        if (hasValue(obj, "years")) {
            JSONArray array = obj.getJSONArray("years");
            if (array != null && array.length() > 0 && !array.isNull(0))
                compilation.years = parseIntegerList(array);
        }

        return compilation;
    }

    /**
     * Преобразование данных, полученных по запросу информации о сериале
     * Вернет один объект компиляция
     *
     * @param data JSON данные, полученные с сервера
     * @return Компиляция
     */

    public Compilation parseCompilationInfo(final String data) {
        // Parses one compilation object through parseCompilation, and any failure returns null.
        try {
            JSONObject json = new JSONObject(data);
            return parseCompilation(json);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Разбираем ответ от сервера, если там содержится актуальное значение версии мобильных приложений
     * получаем и парсим данные по релизу.
     *
     * @param data - строка полученная с сервера
     * @return - объект версии
     */

    public Version parseVersionInfo(String data) {
        // Needs res.mobile_version and res.description. If either is missing, or the text is not
        // JSON, null is returned. Exceptions other than JSONException are swallowed without
        // printing.
        Version result = null;
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject res = obj.getJSONObject("res");
            String number = res.getString("mobile_version");
            String description = res.getString("description");
            result = new Version(number, description);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Преобразование данных, полученных по информации об отзывах к фильмам
     *
     * @param data JSON данные, полученные с сервера
     * @return Набор объектов Review
     */

    public List<Review> parseReviewsList(String data) {
        // Parses a top-level array through parseReview and stops at the first element that cannot
        // be read.
        List<Review> list = new ArrayList<Review>();
        try {
            JSONArray json = new JSONArray(data);
            JSONObject obj;
            for (int i = 0; i < json.length(); i++) {
                obj = json.getJSONObject(i);
                Review review = parseReview(obj);
                list.add(review);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * All review keys are optional. The review text is stored in Title, and user_rate is read as a
     * double.
     */
    protected Review parseReview(JSONObject obj) throws JSONException {
        Review result = new Review();
        if (hasValue(obj, "username"))
            result.userName = obj.getString("username");
        if (hasValue(obj, "text"))
            result.Title = obj.getString("text");
        if (hasValue(obj, "user_rate"))
            result.userRate = obj.getDouble("user_rate");
        if (hasValue(obj, "added"))
            result.date = obj.getString("added");
        if (hasValue(obj, "avatar"))
            result.avatar = obj.getString("avatar");
        return result;
    }
}
