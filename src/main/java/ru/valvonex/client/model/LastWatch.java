/*
 * Keeps a persisted list of (first id, second id) pairs that marks videos as watched. The single
 * instance, created on the first getInstance call, loads the list from one preference string.
 * putValue appends a pair and rewrites that whole string, and isWatched scans the in-memory list.
 */
package ru.valvonex.client.model;

import android.annotation.SuppressLint;
import android.util.Pair;

import java.util.ArrayList;

import ru.valvonex.logging.L;
import ru.valvonex.tools.PreferencesManager;

public class LastWatch {
    private static LastWatch instance = null;
    @SuppressLint("UseSparseArrays")
    final private ArrayList<Pair<Integer, Integer>> array = new ArrayList<>();

    /**
     * The preference holds the ids flattened as first,second,first,second with a trailing comma.
     * Pairs are read two values at a time, and an unpaired last value is skipped. A parse error is
     * logged, and the pairs read before it are kept.
     */
    private LastWatch() {
        try {
            String data = PreferencesManager.getInst().get(
                    "pref_last_watch", "");
            String[] idsVideo = data.split(",");
            for (int i = 1; i < idsVideo.length; i += 2) {
                Pair<Integer, Integer> p = new Pair<Integer, Integer>(
                        Integer.parseInt(idsVideo[i - 1]),
                        Integer.parseInt(idsVideo[i]));
                array.add(p);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static synchronized LastWatch getInstance() {
        if (instance == null)
            instance = new LastWatch();
        return instance;
    }

    /**
     * Linear scan over the pairs; the Integer fields are unboxed, so the ids are compared by
     * value.
     */
    public boolean isWatched(int idcompl, int idvideo) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).first == idcompl)
                if (array.get(i).second == idvideo)
                    return true;
        }
        return false;
    }

    /**
     * Duplicate pairs are appended again. Example: the pairs (5,7) and (5,9) are stored as
     * 5,7,5,9,
     */
    public void putValue(int compl, int video) {
        Pair<Integer, Integer> p = new Pair<Integer, Integer>(compl, video);
        array.add(p);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.size(); i++) {
            Pair<Integer, Integer> p1 = array.get(i);
            sb.append(p1.first);
            sb.append(',');
            sb.append(p1.second);
            sb.append(',');
        }
        PreferencesManager.getInst().put(
                "pref_last_watch", sb.toString());
    }

}
