/*
 * Parses the catalogue JSON once and indexes it: videos and compilations under "video:id" and
 * "compilation:id" keys, tagged kind 1 or 2, plus seasons, collections, genres (read from inside
 * each category), TV channels and pages by id. Each episode is stored as its own video entry, a
 * copy of the episode map that also carries its compilation, its season and the compilation's
 * year, genres, paid types and similar fields; that "compilation" key is what titles(), and so
 * search(), use to leave episodes out. The other methods build answer maps from these entries,
 * with content, compilation and season nested inside one another. images() gives a single poster
 * at base/images/name.png. sliceOf() returns the inclusive range from..to, moving a negative from
 * to 0 and a negative or too-large to onto the last index.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The made-up catalogue of the backend stand-in (read from catalog.json) and the answers built
 * from it, with the JSON keys the app's object maps read.
 */
@SuppressWarnings("unchecked")
final class Catalog {
    final Map<String, Object> data;
    /** "video:101" or "compilation:201" to its entry; episodes are videos too. */
    final Map<String, Map<String, Object>> items = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> seasons = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> collections = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> genres = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> channels = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> pages = new LinkedHashMap<>();

    Catalog(String json) {
        data = (Map<String, Object>) Json.parse(json);
        for (Object o : list("videos")) {
            Map<String, Object> v = (Map<String, Object>) o;
            v.put("kind", 1);
            items.put("video:" + num(v, "id"), v);
        }
        for (Object o : list("compilations")) {
            Map<String, Object> c = (Map<String, Object>) o;
            c.put("kind", 2);
            items.put("compilation:" + num(c, "id"), c);
            for (Object so : (List<Object>) c.get("seasons")) {
                Map<String, Object> s = (Map<String, Object>) so;
                s.put("compilation", num(c, "id"));
                seasons.put(num(s, "season_id"), s);
                for (Object eo : (List<Object>) s.get("episodes")) {
                    Map<String, Object> e = new LinkedHashMap<>((Map<String, Object>) eo);
                    e.put("kind", 1);
                    e.put("compilation", num(c, "id"));
                    e.put("compilation_title", c.get("title"));
                    e.put("season", s.get("number"));
                    e.put("season_id", s.get("season_id"));
                    e.put("season_title", s.get("title"));
                    for (String k : new String[]{"year", "genres", "categories", "country", "content_paid_types", "restrict", "description", "allow_download"}) {
                        e.put(k, c.get(k));
                    }
                    items.put("video:" + num(e, "id"), e);
                }
            }
        }
        for (Object o : list("collections")) collections.put(num((Map<String, Object>) o, "id"), (Map<String, Object>) o);
        for (Object o : list("categories")) {
            for (Object g : (List<Object>) ((Map<String, Object>) o).get("genres")) genres.put(num((Map<String, Object>) g, "id"), (Map<String, Object>) g);
        }
        for (Object o : list("tv_channels")) channels.put(num((Map<String, Object>) o, "id"), (Map<String, Object>) o);
        for (Object o : list("pages")) pages.put(num((Map<String, Object>) o, "id"), (Map<String, Object>) o);
    }

    List<Object> list(String key) {
        Object v = data.get(key);
        return v == null ? new ArrayList<>() : (List<Object>) v;
    }

    static int num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? 0 : ((Number) v).intValue();
    }

    Map<String, Object> item(boolean video, int id) {
        return items.get((video ? "video:" : "compilation:") + id);
    }

    /** Films and series, as the catalogue lists them (episodes left out). */
    List<Map<String, Object>> titles() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : items.values()) if (!m.containsKey("compilation")) out.add(m);
        return out;
    }

    List<Map<String, Object>> collectionItems(int id) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> c = collections.get(id);
        if (c == null) return out;
        for (Object key : (List<Object>) c.get("items")) {
            Map<String, Object> m = items.get(key);
            if (m != null) out.add(m);
        }
        return out;
    }

    static boolean isVideo(Map<String, Object> item) {
        return num(item, "kind") == 1;
    }

    static String key(Map<String, Object> item) {
        return (isVideo(item) ? "video:" : "compilation:") + num(item, "id");
    }

    /** True when the title is free to watch (AVOD). */
    static boolean isFree(Map<String, Object> item) {
        return ((List<Object>) item.get("content_paid_types")).contains("AVOD");
    }

    static List<Map<String, Object>> images(String base, String name) {
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("id", Math.abs(name.hashCode() % 100000));
        img.put("path", base + "/images/" + name + ".png");
        img.put("url", base + "/images/" + name + ".png");
        img.put("content_format", "Poster");
        img.put("type", "poster");
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(img);
        return l;
    }

    /** One content (LightContent / Video / FilmSerialCardContent keys); purchased tells the billing state. */
    Map<String, Object> content(String base, Map<String, Object> item, boolean purchased) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = num(item, "id");
        boolean video = isVideo(item);
        m.put("id", id);
        m.put("kind", num(item, "kind"));
        m.put("hru", (video ? "video-" : "series-") + id);
        m.put("title", item.get("title"));
        m.put("year", item.get("year"));
        m.put("years", List.of(item.get("year")));
        m.put("genres", item.get("genres"));
        m.put("categories", item.get("categories"));
        m.put("country", item.get("country"));
        m.put("content_paid_types", item.get("content_paid_types"));
        m.put("restrict", item.get("restrict"));
        m.put("description", item.get("description"));
        m.put("synopsis", item.get("description"));
        m.put("short_description", item.get("description"));
        m.put("fake", false);
        m.put("preorderable", false);
        m.put("purchased", purchased);
        m.put("used_to_be_paid", false);
        m.put("allow_download", Boolean.TRUE.equals(item.get("allow_download")));
        m.put("drm_only", false);
        m.put("hd_available", true);
        m.put("hd_available_all", true);
        m.put("ivi_rating_10", 7.5);
        m.put("share_link", base + "/watch/" + id);
        m.put("posters", images(base, (video ? "video-" : "compilation-") + id));
        m.put("thumbs", images(base, (video ? "video-" : "compilation-") + id));
        if (item.get("duration_minutes") != null) {
            m.put("duration_minutes", item.get("duration_minutes"));
            m.put("duration", String.valueOf(num(item, "duration_minutes") * 60));
        }
        if (item.containsKey("compilation")) {
            Map<String, Object> comp = item(false, num(item, "compilation"));
            m.put("compilation", compilation(comp, purchased));
            m.put("compilation_title", item.get("compilation_title"));
            m.put("season", item.get("season"));
            m.put("seasonId", item.get("season_id"));
            m.put("season_id", item.get("season_id"));
            m.put("season_title", item.get("season_title"));
            m.put("episode", item.get("episode"));
        }
        if (!video) {
            List<Object> ss = seasonsOf(item, purchased);
            m.put("seasons", ss);
            m.put("episode_count", episodeCount(item));
        }
        return m;
    }

    Map<String, Object> compilation(Map<String, Object> comp, boolean purchased) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", comp.get("id"));
        c.put("hru", "series-" + comp.get("id"));
        c.put("title", comp.get("title"));
        c.put("episode_count", episodeCount(comp));
        c.put("seasons", seasonsOf(comp, purchased));
        return c;
    }

    static int episodeCount(Map<String, Object> comp) {
        int n = 0;
        for (Object s : (List<Object>) comp.get("seasons")) n += ((List<Object>) ((Map<String, Object>) s).get("episodes")).size();
        return n;
    }

    List<Object> seasonsOf(Map<String, Object> comp, boolean purchased) {
        List<Object> out = new ArrayList<>();
        for (Object so : (List<Object>) comp.get("seasons")) out.add(season((Map<String, Object>) so, comp, purchased));
        return out;
    }

    static Map<String, Object> season(Map<String, Object> s, Map<String, Object> comp, boolean purchased) {
        List<Object> eps = (List<Object>) s.get("episodes");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("season_id", s.get("season_id"));
        m.put("number", s.get("number"));
        m.put("title", s.get("title"));
        m.put("episode_count", eps.size());
        m.put("min_episode", num((Map<String, Object>) eps.get(0), "episode"));
        m.put("max_episode", num((Map<String, Object>) eps.get(eps.size() - 1), "episode"));
        m.put("content_paid_types", comp.get("content_paid_types"));
        m.put("fake", false);
        m.put("purchasable", !isFree(comp));
        m.put("purchased", purchased);
        m.put("allow_download", Boolean.TRUE.equals(comp.get("allow_download")));
        m.put("downloadable", Boolean.TRUE.equals(comp.get("allow_download")));
        return m;
    }

    List<Map<String, Object>> episodes(int compilationId, Integer seasonNumber) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> comp = item(false, compilationId);
        if (comp == null) return out;
        for (Object so : (List<Object>) comp.get("seasons")) {
            Map<String, Object> s = (Map<String, Object>) so;
            if (seasonNumber != null && num(s, "number") != seasonNumber) continue;
            for (Object eo : (List<Object>) s.get("episodes")) out.add(item(true, num((Map<String, Object>) eo, "id")));
        }
        return out;
    }

    /** Titles whose title (or, if deep, description or genre) holds the query, case aside. */
    List<Map<String, Object>> search(String query, boolean deep) {
        List<Map<String, Object>> out = new ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return out;
        for (Map<String, Object> m : titles()) {
            StringBuilder text = new StringBuilder(String.valueOf(m.get("title")));
            if (deep) {
                text.append(' ').append(m.get("description"));
                for (Object g : (List<Object>) m.get("genres")) {
                    Map<String, Object> genre = genres.get(((Number) g).intValue());
                    if (genre != null) text.append(' ').append(genre.get("title"));
                }
            }
            if (text.toString().toLowerCase(Locale.ROOT).contains(q)) out.add(m);
        }
        return out;
    }

    Map<String, Object> collectionInfo(String base, Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = num(c, "id");
        m.put("id", id);
        m.put("title", c.get("title"));
        m.put("abstract", c.get("abstract"));
        m.put("catalog_count", collectionItems(id).size());
        m.put("purchasable", false);
        m.put("restrict", 0);
        List<Object> paidTypes = new ArrayList<>();
        for (Map<String, Object> item : collectionItems(id)) {
            for (Object t : (List<Object>) item.get("content_paid_types")) if (!paidTypes.contains(t)) paidTypes.add(t);
        }
        m.put("content_paid_types", paidTypes);
        m.put("images", images(base, "collection-" + id));
        m.put("poster", images(base, "collection-" + id).get(0));
        m.put("hru", "collection-" + id);
        return m;
    }

    Map<String, Object> channel(String base, Map<String, Object> ch) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = num(ch, "id");
        m.put("id", id);
        m.put("title", ch.get("title"));
        m.put("hru", "channel-" + id);
        m.put("category_id", ch.get("category_id"));
        m.put("priority", ch.get("priority"));
        m.put("is_paid", ch.get("is_paid"));
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("path", base + "/images/channel-" + id + ".png");
        m.put("logo", List.of(img));
        m.put("thumbs", List.of(img));
        return m;
    }

    List<Object> sliceOf(List<?> all, int from, int to) {
        List<Object> out = new ArrayList<>();
        if (from < 0) from = 0;
        if (to < 0 || to >= all.size()) to = all.size() - 1;
        for (int k = from; k <= to; k++) out.add(all.get(k));
        return out;
    }
}
