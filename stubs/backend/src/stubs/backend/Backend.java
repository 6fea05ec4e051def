package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend API, which cannot be had here: a small working HTTP server on
 * 127.0.0.1 that answers the calls the app makes through ru.valvonex.mapi (paths under
 * /mobileapi/, the /pivi/ sign-in calls, the player's files) from the made-up catalogue in
 * catalog.json and the users, sessions, profiles, favourites and history it keeps while it runs.
 * Answers are wrapped as {"result": ...}; failures as {"error": {"code", "message"}} with the
 * app's error codes. The store answers unpaid: only a test's own call to setPaid makes content
 * paid. The app reaches it through its API base address setting, never an address in the code.
 */
public final class Backend {
    private static HttpServer server;
    private static Catalog catalog;
    private static State state;
    private static Path dir;
    private static final List<String> SERVED = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();
    private static final ZonedDateTime STARTED = ZonedDateTime.now(ZoneOffset.UTC);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private Backend() {
    }

    /** Starts on the port given as the first argument or -Dbackend.port (0 = a free port). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        int bound = start(port);
        System.out.println("Backend stand-in: http://127.0.0.1:" + bound + "/");
    }

    /** Starts the server with the data beside its sources (-Dbackend.dir, else stubs/backend). */
    public static int start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.dir", "stubs/backend")));
    }

    /** Starts the server on 127.0.0.1 and returns the bound port. */
    public static synchronized int start(int port, Path dataDir) throws IOException {
        if (server != null) return server.getAddress().getPort();
        dir = dataDir;
        catalog = new Catalog(Files.readString(dataDir.resolve("catalog.json"), StandardCharsets.UTF_8));
        state = new State();
        for (Object o : catalog.list("users")) {
            @SuppressWarnings("unchecked") Map<String, Object> u = (Map<String, Object>) o;
            state.newAccount((String) u.get("email"), (String) u.get("phone"), (String) u.get("password"), (String) u.get("nick"));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /**
     * Test only: marks "video", "compilation", "tvchannel" or "subscription" id as paid. Nothing
     * the app sends reaches this; the store itself always answers unpaid.
     */
    public static void setPaid(String kind, int id) {
        state.paid.add(kind + ":" + id);
    }

    /** Test only: takes a setPaid mark back, so that the tests after it in the same JVM see the store's unpaid answer. */
    public static void setUnpaid(String kind, int id) {
        state.paid.remove(kind + ":" + id);
    }

    /** Test only: the sign-in (or ownership) code last "sent" to this phone (or e-mail). */
    public static String lastCode(String phone) {
        return state.phoneCodes.get(phone);
    }

    /** Method and path of every call served so far, in order. */
    public static List<String> served() {
        synchronized (SERVED) {
            return new ArrayList<>(SERVED);
        }
    }

    /** An answer the app reads as a server error (its MapiError codes). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer the app reads whole, not wrapped in {"result": ...}. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    /** One call: its parameters from the query and a form body, or its JSON body. */
    static final class Req {
        final String method;
        final String path;
        final String base;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        Object json;

        Req(String method, String path, String base) {
            this.method = method;
            this.path = path;
            this.base = base;
        }

        String p(String k) {
            List<String> v = params.get(k);
            if (v != null && !v.isEmpty()) return v.get(0);
            if (json instanceof Map) {
                Object o = ((Map<?, ?>) json).get(k);
                return o == null ? null : String.valueOf(o);
            }
            return null;
        }

        int i(String k, int def) {
            String v = p(k);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<Integer> ints(String k) {
            List<Integer> out = new ArrayList<>();
            for (String v : params.getOrDefault(k, List.of())) {
                for (String part : v.replaceAll("[\\[\\]\"]", "").split(",")) {
                    if (!part.isBlank()) out.add(Integer.parseInt(part.trim()));
                }
            }
            return out;
        }

        List<String> keys() {
            return new ArrayList<>(params.keySet());
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        String path = raw.replaceAll("/+$", "").replaceAll("^/+", "").replaceFirst("^mobileapi/", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        Req req = new Req(ex.getRequestMethod(), path,
                "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()));
        SERVED.add(req.method + " /" + path);
        try {
            if (path.startsWith("media/")) {
                media(ex, path.substring("media/".length()));
                return;
            }
            if (path.startsWith("images/")) {
                send(ex, 200, "image/png", image(path.substring("images/".length())));
                return;
            }
            if (path.startsWith("graphic/")) {
                byte[] icon = icon(path);
                if (icon == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "image/png", icon);
                return;
            }
            if (path.startsWith("texts/")) {
                text(ex, path.substring("texts/".length()));
                return;
            }
            readParams(ex, req);
            String header = ex.getRequestHeaders().getFirst("X-Session");
            if (header != null && !req.params.containsKey("session")) req.params.put("session", List.of(header));
            boolean pivi = path.startsWith("pivi/");
            try {
                touch(req);
                Object result = route(req);
                Object session = result instanceof Map ? ((Map<?, ?>) result).get("session") : null;
                if (session != null && req.p("device") != null && state.devices.containsKey(String.valueOf(session))) {
                    state.devices.get(String.valueOf(session)).put("device", req.p("device"));
                }
                if (result instanceof byte[]) {
                    send(ex, 200, "application/x-protobuf", (byte[]) result);
                    return;
                }
                String body = pivi ? Json.write(result) : result instanceof Raw ? Json.write(((Raw) result).body)
                        : Json.write(Collections.singletonMap("result", result));
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } catch (ApiError e) {
                Map<String, Object> err = new LinkedHashMap<>();
                err.put("code", e.code);
                err.put("message", e.getMessage());
                err.put("user_message", e.getMessage());
                byte[] body = Json.write(Collections.singletonMap("error", err)).getBytes(StandardCharsets.UTF_8);
                send(ex, pivi ? 400 : (e.code == 1103 ? 404 : 200), "application/json; charset=utf-8", body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void readParams(HttpExchange ex, Req req) throws IOException {
        decode(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            req.json = Json.parse(text);
        } else {
            decode(text, req.params);
        }
    }

    private static void decode(String query, Map<String, List<String>> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- routes

    private static final Pattern TYPED = Pattern.compile("(video|compilation)/(favourite/v5/(add|delete|check)|watchtime/v6)");
    private static final Pattern CARD = Pattern.compile("(video|compilation)/(persons/v5|background/get/v7|user/rate/v[56]|user_bad_advice/v7/(add|delete|check))");
    private static final Pattern OPTIONS = Pattern.compile("billing/v1/purchase/(content|season|collection|tvchannel|broadcast)/options");
    /** The support FAQ service's topics of a category (its own answer form, not the API's). */
    private static final Pattern FAQ = Pattern.compile("api/v2/categories/(\\d+)/topics");

    static Object route(Req r) {
        String p = r.path;
        Matcher typed = TYPED.matcher(p);
        if (typed.matches()) {
            boolean video = typed.group(1).equals("video");
            if (typed.group(2).startsWith("watchtime")) return watchtime(r, video);
            return favourite(r, video, typed.group(3));
        }
        Matcher card = CARD.matcher(p);
        if (card.matches()) return contentCard(r, itemOf(card.group(1).equals("video"), r.i("id", 0)), card.group(2));
        Matcher options = OPTIONS.matcher(p);
        if (options.matches()) return productOptions(r, options.group(1), r.i("id", 0));
        Matcher faq = FAQ.matcher(p);
        if (faq.matches()) return new Raw(map("status", "success", "data", faqTopics(Integer.parseInt(faq.group(1)))));
        switch (p) {
            // start-up
            case "appversioninfo/v5": return catalog.data.get("version_info");
            case "geocheck/whoami/v6": return whoAmI(r);
            case "geocheck/country/v5": return map("country_name", "Россия", "country_place_id", 1, "ip", "127.0.0.1");
            case "timestamp/v5": return String.valueOf(System.currentTimeMillis() / 1000);
            case "user/ab-tests/v7": return catalog.list("ab_tests");
            case "pivi/sabacc.SabaccService/GetUserTests": return map("ab_tests", catalog.list("ab_tests"), "bucket", "");
            case "pivi/sabacc.SabaccService/ExposuresSend": return map();
            // session, sign-in, profiles
            case "user/verimatrix/token/v5": return map("token", "vmx" + state.newCode() + state.newCode() + state.newCode());
            case "user/verimatrix/login/v5": return verimatrixUser(r.p("token"));
            case "user/register/storageless/v5": return map("session", State.master(state.newAccount(null, null, null, null)).session);
            case "user/info/v5": return r.method.equals("POST") ? editUser(r) : user(profile(r), r.p("session"));
            case "user/properties/v5": return saveProperties(r);
            case "user/properties/v5/delete": synchronized (profile(r)) { profile(r).props.remove(r.p("name")); } return "ok";
            case "pivi/homer.Buttons/GetButtonsV1": return homerButtons(r);
            // a season's buttons (the seasons and episodes popup): the stand-in keeps none
            case "pivi/homer.Buttons/GetButtonsV2": return new byte[0];
            case "pivi/ugc.PinService/SetPin": return setPin(r);
            case "pivi/ugc.PinService/Reset": return resetPin(r);
            case "user/pin/send/v7": return sendPin(r);
            case "user/session/refresh/v5": profile(r); return r.p("session");
            case "agecategories/v6": return ageCategories(r.i("age", -1));
            case "user/devices/v5": return map("devices", devices(r, false));
            case "pivi/rabbi.AuthHelpers/GetUserDevices": return map("devices", devices(r, true));
            case "user/register/v6": return register(r.p("email"), r.p("password"));
            case "user/auth_code/v5": return confirmCode(r);
            case "user/auth_code/check/v5": return user(String.valueOf(checkDeviceCode(r.p("code")).get("session")));
            case "user/login/ivi/v5": return user(signIn(r.p("email"), r.p("password")).session);
            case "user/logout/v5": return logout(r);
            case "user/register/phone/v6":
            case "user/register/phone/v8": return sendCode(r.p("phone"));
            case "user/profiles/v6": return profiles(profile(r));
            case "user/profile/v6": return map("session", state.addProfile(profile(r).account, r.p("nick"), r.p("kind")).session);
            case "user/profile/login/v6": return map("session", state.sessionOf(profileOf(profile(r), r.p("uid"))));
            case "user/profile/delete/v6": return deleteProfile(profile(r), r.p("uid"));
            case "pivi/rabbi.AuthHelpers/Validate": return validate(r.p("value"));
            case "user/validate/v5": return map("action", state.byLogin(r.p("value")) != null ? "login" : "register");
            case "user/merge/v5": return merge(profile(r), state.bySession(r.p("rightsession")));
            case "pivi/rabbi.LoginService/ByEmailPassword": return map("session", signIn(r.p("email") != null ? r.p("email") : r.p("phone"), r.p("password")).session);
            case "pivi/rabbi.RegistrationService/ByEmailPassword": return register(r.p("email"), r.p("password"));
            case "pivi/rabbi.LoginService/ByPhone": return loginByPhone(r.p("phone"), r.p("code"));
            case "pivi/rabbi.RegistrationService/ByEmailOTP": return sendEmailCode(codeEmail(r));
            case "pivi/rabbi.LoginService/ByEmailOTP": return loginByEmailCode(codeEmail(r), r.p("code"));
            case "pivi/rabbi.RegistrationService/ByPhone": return sendCode(r.p("phone"));
            case "pivi/rabbi.CodeService/Create": return createDeviceCode(r);
            case "pivi/rabbi.CodeService/Confirm": return confirmDeviceCode(r);
            case "pivi/rabbi.CodeService/Check": return checkDeviceCode(r.p("code"));
            case "pivi/zenviren_service.Auth/GetKey": return map("uid", String.valueOf(profile(r).account.id), "key", "sdk-" + profile(r).account.id);
            // the account's deletion: a code to its own e-mail or phone confirms its owner, then the support desk's task deletes it
            case "pivi/rabbi.OwnershipConfirmation/BeginConfirmation": return beginConfirmation(r);
            case "pivi/rabbi.OwnershipConfirmation/Confirm": return confirmOwnership(r);
            case "pivi/zenviren_service.Task/CreateTask": return deletionTask(r);
            // the account's subscription sharing: the stand-in keeps no groups, so none shares, accepts or is invited
            case "pivi/godfather.GroupService/UserInfo": profile(r); return map("can_invite", false, "can_be_donor", false,
                    "acceptors", List.of(), "active_invitations", List.of(), "num_of_free_slots", 0);
            // the main (donor) user of the caller's sharing group: in none, so no uid
            case "pivi/godfather.GroupService/GetMain": profile(r); return map();
            // pages, collections, genres
            case "pages/v5": return page(r);
            case "tabs/pages/v5": return tabsPage(r);
            case "collection/catalog/v7": return lights(r, filter(r, catalog.collectionItems(r.i("id", 0))));
            case "collections/v5": return collections(r);
            case "collectioninfo/v5": return collectionInfo(r);
            case "categories/v6": return catalog.list("categories");
            case "metagenres/v5": return metaGenres(r);
            case "languages/v5": return catalog.list("languages");
            case "avatar_groups/v5": return avatarGroup(r);
            case "user/notification_state/list/v5": return notificationTopics(r, "true", "false");
            case "pivi/puller.SubscriptionService/GetSubscriptions": return map("result", notificationTopics(r, "1", "0"));
            case "pivi/puller.SubscriptionService/ChangeSubscriptions": {
                String state = String.valueOf(r.p("state"));
                synchronized (profile(r)) {
                    profile(r).notifyStates.put(r.p("message_category_id") + "|" + r.p("delivery_category_id"),
                            state.equals("1") || state.equals("SUBSCRIBED") ? "1" : "0");
                }
                return map();
            }
            case "user/notification_state/v5": synchronized (profile(r)) { profile(r).notifyStates.put(r.p("message_category_id") + "|" + r.p("delivery_category_id"), r.p("state")); } return "ok";
            case "countries/v6": return countries();
            case "catalogue/available/filters/v5": return availableFilters(r, filter(r, catalog.titles()));
            case "collection/catalog/available/filters/v5": return availableFilters(r, filter(r, catalog.collectionItems(r.i("collection_id", 0))));
            case "genreinfo/v5": return genreInfo(r.i("id", 0));
            case "catalogue/v7": return lights(r, filter(r, catalog.titles()));
            case "unfinished/video/v7": return unfinished(r);
            case "hydra/get/recommendation/v7": return lights(r, recommendations(r));
            // the titles a new profile's onboarding offers to like: its recommendations
            case "hydra/get/onboarding/v7": return lights(r, recommendations(r));
            case "hydra/match/v7": return List.of(match(r));
            // content, seasons, episodes, the player's files
            case "videoinfo/v7": return contentInfo(r, true);
            case "compilationinfo/v7": return contentInfo(r, false);
            case "seasoninfo/v7": return seasonInfo(r, r.i("id", 0));
            case "videofromcompilation/v7": return episodes(r);
            case "videofromcompilation/next/v7": return neighbour(r, 1);
            case "videofromcompilation/prev/v7": return neighbour(r, -1);
            case "video/get/v7": return descriptor(r);
            case "pivi/flow.VerticalSeriesService/GetVerticalSeries": return verticalSeries(r);
            case "pivi/vhs.VideoNextService/GetNextVideo": return nextVideo(r);
            case "video/next/v7": return nextVideoMapi(r);
            case "persons/v5": return catalog.sliceOf(persons(r, null), r.i("from", 0), r.i("to", -1));
            case "user/reset/password/v5": return resetPassword(r.p("email"));
            case "pivi/rabbi.PasswordService/BeginReset": resetPassword(r.p("email") != null ? r.p("email") : r.p("phone")); return map();
            // the sheldon service: favourites, "tell me when" lists, unfinished, purchases
            case "pivi/sheldon.FavouritesService/Get": return sheldonFavourites(r);
            case "pivi/sheldon.FavouritesService/Check": return sheldonCheck(r);
            case "pivi/sheldon.FavouritesService/Add": return sheldonMark(r, "queue", true);
            case "pivi/sheldon.FavouritesService/Delete": return sheldonMark(r, "queue", false);
            case "pivi/sheldon.NotificationsService/Add": return sheldonMark(r, "subscribe", true);
            case "pivi/sheldon.NotificationsService/Delete": return sheldonMark(r, "subscribe", false);
            case "pivi/sheldon.NotificationsService/Check": return map("exists", profile(r).favourites.contains(sheldonKey(r) + "|subscribe"));
            case "pivi/sheldon.WatchHistoryService/GetUnfinished": return sheldonUnfinished(r);
            case "pivi/sheldon.WatchHistoryService/Delete": return sheldonDeleteHistory(r);
            case "pivi/sheldon.PurchaseService/Get": return sheldonPurchases(r);
            case "video/watchtime/v6": return watchtime(r, true);
            // search
            case "search/v7": return lights(r, catalog.search(r.p("query"), false));
            case "livesearch/v7": return liveSearch(r, catalog.search(r.p("query"), false));
            case "search/semantic/v7": return lights(r, catalog.search(r.p("query"), true));
            case "search/recommendations/v7": return searchRecommendations(r);
            case "persons/search/v5": return catalog.sliceOf(persons(r, r.p("query")), r.i("from", 0), r.i("to", -1));
            case "personinfo/v5": return person(r, personOf(r.i("id", 0)));
            case "person/catalogue/v7": return personCatalogue(r, personOf(r.i("id", 0)));
            case "search/preset/v5": return catalog.sliceOf(catalog.list("search_presets"), r.i("from", 0), r.i("to", -1));
            case "autocomplete/common/v7": return autocomplete(r);
            // favourites, history
            case "favourite/v5/check": return favouriteChecks(r);
            case "user/favourites/v7": return favourites(r);
            case "watchhistory/v7": return history(r);
            case "watchhistory/v5": return addHistory(r);
            case "watchhistory/v5/delete": return deleteHistory(r, false);
            case "watchhistory/v5/compilation/delete": return deleteHistory(r, true);
            // billing: the store answers unpaid
            case "billing/v1/purchase/options": return productOptions(r, "subscription", 0);
            case "billing/v1/purchase/content/options/multi": return optionsMulti(r);
            case "billing/v2/purchases": return purchases(r);
            case "billing/v2/purchases/catalogue": return purchasesCatalogue(r);
            case "billing/v1/receipts": return receipts(r);
            case "billing/v2/referral/state": return referralState(profile(r));
            case "billing/v3/balance": profile(r); return map("balance", "0.00", "currency", "RUB", "currency_symbol", "₽");
            case "billing/v1/psaccounts": profile(r); return r.method.equals("POST") ? linkPsAccount(r) : List.of();
            // the user is in none of the segments the app asks about (a subscription's restart offer, ...)
            case "user/segment/v5": profile(r); return map();
            case "billing/v2/subscriptions/info": return subscriptionsInfo(r);
            case "billing/v1/subscription/info": return subscriptionPurchase(r);
            case "billing/v1/purchase/autoprolong/cancel": return autoprolong(r, r.p("id"), false);
            case "billing/v1/purchase/autoprolong/renew": return autoprolong(r, r.p("id"), true);
            // the e-mail the account's receipts go to, and the statement of its payments sent there (no mail leaves this machine)
            case "user/change/payment_credentials/v5": synchronized (profile(r)) { profile(r).props.put("payment_email", r.p("email")); } return "ok";
            case "billing/v1/statement/send":
                synchronized (profile(r)) { if (profile(r).props.get("payment_email") == null) throw new ApiError(1101, "No e-mail for the statement"); }
                return true;
            case "pivi/profit.RenewalStatusService/PurchaseRenewCancel": autoprolong(r, r.p("purchase_id"), false); return map();
            case "pivi/profit.RenewalStatusService/PurchaseRenew": autoprolong(r, r.p("purchase_id"), true); return map();
            case "landing/subscriptions/v1": return landingSubscriptions(r);
            case "landing/v1": return landing(r);
            case "polls/v5": return map("polls", catalog.list("polls").stream().filter(poll -> Catalog.num((Map<String, Object>) poll, "id") == r.i("poll_id", 0)).toList());
            case "pivi/profit.SubscriptionsService/GetSubscriptionsInfo": return profitSubscriptions(r);
            case "pivi/profit.BalanceService/GetUserBalance": return map("id", profile(r).account.id, "total", "0", "b2c", "0", "bonus", "0",
                    "currency", "RUB", "currency_symbol", "₽");
            case "pivi/profit.PurchaseService/IsBought": return isBought(r);
            case "billing/v1/purchase": throw new ApiError(1218, "The store of the stand-in takes no payment");
            // the store keeps no certificates: no code is one, the answer the app reads for a code that is not valid
            case "billing/v2/certificate/activate": profile(r); throw new ApiError(1220, "No certificate has the code " + r.p("key"));
            // TV channels
            case "tvchannels/v6": return channels(r);
            case "tvchannelinfo/v6": return catalog.channel(r.base, channelOf(r.p("id") == null && r.p("hru") != null
                    ? Integer.parseInt("0" + r.p("hru").replaceAll("\\D", "")) : r.i("id", 0)));
            case "tvchannel/get/v6": return streams(r);
            case "tvchannel/categories/v6": return catalog.list("tv_categories");
            case "telecasts/v6": return telecasts(r);
            case "telecastinfo/v6": return telecastInfo(r.i("id", 0));
            // sport broadcasts
            case "broadcastinfo/v6": return broadcast(broadcastOf(r.i("id", 0)));
            case "broadcast/status/v6": return broadcastStatus(broadcastOf(r.i("id", 0)));
            case "broadcasts/v6": return broadcasts(r);
            case "broadcast/get/v6": return broadcastStream(r);
            // notifications: the TV's list and the phone's pulls
            case "pull/notifications/v5": return notifications(r, r.p("unread_only") != null && Boolean.parseBoolean(r.p("unread_only")));
            case "pull/notifications/count/v5": return map("total", notifications(r, false).size(), "unread", notifications(r, true).size());
            case "pull/notifications/read/v5": return readNotifications(r, r.params.getOrDefault("ids", List.of()));
            case "pivi/puller.PullService/Pulls": return map("response", pulls(r));
            case "pivi/puller.PullService/UnreadCount": return map("unread_count", notifications(r, true).size());
            case "pivi/puller.PullService/ReadMark": return readMark(r);

            // the problem report's categories, a bare list (the app reads the answer unwrapped)
            case "support/issues_categories": return new Raw(catalog.list("issues_categories"));
            case "support/phone/v6": return map("phones", List.of(map("value", "8 800 000-00-00", "comment", "Бесплатно по России")),
                    "email", "support@example.com", "site", "help.example.com");
            default: throw new ApiError(1103, "Not served by the backend stand-in: /" + p);
        }
    }

    /** The FAQ's first category holds two topics; the others none. */
    private static List<Object> faqTopics(int category) {
        if (category != 96) return List.of();
        return List.of(map("header", "Как смотреть без интернета?", "description", "Скачайте фильм на карточке и смотрите его в разделе «Загрузки»."),
                map("header", "Как сменить пароль?", "description", "Откройте профиль, затем «Вход и пароль»."));
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static State.Profile profile(Req r) {
        State.Profile p = state.bySession(r.p("session"));
        if (p == null) throw new ApiError(118, "Session is not valid");
        return p;
    }

    private static boolean purchased(Map<String, Object> item) {
        if (state.paid.contains(Catalog.key(item))) return true;
        return item.containsKey("compilation") && state.paid.contains("compilation:" + item.get("compilation"));
    }

    /**
     * The card's buttons for a film (homer.Buttons/GetButtonsV1, read by the app in protobuf): one block whose button
     * opens the film (movie/open), to play it where it is free or bought, else to its purchase options, under its
     * caption (the button's title).
     */
    @SuppressWarnings("unchecked")
    private static byte[] homerButtons(Req r) {
        Object content = r.json instanceof Map ? ((Map<String, Object>) r.json).get("content") : null;
        if (!(content instanceof Map)) return new byte[0];
        int id = ((Number) ((Map<String, Object>) content).get("id")).intValue();
        Map<String, Object> item = itemOf(true, id);
        boolean open = Catalog.isFree(item) || purchased(item);
        byte[] movieOpen = concat(protoVarint(1, open ? 1 : 0), protoVarint(2, id), protoVarint(4, open ? 0 : 1));
        byte[] action = concat(protoBytes(1, "/movie/open".getBytes(StandardCharsets.UTF_8)), protoBytes(2, movieOpen));
        String title = open ? "Смотреть" : "Купить";
        byte[] caption = protoBytes(1, concat(protoBytes(1, title.getBytes(StandardCharsets.UTF_8)),
                protoBytes(2, title.getBytes(StandardCharsets.UTF_8))));
        return protoBytes(1, protoBytes(1, concat(protoBytes(1, caption), protoBytes(6, action))));
    }

    /**
     * A series' episodes for the vertical series player (flow.VerticalSeriesService/GetVerticalSeries, read by the app
     * in protobuf): up to limit episodes after start_after_episode_id (before it with reverse; with it where
     * include_start_after_episode), from the first where none is named, each with its content info, its video (the
     * stream, where the episode is free or bought) and its meta, and whether the series goes on past them either way.
     */
    @SuppressWarnings("unchecked")
    private static byte[] verticalSeries(Req r) {
        Map<String, Object> body = r.json instanceof Map ? (Map<String, Object>) r.json : map();
        List<Map<String, Object>> all = catalog.episodes(Catalog.num(body, "compilation_id"), null);
        boolean reverse = Boolean.TRUE.equals(body.get("reverse")), include = Boolean.TRUE.equals(body.get("include_start_after_episode"));
        int at = all.indexOf(catalog.item(true, Catalog.num(body, "start_after_episode_id")));
        int limit = Catalog.num(body, "limit") > 0 ? Catalog.num(body, "limit") : all.size();
        int from = at < 0 ? 0 : include ? at : at + 1, to = Math.min(all.size(), from + limit);
        if (reverse) {
            to = at < 0 ? 0 : include ? at + 1 : at;
            from = Math.max(0, to - limit);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map<String, Object> e : all.subList(from, to)) {
            byte[] compilation = concat(protoVarint(1, Catalog.num(e, "compilation")), protoString(2, e.get("compilation_title")));
            byte[] info = concat(protoVarint(1, Catalog.num(e, "id")), protoVarint(2, 1), protoVarint(5, Catalog.num(e, "season")),
                    protoString(7, e.get("title")), protoString(8, e.get("description")), protoVarint(15, Catalog.num(e, "year")),
                    protoVarint(16, Catalog.num(e, "episode")), protoBytes(17, compilation));
            for (Object type : (List<Object>) e.get("content_paid_types")) info = concat(info, protoString(18, type));
            byte[] video = protoString(2, Long.toHexString(System.nanoTime()));
            if (Catalog.isFree(e) || purchased(e)) {
                byte[] file = concat(protoString(1, "MP4-hi"), protoVarint(5, 1), protoString(9, r.base + "/media/sample.mp4"));
                byte[] quality = concat(protoString(1, "hi"), protoString(4, "HD"), protoVarint(7, 1), protoString(11, "hi"), protoBytes(12, file));
                byte[] type = concat(protoVarint(1, 1), protoString(2, "Русский"), protoString(3, "Рус"));
                video = concat(protoBytes(1, concat(protoVarint(1, 1), protoVarint(3, 1), protoBytes(8, quality), protoBytes(11, type),
                        protoVarint(13, Catalog.num(e, "duration_minutes") * 60L))), video);
            }
            byte[] meta = concat(protoVarint(1, Catalog.num(e, "duration_minutes") * 60L), protoString(2, e.get("description")),
                    protoString(3, e.get("season_title") + ", " + e.get("episode") + " серия"), protoString(4, e.get("title")));
            out.writeBytes(protoBytes(1, concat(protoVarint(1, 1), protoBytes(2, info), protoBytes(3, video), protoBytes(4, meta))));
        }
        return concat(out.toByteArray(), protoVarint(2, to < all.size() ? 1 : 0), protoVarint(3, from > 0 ? 1 : 0), protoVarint(4, reverse ? 1 : 0));
    }

    private static byte[] protoString(int field, Object value) {
        return protoBytes(field, String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] protoVarint(int field, long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, (long) field << 3);
        varint(out, value);
        return out.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, long v) {
        for (; v >= 0x80; v >>>= 7) out.write((int) (v & 0x7f) | 0x80);
        out.write((int) v);
    }

    private static byte[] protoBytes(int field, byte[] value) {
        byte[] head = protoVarint(field, value.length);
        head[0] |= 2;
        return concat(head, value);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static Map<String, Object> content(Req r, Map<String, Object> item) {
        return catalog.content(r.base, item, purchased(item));
    }

    private static List<Object> lights(Req r, List<Map<String, Object>> items) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> m : items) all.add(content(r, m));
        return catalog.sliceOf(all, r.i("from", 0), r.i("to", -1));
    }

    /** Live search answers the same contents, each saying what it is (a film or a series). */
    private static List<Object> liveSearch(Req r, List<Map<String, Object>> items) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> m : items) {
            Map<String, Object> c = content(r, m);
            c.put("object_type", Catalog.isVideo(m) ? "film" : "serial");
            all.add(c);
        }
        return catalog.sliceOf(all, r.i("from", 0), r.i("to", -1));
    }

    private static Map<String, Object> itemOf(boolean video, int id) {
        Map<String, Object> m = catalog.item(video, id);
        if (m == null) throw new ApiError(1101, "No such " + (video ? "video" : "compilation") + " " + id);
        return m;
    }

    private static Map<String, Object> itemByIdOrHru(Req r, boolean video) {
        String hru = r.p("hru");
        if (r.p("id") == null && hru != null) {
            return itemOf(video, Integer.parseInt(hru.replaceAll("\\D", "")));
        }
        return itemOf(video, r.i("id", 0));
    }

    private static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).format(DATE);
    }

    // ---------------------------------------------------------------- start-up, users

    private static Map<String, Object> whoAmI(Req r) {
        return map("actual_app_version", r.i("app_version", Catalog.num(catalog.data, "app_version")),
                "country_code", "RU", "country_name", "Россия", "country_place_id", 1,
                "ip", "127.0.0.1", "is_anonymous", false, "timestamp", System.currentTimeMillis() / 1000);
    }

    private static Map<String, Object> user(String session) {
        return user(state.bySession(session), session);
    }

    /** The profile as the app's User reads it, with the session it was asked with. */
    private static Map<String, Object> user(State.Profile p, String session) {
        State.Account a = p.account;
        Map<String, Object> props = properties(p);
        return map("id", p.uid, "master_uid", a.id, "session", session, "email", a.email, "msisdn", a.phone,
                "nick", p.nick, "firstname", p.nick, "confirmed", a.email != null || a.phone != null ? 1 : 0,
                "gender", p.gender, "avatar", avatar(p), "pin_required", p.pinRequired,
                "subscribed", state.paid.stream().anyMatch(k -> k.startsWith("subscription:")), "is_personalizable", true,
                "is_debug", false, "properties", props);
    }

    /** The profile's properties, as the user and each profile of the list carry them. */
    private static Map<String, Object> properties(State.Profile p) {
        Map<String, Object> props = map("is_buyer", !state.paid.isEmpty(), "onboarding_passed", true, "agreed_gdpr", true);
        synchronized (p) {
            props.putAll(p.props);
        }
        return props;
    }

    private static String avatar(State.Profile p) {
        return p.avatarId == 0 ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/images/avatar-" + p.avatarId + ".png";
    }

    /** SetPin: the account's PIN, and which profiles ask for it (uids_to_set_pin_required). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> setPin(Req r) {
        State.Profile p = profile(r);
        String pin = r.p("pin");
        if (pin == null || !pin.matches("\\d{4}")) throw new ApiError(400, "The PIN is four digits");
        p.account.pin = pin;
        Object uids = r.json instanceof Map ? ((Map<String, Object>) r.json).get("uids_to_set_pin_required") : null;
        if (uids instanceof Map) {
            for (State.Profile other : p.account.profiles) {
                Object on = ((Map<String, Object>) uids).get(String.valueOf(other.uid));
                if (on != null) other.pinRequired = Boolean.TRUE.equals(on);
            }
        }
        return map();
    }

    /** Reset: the right PIN removes it, and no profile asks for it any more. */
    private static Map<String, Object> resetPin(Req r) {
        State.Profile p = profile(r);
        if (p.account.pin == null || !p.account.pin.equals(r.p("pin"))) throw new ApiError(400, "Wrong PIN");
        p.account.pin = null;
        for (State.Profile other : p.account.profiles) other.pinRequired = false;
        return map();
    }

    /** The PIN "sent" to the account holder: printed to the log, as the phone codes are. */
    private static String sendPin(Req r) {
        State.Profile p = profile(r);
        if (p.account.pin == null) throw new ApiError(1101, "No PIN is set");
        System.out.println("Backend stand-in: PIN of account " + p.account.id + " sent by " + r.p("forced_comm_channel") + ": " + p.account.pin);
        return "ok";
    }

    /** Marks the caller's device active, and names it when the app posts its device type. */
    private static void touch(Req r) {
        Map<String, Object> device = r.p("session") == null ? null : state.devices.get(r.p("session"));
        if (device == null) return;
        device.put("last_active", System.currentTimeMillis());
        if (r.p("device_type") != null) device.put("title", r.p("device_type"));
        if (r.p("device") != null) device.putIfAbsent("device", r.p("device"));
    }

    /** user/info/v5 POST: the nick, avatar, gender or pin flag the app changes; "ok", as the app's simple posts read it. */
    private static String editUser(Req r) {
        State.Profile p = profile(r);
        synchronized (p) {
            if (r.p("nick") != null) p.nick = r.p("nick");
            if (r.p("avatar_id") != null) p.avatarId = r.i("avatar_id", 0);
            if (r.p("gender") != null) p.gender = r.i("gender", 0);
            if (r.p("pin_required") != null) p.pinRequired = Boolean.parseBoolean(r.p("pin_required"));
        }
        return "ok";
    }

    /** user/properties/v5: each posted property but the request's own parameters is kept on the profile. */
    private static String saveProperties(Req r) {
        State.Profile p = profile(r);
        List<String> own = List.of("session", "app_version", "partner_id", "lang", "user_ab_bucket");
        synchronized (p) {
            for (String k : r.keys()) {
                if (own.contains(k)) continue;
                List<String> v = r.params.get(k);
                String one = v.get(0);
                // hide_who_is_watching is a list (the devices that skip the profile choice), even of one
                p.props.put(k, v.size() > 1 || k.equals("hide_who_is_watching") ? v : one.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(one) : one);
            }
        }
        return "ok";
    }

    /** The age categories, those up to the given age only when one is given. */
    @SuppressWarnings("unchecked")
    private static List<Object> ageCategories(int age) {
        List<Object> out = new ArrayList<>();
        for (Object o : catalog.list("age_categories")) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (age < 0 || Catalog.num(c, "age") <= age) out.add(map("id", c.get("id"), "title", c.get("title")));
        }
        return out;
    }

    /** The account's devices: one per device it signed in on (its newest session), the caller's marked current. */
    private static List<Object> devices(Req r, boolean pivi) {
        State.Profile p = profile(r);
        Map<Object, Map<String, Object>> byDevice = new LinkedHashMap<>();
        Object current = null;
        synchronized (state.devices) {
            for (Map.Entry<String, Map<String, Object>> e : state.devices.entrySet()) {
                State.Profile owner = state.sessions.get(e.getKey());
                if (owner == null || owner.account != p.account) continue;
                Map<String, Object> d = e.getValue();
                Object key = d.getOrDefault("device", d.get("user_device_id"));
                if (e.getKey().equals(r.p("session"))) current = key;
                byDevice.put(key, d);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Object, Map<String, Object>> e : byDevice.entrySet()) {
            Map<String, Object> d = e.getValue();
            boolean cur = e.getKey().equals(current);
            String date = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli((Long) d.get("last_active")), ZoneOffset.UTC).format(DATE);
            out.add(pivi ? map("device_id", d.get("user_device_id"), "name", d.get("title"), "last_activity", date, "current", cur)
                    : map("user_device_id", d.get("user_device_id"), "title", d.get("title"), "last_active_date", date, "current", cur));
        }
        return out;
    }

    /** Ends the caller's session, or with device_id every session of that device of the account. */
    private static String logout(Req r) {
        if (r.p("device_id") == null) {
            state.sessions.remove(r.p("session"));
            state.devices.remove(r.p("session"));
            return "ok";
        }
        State.Profile p = profile(r);
        long id = Long.parseLong(r.p("device_id"));
        Object key = null;
        synchronized (state.devices) {
            for (Map<String, Object> d : state.devices.values()) {
                if (((Number) d.get("user_device_id")).longValue() == id) key = d.getOrDefault("device", id);
            }
            if (key == null) throw new ApiError(1101, "No such device " + id);
            for (Map.Entry<String, Map<String, Object>> e : new ArrayList<>(state.devices.entrySet())) {
                Map<String, Object> d = e.getValue();
                State.Profile owner = state.sessions.get(e.getKey());
                if (owner != null && owner.account == p.account && key.equals(d.getOrDefault("device", d.get("user_device_id")))) {
                    state.sessions.remove(e.getKey());
                    state.devices.remove(e.getKey());
                }
            }
        }
        return "ok";
    }

    /** user/auth_code/v5 POST: the signed-in phone confirms the code a TV shows. */
    private static Map<String, Object> confirmCode(Req r) {
        confirmDeviceCode(r);
        return map("device", r.p("device"));
    }

    /** The device's anonymous user (one account a Verimatrix token, no e-mail), signed in. */
    private static Map<String, Object> verimatrixUser(String token) {
        if (token == null || token.isEmpty()) throw new ApiError(121, "A device token is needed");
        State.Profile p = State.master(state.deviceAccounts.computeIfAbsent(token, t -> state.newAccount(null, null, null, null)));
        return user(p, state.sessionOf(p));
    }

    /** The account's main profile, with a new session (each sign-in is a device of its own). */
    private static State.Profile signIn(String login, String password) {
        State.Account a = state.byLogin(login);
        if (a == null) throw new ApiError(107, "User not found");
        if (a.password == null || !a.password.equals(password)) throw new ApiError(112, "Wrong login or password");
        State.Profile p = State.master(a);
        p.session = state.newSession(p);
        return p;
    }

    private static Map<String, Object> register(String email, String password) {
        if (email == null || password == null) throw new ApiError(121, "E-mail and password are needed");
        if (state.byLogin(email) != null) throw new ApiError(105, "User already exists");
        return map("session", State.master(state.newAccount(email, null, password, email)).session);
    }

    /** The anonymous (right) session's favourites and watch history join the signed-in account's main profile. */
    private static String merge(State.Profile p, State.Profile right) {
        if (right == null) throw new ApiError(121, "A right session is needed");
        State.Profile master = State.master(p.account);
        synchronized (master) {
            master.favourites.addAll(right.favourites);
            right.history.forEach(master.history::putIfAbsent);
        }
        return "ok";
    }

    private static Map<String, Object> validate(String value) {
        boolean phone = value != null && value.matches("\\+?\\d{6,15}");
        State.Account account = state.byLogin(value);
        boolean known = account != null;
        // a phone whose account has an e-mail signs in through that e-mail's ways (need_email_auth)
        boolean needEmailAuth = phone && known && account.email != null;
        Map<String, Object> answer = map("flow", known ? "AUTHORIZATION" : "REGISTRATION",
                "contact_type", phone ? "PHONE" : "EMAIL", "need_email_auth", needEmailAuth);
        // an e-mail's sign-in asks its password (the texts the chat shows over the password input); an account with
        // none signs in by a code sent to that e-mail, also when its phone was typed (the texts over the code input, its
        // length and resend timer; the tries left come with the code)
        if ((!phone || needEmailAuth) && known && account.password == null) answer.put("email_flow_metadata", map("name", "email_otp",
                "title", "С возвращением!", "message", account.email, "text", "Введите код из письма", "code_length", 4,
                "try_seconds", 60, "try_button", "Отправить код ещё раз"));
        else if (!phone) answer.put("email_flow_metadata", map("name", "password", "title", known ? "С возвращением!" : "Добро пожаловать!",
                "message", value, "text", "Введите пароль"));
        return answer;
    }

    private static Map<String, Object> sendCode(String phone) {
        if (phone == null || !phone.matches("\\+?\\d{6,15}")) throw new ApiError(120, "Phone number is not valid");
        String code = newCode(phone, "sign-in");
        return map("success", true, "name", "sms", "code_length", code.length(), "try_seconds", 60, "tries_left", state.codeTries.get(phone), "sms_left", state.codeTries.get(phone));
    }

    /**
     * Makes, keeps and prints a code for [contact] (a phone, or an e-mail signing in or confirming its owner). tries_left, as the app
     * reads it, is how many more codes may be sent there (it asks again only while some are left): each code sent
     * takes one, none left refuses the code (122), and a code used gives them back.
     */
    private static String newCode(String contact, String what) {
        int left = state.codeTries.getOrDefault(contact, 3);
        if (left == 0) throw new ApiError(122, "No more codes may be sent to " + contact);
        String code = state.newCode();
        state.phoneCodes.put(contact, code);
        state.codeTries.put(contact, left - 1);
        System.out.println("Backend stand-in: " + what + " code for " + contact + " is " + code);
        return code;
    }

    /** Takes the code last sent to [contact] (refused as not valid, 158, unless it is that code), which gives its tries back. */
    private static void useCode(String contact, String code) {
        if (code == null || !code.equals(state.phoneCodes.get(contact))) throw new ApiError(158, "Code is not valid");
        state.phoneCodes.remove(contact);
        state.codeTries.remove(contact);
    }

    private static Map<String, Object> loginByPhone(String phone, String code) {
        if (code == null || code.isEmpty()) return sendCode(phone);
        useCode(phone, code);
        State.Account a = state.byLogin(phone);
        if (a == null) a = state.newAccount(null, phone, null, phone);
        State.Profile p = State.master(a);
        p.session = state.newSession(p);
        return map("session", p.session);
    }

    /** The e-mail a sign-in code goes to: the one sent, else (need_email_auth) the e-mail of the phone's account. */
    private static String codeEmail(Req r) {
        return r.p("email") != null ? r.p("email") : state.byLogin(r.p("phone")).email;
    }

    /** A sign-in code "sent" to an e-mail, as the phone's are. */
    private static Map<String, Object> sendEmailCode(String email) {
        newCode(email, "sign-in");
        return map("tries_left", state.codeTries.get(email));
    }

    /** The e-mail's account signed in by the code sent there. */
    private static Map<String, Object> loginByEmailCode(String email, String code) {
        useCode(email, code);
        State.Profile p = State.master(state.byLogin(email));
        p.session = state.newSession(p);
        return map("session", p.session);
    }

    private static Map<String, Object> createDeviceCode(Req r) {
        String code = state.newCode();
        state.deviceCodes.put(code, null);
        return map("code", code, "qr_url", r.base + "/code/" + code);
    }

    private static Map<String, Object> confirmDeviceCode(Req r) {
        State.Profile p = profile(r);
        String code = r.p("code");
        if (code == null || !state.deviceCodes.containsKey(code)) throw new ApiError(136, "Code not found");
        state.deviceCodes.put(code, p.session);
        return map();
    }

    private static Map<String, Object> checkDeviceCode(String code) {
        if (code == null || !state.deviceCodes.containsKey(code)) throw new ApiError(136, "Code not found");
        String confirmedBy = state.deviceCodes.get(code);
        if (confirmedBy == null) throw new ApiError(184, "Code is not confirmed yet");
        state.deviceCodes.remove(code);
        State.Profile p = state.bySession(confirmedBy);
        return map("session", state.newSession(p), "uid", p.uid);
    }

    private static List<Object> profiles(State.Profile current) {
        List<Object> out = new ArrayList<>();
        for (State.Profile p : current.account.profiles) {
            out.add(map("id", p.uid, "master_uid", p.account.id, "nick", p.nick, "kind", p.kind,
                    "confirmed", p.account.email != null || p.account.phone != null ? 1 : 0, "current", p == current, "pin_required", p.pinRequired, "avatar", avatar(p), "properties", properties(p)));
        }
        return out;
    }

    private static State.Profile profileOf(State.Profile p, String uid) {
        for (State.Profile other : p.account.profiles) {
            if (String.valueOf(other.uid).equals(uid)) return other;
        }
        throw new ApiError(107, "No such profile " + uid);
    }

    /** The caller's own e-mail (contact_type 0) or phone (1), to which an ownership code goes. */
    private static String ownContact(Req r) {
        State.Account a = profile(r).account;
        String contact = r.i("contact_type", 0) == 0 ? a.email : a.phone;
        if (contact == null) throw new ApiError(121, "The account has no such contact");
        return contact;
    }

    /** A code to confirm the owner, unless the owner confirmed one already (157: that confirmation is still active). */
    private static Map<String, Object> beginConfirmation(Req r) {
        String contact = ownContact(r);
        if (profile(r).account.ownershipConfirmed) throw new ApiError(157, "Confirmation is active");
        newCode(contact, "ownership");
        return map("tries_left", String.valueOf(state.codeTries.get(contact)));
    }

    private static Map<String, Object> confirmOwnership(Req r) {
        String contact = ownContact(r);
        useCode(contact, r.p("code"));
        profile(r).account.ownershipConfirmed = true;
        return map();
    }

    /**
     * The support desk's task, which the app creates only to have its account deleted: once the owner confirmed a code,
     * the account and all its sessions are gone (its sign-in no longer finds it). The task bears the account's id.
     */
    private static Map<String, Object> deletionTask(Req r) {
        State.Account a = profile(r).account;
        if (!a.ownershipConfirmed) throw new ApiError(159, "Ownership is not confirmed");
        state.accounts.remove(a);
        state.sessions.values().removeIf(x -> x.account == a);
        return map("task_id", String.valueOf(a.id));
    }

    private static String deleteProfile(State.Profile p, String uid) {
        State.Profile other = profileOf(p, uid);
        if (other == State.master(p.account)) throw new ApiError(163, "The main profile stays");
        p.account.profiles.remove(other);
        state.sessions.values().removeIf(x -> x == other);
        return "ok";
    }

    // ---------------------------------------------------------------- pages and catalogue

    @SuppressWarnings("unchecked")
    private static Map<String, Object> page(Req r) {
        Map<String, Object> page = catalog.pages.get(r.i("id", 1));
        if (page == null) throw new ApiError(1101, "No such page " + r.p("id"));
        List<Object> blocks = new ArrayList<>();
        for (Object o : catalog.sliceOf((List<Object>) page.get("blocks"), r.i("from", 0), r.i("to", -1))) {
            Map<String, Object> b = new LinkedHashMap<>((Map<String, Object>) o);
            Map<String, Object> params = new LinkedHashMap<>((Map<String, Object>) b.get("request_params"));
            if (r.p("query") != null && String.valueOf(b.get("type")).startsWith("search")) params.put("query", r.p("query"));
            b.put("request_params", params);
            b.put("version", 1);
            blocks.add(b);
        }
        return map("id", page.get("id"), "title", page.get("title"), "blocks", blocks);
    }

    /**
     * A section's tabs (catalog.json's tab_pages: TV+'s channels and sport pages), each naming its page; the tab of the
     * asked page_id is active, else the first.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> tabsPage(Req r) {
        Map<String, Object> section = (Map<String, Object>) ((Map<String, Object>) catalog.data.getOrDefault("tab_pages", Map.of())).get(r.p("id"));
        if (section == null) throw new ApiError(1101, "No such page " + r.p("id"));
        List<Object> tabs = new ArrayList<>();
        for (Object o : (List<Object>) section.get("tabs")) {
            Map<String, Object> tab = new LinkedHashMap<>((Map<String, Object>) o);
            tab.put("is_active", r.p("page_id") != null ? Catalog.num(tab, "page_id") == r.i("page_id", 0) : tabs.isEmpty());
            tabs.add(tab);
        }
        return map("id", r.i("id", 0), "title", section.get("title"), "tabs", tabs);
    }

    private static List<Object> collections(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        String contentId = r.p("content_id");
        String compilationId = r.p("compilation_id");
        String tag = r.p("tag");
        for (Map<String, Object> c : catalog.collections.values()) {
            if (tag != null && !((List<?>) c.getOrDefault("tags", List.of())).contains(tag)) continue;
            String key = contentId != null ? "video:" + contentId : compilationId != null ? "compilation:" + compilationId : null;
            if (key == null || ((List<?>) c.get("items")).contains(key)) list.add(catalog.collectionInfo(r.base, c));
        }
        return catalog.sliceOf(list, r.i("from", 0), r.i("to", -1));
    }

    private static Map<String, Object> collectionInfo(Req r) {
        int id = r.p("id") != null ? r.i("id", 0) : Integer.parseInt(String.valueOf(r.p("hru")).replaceAll("\\D", "0"));
        Map<String, Object> c = catalog.collections.get(id);
        if (c == null) throw new ApiError(1101, "No such collection " + id);
        return catalog.collectionInfo(r.base, c);
    }

    private static Map<String, Object> genreInfo(int id) {
        Map<String, Object> g = catalog.genres.get(id);
        if (g == null) throw new ApiError(1101, "No such genre " + id);
        return map("id", id, "title", g.get("title"), "category", g.get("category_id"));
    }

    /**
     * The titles filtered as the app's FilterParams ask: genre, category, country, paid type (and
     * the excluded one), years, downloadable; sorted newest first (sort=year or new) or by how many
     * profiles watched or saved them (sort=pop).
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> filter(Req r, List<Map<String, Object>> titles) {
        List<Integer> genres = r.ints("genre");
        List<Integer> countries = r.ints("country");
        int category = r.i("category", 0);
        List<String> paid = r.params.getOrDefault("paid_type", List.of());
        List<String> excluded = r.params.getOrDefault("exclude_paid_type", List.of());
        boolean download = "1".equals(r.p("allow_download")) || "true".equals(r.p("allow_download"));
        boolean uhd = "1".equals(r.p("uhd_available"));
        int yearFrom = r.i("year_from", 0);
        int yearTo = r.i("year_to", 9999);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : titles) {
            List<Object> g = (List<Object>) m.get("genres");
            List<Object> types = (List<Object>) m.get("content_paid_types");
            if (!genres.isEmpty() && g.stream().noneMatch(x -> genres.contains(((Number) x).intValue()))) continue;
            if (category != 0 && !((List<Object>) m.get("categories")).contains((long) category)) continue;
            if (!countries.isEmpty() && !countries.contains(Catalog.num(m, "country"))) continue;
            if (!paid.isEmpty() && types.stream().noneMatch(paid::contains)) continue;
            if (types.stream().anyMatch(excluded::contains)) continue;
            if (download && !Boolean.TRUE.equals(m.get("allow_download"))) continue;
            if (uhd && !Boolean.TRUE.equals(m.get("uhd_available"))) continue;
            int year = Catalog.num(m, "year");
            if (year < yearFrom || year > yearTo) continue;
            out.add(m);
        }
        String sort = String.valueOf(r.p("sort"));
        if (sort.equals("year") || sort.equals("new")) out.sort((a, b) -> Catalog.num(b, "year") - Catalog.num(a, "year"));
        if (sort.equals("pop")) out.sort((a, b) -> popularity(b) - popularity(a));
        return out;
    }

    /** How many profiles watched or saved the title. */
    private static int popularity(Map<String, Object> item) {
        String key = Catalog.key(item);
        int n = 0;
        synchronized (state.sessions) {
            for (State.Profile p : new java.util.HashSet<>(state.sessions.values())) {
                synchronized (p) {
                    if (p.history.containsKey(key) || p.favourites.contains(key + "|queue")) n++;
                }
            }
        }
        return n;
    }

    /** What the filtered titles offer, with counts: the filter screen shows only these. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> availableFilters(Req r, List<Map<String, Object>> titles) {
        Map<Object, Integer> genres = new LinkedHashMap<>(), categories = new LinkedHashMap<>(), countries = new LinkedHashMap<>(),
                metas = new LinkedHashMap<>(), types = new LinkedHashMap<>(), downloads = new LinkedHashMap<>(), years = new java.util.TreeMap<>();
        for (Map<String, Object> m : titles) {
            for (Object g : (List<Object>) m.get("genres")) genres.merge(g, 1, Integer::sum);
            for (Object mg : catalog.list("meta_genres")) {
                List<Object> in = (List<Object>) ((Map<String, Object>) mg).get("genre_list");
                if (in.stream().anyMatch(((List<Object>) m.get("genres"))::contains)) metas.merge(((Map<String, Object>) mg).get("id"), 1, Integer::sum);
            }
            for (Object c : (List<Object>) m.get("categories")) categories.merge(c, 1, Integer::sum);
            countries.merge(m.get("country"), 1, Integer::sum);
            for (Object t : (List<Object>) m.get("content_paid_types")) {
                types.merge(t, 1, Integer::sum);
                if (Boolean.TRUE.equals(m.get("allow_download"))) downloads.merge(t, 1, Integer::sum);
            }
            years.merge(m.get("year"), 1, Integer::sum);
        }
        return map("genres", counts(genres, "id"), "categories", counts(categories, "id"), "country", counts(countries, "id"),
                "meta_genres", counts(metas, "id"), "content_paid_types", counts(types, "value"),
                "allow_download_paid_types", counts(downloads, "value"), "year_from", counts(years, "value"), "year_to", counts(years, "value"));
    }

    private static List<Object> counts(Map<Object, Integer> counts, String key) {
        List<Object> out = new ArrayList<>();
        counts.forEach((k, n) -> out.add(map(key, k, "count", n)));
        return out;
    }

    /** One group of profile avatars (its id from the page's avatar_group block), each with its picture. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> avatarGroup(Req r) {
        for (Object o : catalog.list("avatar_groups")) {
            Map<String, Object> g = (Map<String, Object>) o;
            if (Catalog.num(g, "id") != r.i("id", 0)) continue;
            List<Object> avatars = new ArrayList<>();
            for (Object a : (List<Object>) g.get("avatars")) {
                avatars.add(map("id", a, "type", "avatar", "image", map("id", a, "url", r.base + "/images/avatar-" + a + ".png",
                        "width", 120, "height", 180, "content_format", "Avatar")));
            }
            return map("id", g.get("id"), "avatars", avatars);
        }
        throw new ApiError(1101, "No such avatar group " + r.p("id"));
    }

    /** The notification topics with each channel's state for the caller ([on] unless they turned it off: [off]). */
    @SuppressWarnings("unchecked")
    private static List<Object> notificationTopics(Req r, String on, String off) {
        State.Profile p = profile(r);
        List<Object> out = new ArrayList<>();
        for (Object o : catalog.list("notification_topics")) {
            Map<String, Object> t = (Map<String, Object>) o;
            List<Object> children = new ArrayList<>();
            for (Object c : (List<Object>) t.get("channels")) {
                Map<String, Object> ch = new LinkedHashMap<>((Map<String, Object>) c);
                synchronized (p) {
                    ch.put("state", "0".equals(p.notifyStates.get(t.get("id") + "|" + ch.get("id"))) ? off : on);
                }
                children.add(ch);
            }
            out.add(map("id", t.get("id"), "title", t.get("title"), "description", t.get("description"), "children", children));
        }
        return out;
    }

    /** Meta genres of the catalogue, each with its genres. */
    private static List<Object> metaGenres(Req r) {
        return catalog.list("meta_genres");
    }

    /** The countries, keyed by id as CountryList reads them. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> countries() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Object o : catalog.list("countries")) {
            Map<String, Object> c = (Map<String, Object>) o;
            out.put(String.valueOf(c.get("id")), map("title", c.get("title"), "priority", c.get("priority")));
        }
        return out;
    }

    /** Titles and collections whose title holds the query, tagged with their object_type. */
    private static List<Object> autocomplete(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : catalog.search(r.p("query"), false)) {
            Map<String, Object> c = content(r, m);
            c.put("object_type", Catalog.isVideo(m) ? "video" : "compilation");
            out.add(c);
        }
        String q = String.valueOf(r.p("query")).trim().toLowerCase(java.util.Locale.ROOT);
        for (Map<String, Object> c : catalog.collections.values()) {
            if (q.isEmpty() || !String.valueOf(c.get("title")).toLowerCase(java.util.Locale.ROOT).contains(q)) continue;
            Map<String, Object> info = catalog.collectionInfo(r.base, c);
            info.put("object_type", "collection");
            out.add(info);
        }
        return catalog.sliceOf(out, 0, r.i("limit", 0) - 1);
    }

    // ---------------------------------------------------------------- content

    private static Map<String, Object> contentInfo(Req r, boolean video) {
        Map<String, Object> item = itemByIdOrHru(r, video);
        Map<String, Object> m = content(r, item);
        State.Profile p = state.bySession(r.p("session"));
        Map<String, Object> h = p == null ? null : p.history.get(Catalog.key(item));
        m.put("watch_time", h == null ? 0 : h.get("watch_time"));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> seasonInfo(Req r, int seasonId) {
        Map<String, Object> s = catalog.seasons.get(seasonId);
        if (s == null) throw new ApiError(1101, "No such season " + seasonId);
        Map<String, Object> comp = catalog.item(false, Catalog.num(s, "compilation"));
        Map<String, Object> c = content(r, comp);
        c.put("seasons", List.of(Catalog.season(s, comp, purchased(comp))));
        c.put("episode_count", ((List<Object>) s.get("episodes")).size());
        return map("compilation", c, "season", s.get("number"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> episodes(Req r) {
        String season = r.p("season");
        List<Object> all = lights(r, catalog.episodes(r.i("id", 0), season == null ? null : Integer.valueOf(season)));
        // each episode's localizations, which the series' download screen offers for its choice, and its release info,
        // which the seasons and episodes popup reads for its new badge (the catalogue keeps no dates)
        for (Object o : all) {
            Map<String, Object> e = (Map<String, Object>) o;
            e.put("localizations", localizations(r, itemOf(true, Catalog.num(e, "id")), false));
            e.put("ivi_release_info", map());
        }
        return all;
    }

    private static Object neighbour(Req r, int step) {
        Map<String, Object> ep = itemOf(true, r.i("content_id", 0));
        if (!ep.containsKey("compilation")) throw new ApiError(1101, "Not an episode");
        List<Map<String, Object>> all = catalog.episodes(Catalog.num(ep, "compilation"), null);
        int at = all.indexOf(ep) + step;
        if (at < 0 || at >= all.size()) throw new ApiError(1101, "No " + (step > 0 ? "next" : "previous") + " episode");
        return content(r, all.get(at));
    }

    /**
     * What the player offers after a video: an episode's next episode ("episode"), else the titles
     * recommended for it ("recommendation"), each as the VHS catalogue item.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> nextVideo(Req r) {
        Map<String, Object> item = itemOf(true, r.i("content_id", 0));
        List<Object> result = new ArrayList<>();
        if (item.containsKey("compilation")) {
            List<Map<String, Object>> all = catalog.episodes(Catalog.num(item, "compilation"), null);
            int at = all.indexOf(item) + 1;
            if (at < all.size()) result.add(nextEntry(r, "episode", all.get(at)));
        } else {
            Req similar = new Req("GET", "hydra/get/recommendation/v7", r.base);
            similar.params.put("id", List.of(String.valueOf(item.get("id"))));
            similar.params.put("top", List.of("3"));
            similar.params.put("session", r.params.getOrDefault("session", List.of()));
            for (Map<String, Object> m : recommendations(similar)) result.add(nextEntry(r, "recommendation", m));
        }
        return map("result", result, "title", result.isEmpty() ? "" : "Смотрите дальше", "timer", 10);
    }

    /**
     * One of what comes next; a title of the subscription that the user lacks names it (object_info's
     * subscription_names) and offers it as its main control (controls.main.user_subscription), as the player reads it.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> nextEntry(Req r, String type, Map<String, Object> m) {
        Map<String, Object> entry = map("type", type, "timer", 10, "object_info", vhsItem(r, m));
        Map<String, Object> sub = (Map<String, Object>) catalog.data.get("subscription");
        if (((List<Object>) m.get("content_paid_types")).contains("SVOD") && !purchased(m) && !state.paid.contains("subscription:" + sub.get("object_id"))) {
            ((Map<String, Object>) entry.get("object_info")).put("subscription_names", List.of(map("id", sub.get("object_id"), "name", sub.get("product_title"))));
            entry.put("controls", map("main", map("action", "/user/subscription",
                    "user_subscription", map("subscription_id", sub.get("object_id"), "purchase_options", true))));
        }
        return entry;
    }

    /** video/next/v7: the first of what the player would offer next, as NextVideo reads it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> nextVideoMapi(Req r) {
        List<Object> next = (List<Object>) nextVideo(r).get("result");
        if (next.isEmpty()) throw new ApiError(1101, "Nothing comes next");
        Map<String, Object> first = (Map<String, Object>) next.get(0);
        Map<String, Object> item = catalog.items.get("video:" + ((Map<String, Object>) first.get("object_info")).get("id"));
        if (item == null) item = catalog.items.get("compilation:" + ((Map<String, Object>) first.get("object_info")).get("id"));
        return map("type", first.get("type"), "timer", first.get("timer"), "object_info", content(r, item));
    }

    /** The password reset "sent" to a known e-mail or phone: printed to the log. */
    private static String resetPassword(String email) {
        State.Account a = state.byLogin(email);
        if (a == null || a.password == null) throw new ApiError(107, "User not found");
        System.out.println("Backend stand-in: password reset for " + email + " sent");
        return "ok";
    }

    /** A title as the VHS catalogue item reads it (an episode with its compilation and season). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> vhsItem(Req r, Map<String, Object> m) {
        String name = (Catalog.isVideo(m) ? "video-" : "compilation-") + m.get("id");
        Map<String, Object> image = map("url", r.base + "/images/" + name + ".png", "content_format", "Poster", "width", 120, "height", 180);
        Map<String, Object> info = map("year", m.get("year"), "thumbs", List.of(image));
        if (m.containsKey("compilation")) {
            Map<String, Object> comp = catalog.item(false, Catalog.num(m, "compilation"));
            List<Object> seasons = new ArrayList<>();
            for (Object so : (List<Object>) comp.get("seasons")) {
                Map<String, Object> se = (Map<String, Object>) so;
                seasons.add(map("season_id", se.get("season_id"), "number", se.get("number"), "title", se.get("title"),
                        "episode_count", ((List<Object>) se.get("episodes")).size()));
            }
            info.put("episode_info", map("season", m.get("season"), "episode", m.get("episode"), "season_title", m.get("season_title"),
                    "compilation", map("id", comp.get("id"), "hru", "series-" + comp.get("id"), "title", comp.get("title"),
                            "seasons", seasons, "episode_count", Catalog.episodeCount(comp))));
        }
        return map("id", m.get("id"), "kind", m.get("kind"), "title", m.get("title"), "synopsis", m.get("description"),
                "short_description", m.get("description"), "content_paid_types", m.get("content_paid_types"),
                "genres", m.get("genres"), "categories", m.get("categories"), "posters", List.of(map("id", 1, "type", "poster", "image", image)),
                "video_info", info);
    }

    // ---------------------------------------------------------------- the sheldon service

    /** A video or an episode as sheldon's SheldonVideo reads it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sheldonVideo(Req r, Map<String, Object> m) {
        Map<String, Object> v = map("catalogue_data", catalogueData(r, m), "kind", "VIDEO", "duration", Catalog.num(m, "duration_minutes") * 60,
                "fake", false, "posters", List.of(sheldonImage(r, "video-" + m.get("id"))), "thumb", sheldonImage(r, "video-" + m.get("id")));
        if (m.containsKey("compilation")) {
            v.put("compilation_data", map("compilation_id", m.get("compilation"), "compilation_title", m.get("compilation_title"),
                    "season", m.get("season"), "episode", m.get("episode"), "season_title", m.get("season_title"),
                    "posters", List.of(sheldonImage(r, "compilation-" + m.get("compilation")))));
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sheldonCompilation(Req r, Map<String, Object> c) {
        List<Object> seasons = new ArrayList<>();
        for (Object so : (List<Object>) c.get("seasons")) seasons.add(((Map<String, Object>) so).get("number"));
        return map("catalogue_data", catalogueData(r, c), "posters", List.of(sheldonImage(r, "compilation-" + c.get("id"))), "seasons", seasons);
    }

    private static Map<String, Object> catalogueData(Req r, Map<String, Object> m) {
        return map("id", m.get("id"), "title", m.get("title"), "genres", m.get("genres"), "restrict", m.get("restrict"),
                "hru", (Catalog.isVideo(m) ? "video-" : "series-") + m.get("id"), "country", m.get("country"), "years", List.of(m.get("year")),
                "share_link", r.base + "/watch/" + m.get("id"), "ivi_rating", 7.5, "content_paid_types", m.get("content_paid_types"));
    }

    private static Map<String, Object> sheldonImage(Req r, String name) {
        return map("url", r.base + "/images/" + name + ".png", "type", "poster", "width", 120, "height", 180, "content_format", "Poster");
    }

    private static Map<String, Object> sheldonItem(Req r, Map<String, Object> m) {
        return Catalog.isVideo(m) ? map("video", sheldonVideo(r, m)) : map("compilation", sheldonCompilation(r, m));
    }

    /** The body's content_id ("video:N") or compilation_id ("compilation:N"). */
    private static String sheldonKey(Req r) {
        return Catalog.key(r.p("content_id") != null ? itemOf(true, r.i("content_id", 0)) : itemOf(false, r.i("compilation_id", 0)));
    }

    /** Add or Delete: the title joins or leaves the caller's favourites ("queue") or "tell me when" list ("subscribe"). */
    private static Map<String, Object> sheldonMark(Req r, String list, boolean add) {
        State.Profile p = profile(r);
        String key = sheldonKey(r) + "|" + list;
        synchronized (p) {
            if (add) p.favourites.add(key); else p.favourites.remove(key);
        }
        return map();
    }

    /** Check: which of the asked ids are among the caller's favourites. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sheldonCheck(Req r) {
        State.Profile p = profile(r);
        Map<String, Object> body = r.json instanceof Map ? (Map<String, Object>) r.json : map();
        Map<String, Object> out = map();
        for (String kind : new String[]{"content", "compilation"}) {
            List<Object> found = new ArrayList<>();
            for (Object id : (List<Object>) body.getOrDefault(kind + "_ids", List.of())) {
                synchronized (p) {
                    if (p.favourites.contains((kind.equals("content") ? "video:" : "compilation:") + id + "|queue")) found.add(id);
                }
            }
            out.put(kind + "_ids", found);
        }
        return out;
    }

    /** Get: the caller's favourites, newest first, from the page token (an offset) on. */
    private static Map<String, Object> sheldonFavourites(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : favourites(r)) {
            Map<?, ?> m = (Map<?, ?>) o;
            out.add(sheldonItem(r, catalog.items.get((((Number) m.get("kind")).intValue() == 1 ? "video:" : "compilation:") + m.get("id"))));
        }
        return map("favourite_contents", fromToken(r, out), "next_page_token", null);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> fromToken(Req r, List<Object> all) {
        Object pagination = r.json instanceof Map ? ((Map<String, Object>) r.json).get("pagination") : null;
        Object token = pagination instanceof Map ? ((Map<String, Object>) pagination).get("page_token") : null;
        int from = token == null || String.valueOf(token).isEmpty() ? 0 : Integer.parseInt(String.valueOf(token));
        return catalog.sliceOf(all, from, -1);
    }

    /** GetUnfinished: what the caller began and did not finish, newest first, filtered by category when asked. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sheldonUnfinished(Req r) {
        Map<String, Object> body = r.json instanceof Map ? (Map<String, Object>) r.json : map();
        Object include = body.get("filters_include");
        List<Object> categories = include instanceof Map ? (List<Object>) ((Map<String, Object>) include).getOrDefault("category_ids", List.of()) : List.of();
        List<Object> out = new ArrayList<>();
        for (Object o : unfinished(r)) {
            Map<String, Object> u = (Map<String, Object>) o;
            Map<String, Object> item = catalog.item(true, ((Number) u.get("id")).intValue());
            if (!categories.isEmpty() && ((List<Object>) item.get("categories")).stream().noneMatch(categories::contains)) continue;
            Map<String, Object> h = profile(r).history.get(Catalog.key(item));
            long date = h == null ? 0 : java.time.LocalDateTime.parse(String.valueOf(h.get("watch_date")).substring(0, 19)).toEpochSecond(ZoneOffset.UTC);
            out.add(map("video", sheldonVideo(r, item), "metrics", map("watch_time", u.get("watch_time"), "watch_percent", u.get("watch_percent"),
                    "watch_date", date, "finished", false)));
        }
        return map("unfinished_content", fromToken(r, out), "next_page_token", null);
    }

    private static Map<String, Object> sheldonDeleteHistory(Req r) {
        State.Profile p = profile(r);
        synchronized (p) {
            if (r.p("content_id") != null) {
                p.history.remove("video:" + r.p("content_id"));
            } else {
                int id = r.i("compilation_id", 0);
                p.history.keySet().removeIf(k -> catalog.items.containsKey(k) && Catalog.num(catalog.items.get(k), "compilation") == id);
            }
        }
        return map();
    }

    /** PurchaseService/Get: the caller's purchases of titles, with their times. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sheldonPurchases(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : purchases(r)) {
            Map<String, Object> p = (Map<String, Object>) o;
            String type = String.valueOf(p.get("object_type"));
            if (!type.equals("content") && !type.equals("compilation")) continue;
            Map<String, Object> item = itemOf(type.equals("content"), ((Number) p.get("object_id")).intValue());
            Map<String, Object> s = sheldonItem(r, item);
            s.put("purchase_time", STARTED.format(DATE));
            s.put("start_time", STARTED.format(DATE));
            out.add(s);
        }
        return map("purchases", fromToken(r, out), "next_page_token", null);
    }

    /** The player's files: the content's stream points at the small media file this server serves. */
    private static Map<String, Object> descriptor(Req r) {
        Map<String, Object> item = itemOf(true, r.i("id", 0));
        if (!Catalog.isFree(item) && !purchased(item)) throw new ApiError(4514, "Content is not purchased");
        Map<String, Object> m = content(r, item);
        m.put("localizations", localizations(r, item, true));
        m.put("watchid", Long.toHexString(System.nanoTime()));
        return m;
    }

    /** A video's localization and its qualities; their files (the media's address) only for the player's descriptor. */
    private static List<Object> localizations(Req r, Map<String, Object> item, boolean files) {
        List<Object> qualities = new ArrayList<>();
        for (String q : new String[]{"hi", "lo"}) {
            Map<String, Object> file = map("id", q.equals("hi") ? 1 : 2, "content_format", "MP4-" + q,
                    "url", r.base + "/media/sample.mp4", "is_adaptive", false, "size_in_bytes", mediaSize("sample.mp4"));
            qualities.add(map("quality", q, "quality_key", q, "title", q.equals("hi") ? "HD" : "SD",
                    "resolution_group", q.equals("hi") ? "HD" : "SD", "available", true, "restricted", false, "files", files ? List.of(file) : List.of()));
        }
        Map<String, Object> lang = map("id", 1, "name", "ru", "title", "Русский", "selfname", "Русский");
        return List.of(map("localization_type", map("id", 1, "title", "Русский", "short_title", "Рус", "lang", lang),
                "available", true, "restricted", false, "duration", Catalog.num(item, "duration_minutes") * 60,
                "default_small_screen_quality_key", "lo", "default_big_screen_quality_key", "hi", "qualities", qualities));
    }

    /** Watch times from the caller's history: an array for the list calls, an object for one id. */
    private static Object watchtime(Req r, boolean video) {
        State.Profile p = state.bySession(r.p("session"));
        List<Object> out = new ArrayList<>();
        for (int id : r.ints("id")) {
            Map<String, Object> h = null;
            // a series' id names its watched episode: none (0) until one is in the history
            Map<String, Object> w = map("id", video ? id : 0, "watch_time", 0, "finished", false);
            if (p != null && video) {
                h = p.history.get("video:" + id);
            } else if (p != null) {
                for (Map.Entry<String, Map<String, Object>> e : p.history.entrySet()) {
                    Map<String, Object> ep = catalog.items.get(e.getKey());
                    if (ep != null && Catalog.num(ep, "compilation") == id) {
                        h = e.getValue();
                        w = map("id", ep.get("id"), "compilation", id, "season_id", ep.get("season_id"),
                                "season_number", ep.get("season"), "episode", ep.get("episode"));
                    }
                }
            }
            if (h != null) {
                w.put("watch_time", h.get("watch_time"));
                w.put("time", h.get("watch_time"));
                w.put("finished", h.get("finished"));
            }
            out.add(w);
        }
        List<String> keys = r.keys();
        boolean list = r.p("fields") != null || r.params.getOrDefault("id", List.of()).size() > 1
                || keys.indexOf("fake") >= 0 && keys.indexOf("fake") < keys.indexOf("id");
        if (list) return out;
        if (out.isEmpty()) throw new ApiError(400, "id is needed");
        return out.get(0);
    }

    /**
     * Search recommendations: for a query (the live search, read whole with a title) the titles it
     * finds, else the titles the caller would like (as the main recommendations), paged by from/to or limit.
     */
    private static Object searchRecommendations(Req r) {
        String q = r.p("query");
        if (r.p("get_search_cookie") != null) {
            return new Raw(map("result", lights(r, catalog.search(q, true)), "title", "Рекомендуем по запросу «" + q + "»"));
        }
        List<Object> all = lights(r, q != null ? catalog.search(q, true) : recommendations(r));
        return catalog.sliceOf(all, 0, r.i("limit", 0) - 1);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> personOf(int id) {
        for (Object o : catalog.list("persons")) if (Catalog.num((Map<String, Object>) o, "id") == id) return (Map<String, Object>) o;
        throw new ApiError(1101, "No such person " + id);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> person(Req r, Map<String, Object> p) {
        return map("id", p.get("id"), "name", p.get("name"), "video_count", ((List<Object>) p.get("titles")).size(),
                "images", Catalog.images(r.base, "person-" + p.get("id")),
                "person_types", List.of(map("id", p.get("type"), "title", p.get("type_title"))));
    }

    /** People whose name holds the query (all without one), of the asked person types only. */
    @SuppressWarnings("unchecked")
    private static List<Object> persons(Req r, String query) {
        List<Integer> types = r.ints("person_type");
        String q = query == null ? "" : query.trim().toLowerCase(java.util.Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Object o : catalog.list("persons")) {
            Map<String, Object> p = (Map<String, Object>) o;
            if (!types.isEmpty() && !types.contains(Catalog.num(p, "type"))) continue;
            if (String.valueOf(p.get("name")).toLowerCase(java.util.Locale.ROOT).contains(q)) out.add(person(r, p));
        }
        return out;
    }

    /** A person's titles, as one block of their type. */
    @SuppressWarnings("unchecked")
    private static List<Object> personCatalogue(Req r, Map<String, Object> p) {
        List<Map<String, Object>> titles = new ArrayList<>();
        for (Object key : (List<Object>) p.get("titles")) if (catalog.items.containsKey(key)) titles.add(catalog.items.get(key));
        return List.of(map("id", p.get("type"), "title", p.get("type_title"), "description", p.get("name"), "catalogue", lights(r, titles)));
    }

    /** The content card's calls on one title: its people, background (with its trailer), the caller's rating and "not for me" mark. */
    @SuppressWarnings("unchecked")
    private static Object contentCard(Req r, Map<String, Object> item, String call) {
        String key = Catalog.key(item);
        if (call.equals("persons/v5")) {
            Map<Object, Map<String, Object>> packs = new LinkedHashMap<>();
            for (Object o : catalog.list("persons")) {
                Map<String, Object> person = (Map<String, Object>) o;
                if (!((List<Object>) person.get("titles")).contains(key)) continue;
                packs.computeIfAbsent(person.get("type"), t -> map("id", t, "title", person.get("type_title"), "persons", new ArrayList<>()));
                ((List<Object>) packs.get(person.get("type")).get("persons")).add(map("id", person.get("id"), "name", person.get("name"),
                        "images", Catalog.images(r.base, "person-" + person.get("id"))));
            }
            return new ArrayList<>(packs.values());
        }
        if (call.equals("background/get/v7")) {
            Map<String, Object> background = map("images", List.of(map("url", r.base + "/images/background-" + key.replace(':', '-') + ".png",
                    "width", 120, "height", 180, "type", "background")));
            // a title with a trailer: its video plays on the card (the small media file this server serves)
            if (item.get("trailer_id") != null) {
                background.put("additional_data_id", item.get("trailer_id"));
                background.put("background_video", List.of(map("content_format", "MP4-hi", "is_adaptive", false, "url", r.base + "/media/sample.mp4")));
            }
            return background;
        }
        State.Profile p = profile(r);
        synchronized (p) {
            switch (call) {
                case "user/rate/v5":
                    p.ratings.put(key + "|" + (r.p("criterion_id") == null ? "" : r.p("criterion_id")), r.i("rate", 0));
                    return "ok";
                case "user/rate/v6": {
                    List<Object> criterions = new ArrayList<>();
                    p.ratings.forEach((k, v) -> {
                        if (k.startsWith(key + "|") && !k.endsWith("|")) criterions.add(map("id", Integer.valueOf(k.substring(key.length() + 1)), "value", v));
                    });
                    return map("value", p.ratings.getOrDefault(key + "|", 0), "criterions", criterions);
                }
                case "user_bad_advice/v7/add": p.badAdvice.add(key); return "ok";
                case "user_bad_advice/v7/delete": p.badAdvice.remove(key); return "ok";
                default: return p.badAdvice.contains(key);
            }
        }
    }

    /**
     * Titles sharing a genre with the given one (kind 1 a video, 2 a compilation), or without an id
     * with the genres the caller watched or saved (all titles for a newcomer); "not for me" ones and
     * other paid types left out, up to top.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> recommendations(Req r) {
        Map<String, Object> item = r.p("id") == null ? null : itemOf(r.i("kind", 1) == 1, r.i("id", 0));
        State.Profile p = state.bySession(r.p("session"));
        List<Object> genres = item != null ? (List<Object>) item.get("genres") : liked(p);
        List<String> paid = r.params.getOrDefault("paid_type", List.of());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : catalog.titles()) {
            if (m == item || p != null && p.badAdvice.contains(Catalog.key(m))) continue;
            if (!paid.isEmpty() && ((List<Object>) m.get("content_paid_types")).stream().noneMatch(paid::contains)) continue;
            if (genres.isEmpty() || ((List<Object>) m.get("genres")).stream().anyMatch(genres::contains)) out.add(m);
        }
        return out.subList(0, Math.min(out.size(), r.i("top", out.size())));
    }

    /** The genres of the titles the profile watched or saved. */
    @SuppressWarnings("unchecked")
    private static List<Object> liked(State.Profile p) {
        List<Object> liked = new ArrayList<>();
        if (p == null) return liked;
        List<String> keys = new ArrayList<>();
        synchronized (p) {
            keys.addAll(p.history.keySet());
            for (String f : p.favourites) keys.add(f.substring(0, f.indexOf('|')));
        }
        for (String k : keys) {
            Map<String, Object> m = catalog.items.get(k);
            if (m != null) liked.addAll((List<Object>) m.get("genres"));
        }
        return liked;
    }

    /** How well a title matches the caller: the share of its genres found in the titles they watched or saved. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> match(Req r) {
        Map<String, Object> item = r.p("content_id") != null ? itemOf(true, r.i("content_id", 0)) : itemOf(false, r.i("compilation_id", 0));
        List<Object> liked = liked(state.bySession(r.p("session")));
        List<Object> genres = (List<Object>) item.get("genres");
        long hits = genres.stream().filter(liked::contains).count();
        return map("match", genres.isEmpty() ? 0 : (int) (hits * 100 / genres.size()));
    }

    // ---------------------------------------------------------------- favourites and history

    private static Object favourite(Req r, boolean video, String action) {
        State.Profile p = profile(r);
        Map<String, Object> item = itemOf(video, r.i("id", 0));
        String type = r.p("favourite_type") == null ? "queue" : r.p("favourite_type");
        String key = Catalog.key(item) + "|" + type;
        synchronized (p) {
            switch (action) {
                case "check":
                    return p.favourites.contains(key);
                case "add":
                    if (!p.favourites.add(key)) throw new ApiError(902, "Already in favourites");
                    return "ok";
                default:
                    if (!p.favourites.remove(key)) throw new ApiError(901, "Not in favourites");
                    return "ok";
            }
        }
    }

    private static List<Object> favouriteChecks(Req r) {
        State.Profile p = profile(r);
        String type = r.p("favourite_type") == null ? "queue" : r.p("favourite_type");
        List<Object> out = new ArrayList<>();
        for (String kind : new String[]{"content", "compilation"}) {
            for (int id : r.ints(kind + "_id")) {
                String key = (kind.equals("content") ? "video:" : "compilation:") + id + "|" + type;
                if (p.favourites.contains(key)) out.add(map("object_id", id, "object_type", kind, "favourite_type", type));
            }
        }
        return out;
    }

    /** The caller's favourites of one type ("queue" unless favourite_type says), newest first. */
    private static List<Object> favourites(Req r) {
        State.Profile p = profile(r);
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> keys;
        synchronized (p) {
            keys = new ArrayList<>(p.favourites);
        }
        Collections.reverse(keys);
        String type = r.p("favourite_type") == null ? "queue" : r.p("favourite_type");
        for (String key : keys) {
            Map<String, Object> m = catalog.items.get(key.substring(0, key.indexOf('|')));
            if (m != null && key.endsWith("|" + type) && !items.contains(m)) items.add(m);
        }
        return lights(r, items);
    }

    private static List<Object> history(Req r) {
        State.Profile p = profile(r);
        List<Object> all = new ArrayList<>();
        List<Map.Entry<String, Map<String, Object>>> entries;
        synchronized (p) {
            entries = new ArrayList<>(p.history.entrySet());
        }
        Collections.reverse(entries);
        for (Map.Entry<String, Map<String, Object>> e : entries) {
            Map<String, Object> m = content(r, catalog.items.get(e.getKey()));
            m.put("watch_date", e.getValue().get("watch_date"));
            m.put("watch_time", e.getValue().get("watch_time"));
            all.add(m);
        }
        return catalog.sliceOf(all, r.i("from", 0), r.i("to", -1));
    }

    private static List<Object> unfinished(Req r) {
        if (r.p("session") == null) return List.of();
        State.Profile p = profile(r);
        List<Object> all = new ArrayList<>();
        List<Map.Entry<String, Map<String, Object>>> entries;
        synchronized (p) {
            entries = new ArrayList<>(p.history.entrySet());
        }
        Collections.reverse(entries);
        for (Map.Entry<String, Map<String, Object>> e : entries) {
            if (Boolean.TRUE.equals(e.getValue().get("finished"))) continue;
            Map<String, Object> item = catalog.items.get(e.getKey());
            Map<String, Object> m = content(r, item);
            int time = ((Number) e.getValue().get("watch_time")).intValue();
            int duration = Math.max(1, Catalog.num(item, "duration_minutes") * 60);
            m.put("watch_time", time);
            m.put("watch_percent", Math.min(100, time * 100 / duration));
            all.add(m);
        }
        return catalog.sliceOf(all, r.i("from", 0), r.i("to", -1));
    }

    /** Watch history sent by the app: a JSON array of {content_id, watch_time, watch_date}. */
    @SuppressWarnings("unchecked")
    private static String addHistory(Req r) {
        State.Profile p = profile(r);
        if (!(r.json instanceof List)) throw new ApiError(400, "A JSON array is needed");
        for (Object o : (List<Object>) r.json) {
            Map<String, Object> e = (Map<String, Object>) o;
            Map<String, Object> item = itemOf(true, Catalog.num(e, "content_id"));
            int time = Catalog.num(e, "watch_time");
            Object date = e.get("watch_date") != null ? e.get("watch_date") : now();
            boolean finished = time >= Catalog.num(item, "duration_minutes") * 60 * 95 / 100;
            synchronized (p) {
                p.history.remove(Catalog.key(item));
                p.history.put(Catalog.key(item), map("watch_time", time, "watch_date", date, "finished", finished));
            }
        }
        return "ok";
    }

    private static String deleteHistory(Req r, boolean compilation) {
        State.Profile p = profile(r);
        int id = r.i("content_id", 0);
        synchronized (p) {
            if (compilation) {
                p.history.keySet().removeIf(k -> catalog.items.containsKey(k) && Catalog.num(catalog.items.get(k), "compilation") == id);
            } else {
                p.history.remove("video:" + id);
            }
        }
        return "ok";
    }

    // ---------------------------------------------------------------- billing (answers unpaid)

    private static Map<String, Object> productOptions(Req r, String objectType, int id) {
        String key;
        String title;
        List<?> paidTypes;
        switch (objectType) {
            case "content":
            case "compilation": {
                Map<String, Object> m = objectType.equals("content") && catalog.item(true, id) != null ? catalog.item(true, id) : itemOf(false, id);
                key = Catalog.key(m);
                title = String.valueOf(m.get("title"));
                paidTypes = (List<?>) m.get("content_paid_types");
                break;
            }
            case "season": {
                Map<String, Object> s = catalog.seasons.get(id);
                if (s == null) throw new ApiError(1101, "No such season " + id);
                Map<String, Object> comp = catalog.item(false, Catalog.num(s, "compilation"));
                key = Catalog.key(comp);
                title = comp.get("title") + ", " + s.get("title");
                paidTypes = (List<?>) comp.get("content_paid_types");
                break;
            }
            case "tvchannel": {
                Map<String, Object> ch = channelOf(id);
                key = "tvchannel:" + id;
                title = String.valueOf(ch.get("title"));
                paidTypes = Boolean.TRUE.equals(ch.get("is_paid")) ? List.of("SVOD") : List.of("AVOD");
                break;
            }
            case "broadcast": {
                Map<String, Object> b = broadcastOf(id);
                key = "broadcast:" + id;
                title = String.valueOf(b.get("name"));
                paidTypes = (List<?>) b.get("paid_types");
                break;
            }
            case "subscription": {
                @SuppressWarnings("unchecked") Map<String, Object> sub = (Map<String, Object>) catalog.data.get("subscription");
                id = Catalog.num(sub, "object_id");
                key = "subscription:" + id;
                title = String.valueOf(sub.get("product_title"));
                paidTypes = List.of("SVOD");
                break;
            }
            default:
                key = objectType + ":" + id;
                title = "";
                paidTypes = List.of();
        }
        // an episode is bought with its series
        boolean paid = state.paid.contains(key) || state.paid.contains("compilation:" + catalog.items.getOrDefault(key, Map.of()).get("compilation"));
        List<Object> options = new ArrayList<>();
        List<Object> purchases = new ArrayList<>();
        Map<String, Object> bought = catalog.items.get(key);
        if (paid) {
            // a bought title downloads where the catalogue allows it
            purchases.add(map("id", Math.abs(key.hashCode()), "object_id", id, "object_type", objectType,
                    "object_title", title, "ownership_type", "eternal", "status", "ok", "expired", false,
                    "downloadable", bought != null && Boolean.TRUE.equals(bought.get("allow_download"))));
        } else {
            @SuppressWarnings("unchecked") Map<String, Object> sub = (Map<String, Object>) catalog.data.get("subscription");
            if (paidTypes.contains("SVOD")) {
                options.add(option(sub.get("object_type"), sub.get("object_id"), sub.get("product_title"), "temporal",
                        String.valueOf(sub.get("price")), sub.get("renew_period_seconds")));
            }
            if (paidTypes.contains("EST")) options.add(option(objectType, id, title, "eternal", "299", null));
            if (paidTypes.contains("TVOD")) options.add(option(objectType, id, title, "temporal", "99", 172800));
            for (Object o : options) {
                @SuppressWarnings("unchecked") Map<String, Object> option = (Map<String, Object>) o;
                if (option.get("object_type").equals(objectType)) option.put("downloadable", bought != null && Boolean.TRUE.equals(bought.get("allow_download")));
            }
        }
        return map("purchase_options", options, "purchases", purchases);
    }

    private static Map<String, Object> option(Object type, Object id, Object title, String ownership, String price, Object seconds) {
        Map<String, Object> pay = map("ps_key", "android", "ps_method", "android", "ps_display_name", "Google Play",
                "price", price, "user_price", price, "currency", "RUB", "currency_symbol", "₽");
        // a bank card too, which the TV payment step always prices its personal-account row from (its charge is refused)
        Map<String, Object> card = map("ps_key", "card", "ps_method", "card", "ps_display_name", "Банковская карта",
                "price", price, "user_price", price, "currency", "RUB", "currency_symbol", "₽");
        Map<String, Object> o = map("object_type", type, "object_id", id, "object_title", title, "product_title", title,
                "product_identifier", type + "_" + id + "_" + ownership, "ownership_type", ownership, "quality", "HD",
                "price", price, "currency", "RUB", "currency_symbol", "₽", "trial", false, "preorder", false,
                "downloadable", false, "payment_options", List.of(pay, card), "option_hash", type + ":" + id + ":" + ownership,
                "price_ranges", map("currency", "RUB", "price", map("min", price, "max", price), "user_price", map("min", price, "max", price)));
        if (seconds != null) {
            o.put("duration", seconds);
            o.put("renew_period_seconds", seconds);
        }
        if ("subscription".equals(type)) {
            // a subscription's first period and each renewal cost its price
            o.put("renewal_initial_period", seconds);
            o.put("renewal_price", price);
            for (Map<String, Object> m : List.of(pay, card)) m.put("user_renewal_price", price);
        }
        return o;
    }

    /**
     * A payment system's account to link (SBP): the address of the QR code the user's bank app scans (an image under
     * images/), one code a request; no bank answers here, so no account is ever linked.
     */
    private static Map<String, Object> linkPsAccount(Req r) {
        String key = r.p("ps_key");
        if (key == null || key.isBlank()) throw new ApiError(1101, "No payment system to link");
        return map("redirect_url", r.base + "/images/qr-" + key + "-" + state.newCode() + ".png");
    }

    /**
     * The subscriptions the store sells (the catalogue's subscription), as the landing lists them:
     * active once paid, its info line built from its price and renewal period.
     */
    private static List<Object> landingSubscriptions(Req r) {
        @SuppressWarnings("unchecked") Map<String, Object> sub = (Map<String, Object>) catalog.data.get("subscription");
        int id = Catalog.num(sub, "object_id");
        boolean active = state.paid.contains("subscription:" + id);
        List<Object> elements = new ArrayList<>();
        elements.add(map("element_type", "landing-subscription-info", "text_type", "standard",
                "text", sub.get("price") + " ₽ за " + Catalog.num(sub, "renew_period_seconds") / 86400 + " дней"));
        if (active) elements.add(map("element_type", "subscription-status-short", "text_type", "standard", "text", "Активна"));
        Map<String, Object> image = map("content_format", "Poster", "url", r.base + "/images/subscription-" + id + ".png",
                "width", 120, "height", 180);
        return List.of(map("id", id, "subscription_id", id, "svod_id", sub.get("svod_id"), "title", sub.get("product_title"),
                "alternative_description", sub.get("description"), "subscription_active", active, "purchasable", true,
                "is_bundle", false, "is_affiliate", false, "tags", List.of(), "badges", List.of(),
                "page_elements", elements, "background_image", image));
    }

    /**
     * The catalogue's subscription as a purchase: present only once a test has set it paid,
     * running from the server's start for one renewal period.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> paidSubscription() {
        Map<String, Object> sub = (Map<String, Object>) catalog.data.get("subscription");
        int id = Catalog.num(sub, "object_id");
        if (!state.paid.contains("subscription:" + id)) return null;
        ZonedDateTime start = STARTED.truncatedTo(ChronoUnit.SECONDS);
        int period = Catalog.num(sub, "renew_period_seconds");
        return map("id", id * 1000 + 1, "object_id", id, "object_type", "subscription", "object_title", sub.get("product_title"),
                "subscription_ids", List.of(id), "ownership_type", "temporal", "status", "ok", "expired", false,
                "renew_enabled", !state.renewCancelled, "renew_period_seconds", period, "renewal_price", sub.get("price"),
                // bought in the store, the one way its purchase options offer (Google Play), which renews it too
                "payment_info", map("ps_key", "android", "ps_method", "android", "ps_display_name", "Google Play",
                        "renewal_ps_key", "android", "renewal_ps_method", "android"),
                "purchase_time", start.format(DATE), "start_time", start.format(DATE), "finish_time", start.plusSeconds(period).format(DATE),
                "page_elements", List.of(map("element_type", "subscription-status-short", "text_type", "standard", "text", "Активна")));
    }

    /** billing/v2/subscriptions/info: the caller's subscriptions (the paid one) and the general status line. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> subscriptionsInfo(Req r) {
        profile(r);
        Map<String, Object> paid = paidSubscription();
        Map<String, Object> sub = (Map<String, Object>) catalog.data.get("subscription");
        String status = paid != null ? "Подписка активна" : "Нет подписки";
        String button = paid != null ? "Управлять подпиской" : "Подключить за " + sub.get("price") + " ₽";
        return map("promoted_subscription_id", sub.get("object_id"), "subscriptions", paid == null ? List.of() : List.of(paid),
                "general", map("page_elements", List.of(map("element_type", "general-subscription-status", "text_type", "standard", "text", status),
                        map("element_type", "general-subscription-button-label", "text_type", "standard", "text", button))));
    }

    /** profit's subscriptions info: the paid subscription as its UserPurchase (times in milliseconds). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> profitSubscriptions(Req r) {
        profile(r);
        Map<String, Object> sub = (Map<String, Object>) catalog.data.get("subscription");
        Map<String, Object> paid = paidSubscription();
        List<Object> subs = new ArrayList<>();
        if (paid != null) {
            long start = STARTED.toInstant().toEpochMilli();
            subs.add(map("id", paid.get("id"), "object_id", paid.get("object_id"), "object_type", "subscription", "ownership_type", "temporal",
                    "status", "OK", "expired", false, "renew_enabled", paid.get("renew_enabled"), "renew_period_seconds", paid.get("renew_period_seconds"),
                    "purchase_time", start, "start_time", start, "finish_time", start + 1000L * Catalog.num(sub, "renew_period_seconds")));
        }
        return map("promoted_subscription_id", sub.get("object_id"), "subscriptions", subs);
    }

    /** IsBought: whether the caller owns the content (or its compilation), with the purchase. */
    private static Map<String, Object> isBought(Req r) {
        profile(r);
        Map<String, Object> item = itemOf(true, r.i("content_id", 0));
        if (!purchased(item)) return map("is_bought", false, "purchases", List.of());
        return map("is_bought", true, "purchases", List.of(map("id", Math.abs(Catalog.key(item).hashCode()))));
    }

    /** Turns the paid subscription's renewal off or back on (its purchase id or its subscription id). */
    private static Map<String, Object> autoprolong(Req r, String id, boolean renew) {
        profile(r);
        Map<String, Object> paid = paidSubscription();
        if (paid == null || !(String.valueOf(paid.get("id")).equals(id) || String.valueOf(paid.get("object_id")).equals(id))) {
            throw new ApiError(1101, "No such purchase " + id);
        }
        state.renewCancelled = !renew;
        return paidSubscription();
    }

    /** billing/v1/subscription/info: the paid subscription, an error while there is none. */
    private static Map<String, Object> subscriptionPurchase(Req r) {
        profile(r);
        Map<String, Object> paid = paidSubscription();
        if (paid == null) throw new ApiError(1101, "No active subscription");
        return paid;
    }

    /**
     * The subscription's landing: its main block with the button (to connect it while unpaid, to
     * manage it once paid) and the contents it opens (its SVOD collection); the site sections of its unsubscribe
     * steps (catalog.json's landing_sections: the trim offer, the special offer, the downsale) answer their own blocks.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> landing(Req r) {
        Map<String, Object> sub = (Map<String, Object>) catalog.data.get("subscription");
        int id = Catalog.num(sub, "object_id");
        if (r.p("subscription_id") != null && r.i("subscription_id", 0) != id) throw new ApiError(1101, "No such subscription " + r.p("subscription_id"));
        // the sections of its unsubscribe steps answer from catalog.json (an empty list: no such step for it)
        Object section = ((Map<String, Object>) catalog.data.getOrDefault("landing_sections", Map.of())).get(r.p("site_section"));
        if (section != null) {
            // each block's narrow background (its picture on a phone) is placeholder art, as the posters are; the
            // answer's blocks are copies, so no request writes into the catalogue that others read
            List<Object> blocks = new ArrayList<>();
            for (Map<String, Object> block : (List<Map<String, Object>>) section) {
                Map<String, Object> answered = new LinkedHashMap<>(block);
                answered.putIfAbsent("background_image_narrow", map("url", r.base + "/images/landing-" + block.get("id") + ".png"));
                blocks.add(answered);
            }
            return map("title", sub.get("product_title"), "blocks", blocks);
        }
        boolean active = paidSubscription() != null;
        Map<String, Object> button = map("id", 11, "type", "button", "action", "/user/subscription", "has_action", true,
                "action_params", map("subscription_id", id),
                "caption", active ? "Управлять подпиской" : "Подключить за " + sub.get("price") + " ₽", "currency_symbol", "₽");
        Map<String, Object> contents = map("id", 12, "type", "contents", "action", "/collection/open", "has_action", true,
                "action_params", map("id", sub.get("svod_id")), "caption", "Что входит в подписку");
        Map<String, Object> block = map("id", 1, "block_type", "main", "title", sub.get("product_title"), "subtitle", sub.get("description"), "main_text", sub.get("description"),
                "with_subscription", "Подписка активна", "without_subscription", "Подписка не подключена", "widgets", List.of(button, contents),
                "background_image", map("url", r.base + "/images/subscription-" + id + ".png", "width", 120, "height", 180));
        return map("title", sub.get("product_title"), "display_type", "list_mp", "paywall", !active, "blocks", List.of(block));
    }

    private static List<Object> optionsMulti(Req r) {
        List<Object> out = new ArrayList<>();
        for (int id : r.ints("id")) out.add(productOptions(r, "content", id));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> purchases(Req r) {
        profile(r);
        List<Object> out = new ArrayList<>();
        List<String> keys;
        synchronized (state.paid) {
            keys = new ArrayList<>(state.paid);
        }
        String only = r.p("object_type");
        for (String key : keys) {
            String[] parts = key.split(":");
            int id = Integer.parseInt(parts[1]);
            String type = parts[0].equals("video") ? "content" : parts[0];
            if (only != null && !only.equals(type)) continue;
            Object purchase = type.equals("subscription") ? paidSubscription() : ((List<?>) productOptions(r, type, id).get("purchases")).get(0);
            // a title's purchase carries the title (object_info), which the purchases screen lists
            if (type.equals("content") || type.equals("compilation")) {
                ((Map<String, Object>) purchase).put("object_info", content(r, itemOf(type.equals("content"), id)));
            }
            out.add(purchase);
        }
        return catalog.sliceOf(out, r.i("from", 0), r.i("to", -1));
    }

    /**
     * The referral programme's state for the caller (catalog.json's referral_program: whether it is open): an account
     * signed up with an e-mail or phone has its code to share (the programme's prefix and the account's id), an
     * anonymous one none; the stand-in keeps no invited friends, so none has activated or paid.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> referralState(State.Profile p) {
        Map<String, Object> program = (Map<String, Object>) catalog.data.get("referral_program");
        boolean signedUp = p.account.email != null || p.account.phone != null;
        return map("availability", program.get("availability"), "code", signedUp ? program.get("code_prefix") + String.valueOf(p.account.id) : null,
                "stats", map("activated", 0, "payed", 0));
    }

    /** billing/v1/receipts: the caller's payments' receipts, one a purchase, paid when the stand-in started. */
    @SuppressWarnings("unchecked")
    private static List<Object> receipts(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : purchases(r)) {
            Map<String, Object> p = (Map<String, Object>) o;
            out.add(map("id", p.get("id"), "title", p.get("object_title"), "object_type", p.get("object_type"),
                    "ownership_type", p.get("ownership_type"), "status", "ok", "purchase_time", STARTED.format(DATE), "currency", "RUB"));
        }
        return out;
    }

    /** billing/v2/purchases/catalogue: the caller's purchases, one item per object bought. */
    @SuppressWarnings("unchecked")
    private static List<Object> purchasesCatalogue(Req r) {
        List<Object> out = new ArrayList<>();
        for (Object o : purchases(r)) {
            Map<String, Object> p = (Map<String, Object>) o;
            String type = String.valueOf(p.get("object_type"));
            int id = ((Number) p.get("object_id")).intValue();
            Object info = type.equals("content") || type.equals("compilation") ? content(r, itemOf(type.equals("content"), id))
                    : type.equals("collection") && catalog.collections.containsKey(id) ? catalog.collectionInfo(r.base, catalog.collections.get(id))
                    : map("id", id, "title", p.get("object_title"));
            out.add(map("purchases", List.of(p), "object_title", p.get("object_title"), "object_info", info));
        }
        return out;
    }

    // ---------------------------------------------------------------- TV channels

    private static Map<String, Object> channelOf(int id) {
        Map<String, Object> ch = catalog.channels.get(id);
        if (ch == null) throw new ApiError(1101, "No such channel " + id);
        return ch;
    }

    /** The channels of a category, or with one of the asked tags. */
    private static List<Object> channels(Req r) {
        int category = r.i("category", 0);
        List<String> tags = new ArrayList<>();
        for (String v : r.params.getOrDefault("tags", List.of())) {
            for (String t : v.replaceAll("[\\[\\]\"]", "").split(",")) if (!t.isBlank()) tags.add(t.trim());
        }
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> ch : catalog.channels.values()) {
            if (category != 0 && Catalog.num(ch, "category_id") != category) continue;
            if (!tags.isEmpty() && ((List<?>) ch.getOrDefault("tags", List.of())).stream().noneMatch(tags::contains)) continue;
            all.add(catalog.channel(r.base, ch));
        }
        return catalog.sliceOf(all, r.i("from", 0), r.i("to", -1));
    }

    private static Map<String, Object> streams(Req r) {
        int id = r.i("id", 0);
        Map<String, Object> ch = channelOf(id);
        if (Boolean.TRUE.equals(ch.get("is_paid")) && !state.paid.contains("tvchannel:" + id)) {
            throw new ApiError(1105, "The channel is not paid");
        }
        Map<String, Object> stream = map("content_format", "HLS", "container", "TVHLS", "drm_type", "",
                "url", r.base + "/media/channel.m3u8");
        return map("streams", List.of(stream), "watchid", Long.toHexString(System.nanoTime()));
    }

    /** The programmes of the asked channels: one an hour from the current hour, within the asked window. */
    @SuppressWarnings("unchecked")
    private static List<Object> telecasts(Req r) {
        DateTimeFormatter iso = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        ZonedDateTime hour = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS);
        // the window the app asks for (from_time/to_time, ISO times): programmes overlapping it
        ZonedDateTime from = r.p("from_time") == null ? null : ZonedDateTime.parse(r.p("from_time"));
        ZonedDateTime to = r.p("to_time") == null ? null : ZonedDateTime.parse(r.p("to_time"));
        List<Object> out = new ArrayList<>();
        for (int id : r.ints("tvchannel")) {
            Map<String, Object> ch = channelOf(id);
            List<Object> casts = new ArrayList<>();
            for (int k = 0; k < ((List<Object>) ch.get("telecasts")).size(); k++) {
                ZonedDateTime start = hour.plusHours(k);
                if (from != null && !start.plusHours(1).isAfter(from) || to != null && !start.isBefore(to)) continue;
                casts.add(telecast(ch, k, hour, iso));
            }
            out.add(map("tvchannel_id", id, "telecasts", casts));
        }
        return out;
    }

    /** The k-th programme of the channel: one an hour from the current hour. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> telecast(Map<String, Object> ch, int k, ZonedDateTime hour, DateTimeFormatter iso) {
        int id = Catalog.num(ch, "id");
        Object title = ((List<Object>) ch.get("telecasts")).get(k);
        ZonedDateTime start = hour.plusHours(k);
        return map("id", id * 100 + k, "title", title, "category", "", "description", title,
                "start", start.format(iso), "end", start.plusHours(1).format(iso), "live", k == 0,
                "tvchannel_id", id, "tvchannel_title", ch.get("title"));
    }

    /** telecastinfo/v6: one programme by its id (channel id * 100 + its place). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> telecastInfo(int id) {
        Map<String, Object> ch = channelOf(id / 100);
        if (id % 100 >= ((List<Object>) ch.get("telecasts")).size()) throw new ApiError(1101, "No such telecast " + id);
        return telecast(ch, id % 100, ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS), DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    // ---------------------------------------------------------------- sport broadcasts

    /** Start times as the app parses them (DateUtils.parseClientDate, Joda), in Moscow time. */
    private static final DateTimeFormatter BROADCAST_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    @SuppressWarnings("unchecked")
    private static Map<String, Object> broadcastOf(int id) {
        for (Object o : catalog.list("broadcasts")) {
            if (Catalog.num((Map<String, Object>) o, "id") == id) return (Map<String, Object>) o;
        }
        throw new ApiError(1101, "No such broadcast " + id);
    }

    /** The broadcast's start: its minutes from the stand-in's start. */
    private static ZonedDateTime broadcastStart(Map<String, Object> b) {
        return STARTED.plusMinutes(Catalog.num(b, "starts_in_minutes")).truncatedTo(ChronoUnit.MINUTES);
    }

    /** Its status now: approved before the start, running until it lasted its minutes, then its record is available. */
    private static Map<String, Object> broadcastStatus(Map<String, Object> b) {
        ZonedDateTime start = broadcastStart(b);
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        boolean running = !now.isBefore(start) && now.isBefore(start.plusMinutes(Catalog.num(b, "lasts_minutes")));
        String status = now.isBefore(start) ? "approved" : running ? "running" : "record_available";
        return map("status", status, "videostream_status", running);
    }

    /** The broadcast as BroadcastInfo reads it: the catalogue's entry with its times and its status now. */
    private static Map<String, Object> broadcast(Map<String, Object> b) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "description", "sport", "tournament", "stage", "place", "paid_types"}) out.put(k, b.get(k));
        String start = broadcastStart(b).withZoneSameInstant(ZoneOffset.ofHours(3)).format(BROADCAST_TIME);
        out.put("broadcast_start_time", start);
        out.put("game_start_time", start);
        out.put("share_link", "https://www.example.com/broadcast/" + b.get("id"));
        out.putAll(broadcastStatus(b));
        return out;
    }

    /**
     * broadcasts/v6: the broadcasts of a tournament's stage (tournament_id, stage_id) starting within the asked days
     * (from_date, to_date: dd.MM.yyyy, Moscow time), or all of them.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> broadcasts(Req r) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        List<Object> out = new ArrayList<>();
        for (Object o : catalog.list("broadcasts")) {
            Map<String, Object> b = (Map<String, Object>) o;
            if (r.p("tournament_id") != null && Catalog.num((Map<String, Object>) b.get("tournament"), "id") != r.i("tournament_id", 0)) continue;
            if (r.p("stage_id") != null && Catalog.num((Map<String, Object>) b.get("stage"), "id") != r.i("stage_id", 0)) continue;
            LocalDate date = broadcastStart(b).withZoneSameInstant(ZoneOffset.ofHours(3)).toLocalDate();
            if (r.p("from_date") != null && date.isBefore(LocalDate.parse(r.p("from_date"), day))) continue;
            if (r.p("to_date") != null && date.isAfter(LocalDate.parse(r.p("to_date"), day))) continue;
            out.add(broadcast(b));
        }
        return catalog.sliceOf(out, r.i("from", 0), r.i("to", -1));
    }

    /** broadcast/get/v6: the live stream of a running broadcast (the channels' HLS playlist); a paid one only once paid. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> broadcastStream(Req r) {
        int id = r.i("id", 0);
        Map<String, Object> b = broadcastOf(id);
        if (!"running".equals(broadcastStatus(b).get("status"))) throw new ApiError(1101, "The broadcast is not on air");
        if (((List<Object>) b.get("paid_types")).contains("SVOD") && !state.paid.contains("broadcast:" + id)) {
            throw new ApiError(1105, "The broadcast is not paid");
        }
        Map<String, Object> stream = map("id", id, "content_format", "HLS", "container", "TVHLS", "drm_type", "",
                "urls", List.of(r.base + "/media/channel.m3u8"));
        return map("id", id, "streams", List.of(stream), "watchid", Long.toHexString(System.nanoTime()));
    }

    // ---------------------------------------------------------------- notifications

    /** The catalogue's notifications as the TV lists them, each marked read once this profile read it. */
    @SuppressWarnings("unchecked")
    private static List<Object> notifications(Req r, boolean unreadOnly) {
        State.Profile p = profile(r);
        List<Object> out = new ArrayList<>();
        for (Object o : catalog.list("notifications")) {
            Map<String, Object> n = new LinkedHashMap<>((Map<String, Object>) o);
            boolean read;
            synchronized (p) {
                read = p.read.contains(String.valueOf(n.get("id")));
            }
            if (unreadOnly && read) continue;
            n.put("read", read);
            long started = STARTED.toEpochSecond() - 3600L * out.size();
            n.put("start_datetime", started);
            n.put("valid_until", started + 30L * 86400);
            n.put("img", r.base + "/images/notification-" + n.get("id") + ".png");
            out.add(n);
        }
        return out;
    }

    private static String readNotifications(Req r, List<String> ids) {
        State.Profile p = profile(r);
        synchronized (p) {
            for (String v : ids) for (String id : v.replaceAll("[\\[\\]\"]", "").split(",")) if (!id.isBlank()) p.read.add(id.trim());
        }
        return "ok";
    }

    /** The phone's pulls: the same notifications as one block of regular items. */
    @SuppressWarnings("unchecked")
    private static List<Object> pulls(Req r) {
        List<Object> items = new ArrayList<>();
        for (Object o : notifications(r, false)) {
            Map<String, Object> n = (Map<String, Object>) o;
            items.add(map("id", Integer.valueOf(String.valueOf(n.get("id"))), "view_type", "regular_small", "title", n.get("title"), "text", n.get("text"),
                    "read", n.get("read"), "read_mark_send", "view", "background_icon", n.get("img"), "action", n.get("action"),
                    "action_params", n.get("action_params")));
        }
        return items.isEmpty() ? List.of() : List.of(map("block_type", "pull_others", "block_items", items));
    }

    /** ReadMark: marks the pulls read and answers the unread count left. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> readMark(Req r) {
        List<String> ids = new ArrayList<>();
        Object v = r.json instanceof Map ? ((Map<String, Object>) r.json).get("pull_ids") : null;
        if (v instanceof List) for (Object id : (List<Object>) v) ids.add(String.valueOf(id));
        readNotifications(r, ids);
        return map("unread_count", notifications(r, true).size());
    }

    // ---------------------------------------------------------------- media and images

    private static long mediaSize(String name) {
        try {
            return Files.size(dir.resolve("media").resolve(name));
        } catch (IOException e) {
            return 0;
        }
    }

    /** Serves the small media files, with byte ranges for the player. */
    private static void media(HttpExchange ex, String name) throws IOException {
        Path file = dir.resolve("media").resolve(name).normalize();
        if (!file.startsWith(dir.resolve("media")) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] all = Files.readAllBytes(file);
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp2t";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && !m.group(1).isEmpty()) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? all.length - 1 : Math.min(all.length - 1, Integer.parseInt(m.group(2)));
            if (from >= all.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(all, from, part, 0, part.length);
            send(ex, 206, type, part);
            return;
        }
        send(ex, 200, type, all);
    }

    /** The HTML texts that the app's text screens load by their links (agreement, privacy policy, rules), from texts/. */
    private static void text(HttpExchange ex, String name) throws IOException {
        Path file = dir.resolve("texts").resolve(name).normalize();
        if (!file.startsWith(dir.resolve("texts")) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
    }

    /** Placeholder art: one solid colour per name. */
    private static byte[] image(String name) {
        return image(name.replaceAll("/.*", ""), 120, 180);
    }

    /** The icon server's graphics: graphic/COLOURS/NAME_SIZE[@Nx].png (SIZE as 16 or 16x6; none: 24). */
    private static final Pattern ICON = Pattern.compile("graphic/[^/]+/(.+?)(?:_(\\d+)(?:x(\\d+))?)?(?:@(\\d)x)?\\.png");

    /** An icon of the icon server: placeholder art at the size in its name, times its density, its hue from its name. */
    private static byte[] icon(String path) {
        Matcher m = ICON.matcher(path);
        if (!m.matches()) return null;
        int width = m.group(2) == null ? 24 : Integer.parseInt(m.group(2));
        int height = m.group(3) == null ? width : Integer.parseInt(m.group(3));
        int density = m.group(4) == null ? 1 : Integer.parseInt(m.group(4));
        return image(m.group(1), width * density, height * density);
    }

    private static byte[] image(String name, int width, int height) {
        return IMAGES.computeIfAbsent(name + "@" + width + "x" + height, key -> {
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }
}
