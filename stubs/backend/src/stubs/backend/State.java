package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the backend stand-in keeps while it runs: accounts with their profiles, the sessions that
 * name a profile, each profile's favourites and watch history, sign-in codes, and the purchases a
 * test has set. Nothing is written to disk.
 */
final class State {
    static final class Account {
        final long id;
        String email;
        String phone;
        String password;
        /** The PIN that guards the profiles asking for it (null: none set). */
        String pin;
        /** True once its owner confirmed a code sent to its e-mail or phone (its deletion asks it). */
        boolean ownershipConfirmed;
        final List<Profile> profiles = Collections.synchronizedList(new ArrayList<>());

        Account(long id) {
            this.id = id;
        }
    }

    static final class Profile {
        final long uid;
        final Account account;
        String nick;
        String kind;
        String session;
        Integer gender;
        int avatarId;
        boolean pinRequired;
        /** The user properties the app saved (age_restriction_id, onboarding_passed, ...). */
        final Map<String, Object> props = new LinkedHashMap<>();
        /** "video:101|" (the rating) or "video:101|2" (by criterion 2) to the rate given. */
        final Map<String, Integer> ratings = new LinkedHashMap<>();
        /** Titles marked "not for me" ("video:101"). */
        final Set<String> badAdvice = new HashSet<>();
        /** "topic|channel" to the notification state the profile chose. */
        final Map<String, String> notifyStates = new LinkedHashMap<>();
        /** Ids of the notifications this profile has read. */
        final Set<String> read = new HashSet<>();
        /** "video:101|queue" keys, newest last. */
        final Set<String> favourites = new LinkedHashSet<>();
        /** content key to {watch_time, watch_date, finished}, newest last. */
        final Map<String, Map<String, Object>> history = new LinkedHashMap<>();

        Profile(long uid, Account account) {
            this.uid = uid;
            this.account = account;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    final List<Account> accounts = Collections.synchronizedList(new ArrayList<>());
    final Map<String, Profile> sessions = Collections.synchronizedMap(new LinkedHashMap<>());
    /** phone (or an e-mail signing in or confirming its owner) to the last code "sent" to it. */
    final Map<String, String> phoneCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** phone or e-mail to the codes that may still be sent to it (tries_left) until one is used. */
    final Map<String, Integer> codeTries = Collections.synchronizedMap(new LinkedHashMap<>());
    /** TV sign-in code to the session that confirmed it (null until confirmed). */
    final Map<String, String> deviceCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Verimatrix token (a device's id) to the anonymous account it signs in to. */
    final Map<String, Account> deviceAccounts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Session to the device it was opened on: {user_device_id, title, last_active}. */
    final Map<String, Map<String, Object>> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** True once the paid subscription's renewal was turned off. */
    volatile boolean renewCancelled;
    /** "video:103", "compilation:202" or "tvchannel:2": set only by a test's own call. */
    final Set<String> paid = Collections.synchronizedSet(new HashSet<>());

    synchronized Account newAccount(String email, String phone, String password, String nick) {
        Account a = new Account(nextId++);
        a.email = email;
        a.phone = phone;
        a.password = password;
        accounts.add(a);
        Profile master = new Profile(a.id, a);
        master.nick = nick;
        master.kind = "adult";
        a.profiles.add(master);
        master.session = newSession(master);
        return a;
    }

    synchronized Profile addProfile(Account a, String nick, String kind) {
        Profile p = new Profile(nextId++, a);
        p.nick = nick;
        p.kind = kind == null ? "adult" : kind;
        a.profiles.add(p);
        p.session = newSession(p);
        return p;
    }

    synchronized String newSession(Profile p) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        String session = s.toString();
        sessions.put(session, p);
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("user_device_id", nextId++);
        device.put("title", "Android");
        device.put("last_active", System.currentTimeMillis());
        devices.put(session, device);
        return session;
    }

    synchronized String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    /** The profile's live session, a new one if it signed out. */
    synchronized String sessionOf(Profile p) {
        if (p.session == null || sessions.get(p.session) != p) p.session = newSession(p);
        return p.session;
    }

    synchronized Profile bySession(String session) {
        return session == null ? null : sessions.get(session);
    }

    synchronized Account byLogin(String emailOrPhone) {
        if (emailOrPhone == null) return null;
        for (Account a : accounts) {
            if (emailOrPhone.equalsIgnoreCase(a.email) || emailOrPhone.equals(a.phone)) return a;
        }
        return null;
    }

    static Profile master(Account a) {
        return a.profiles.get(0);
    }
}
