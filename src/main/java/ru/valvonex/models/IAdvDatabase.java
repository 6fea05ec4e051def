package ru.valvonex.models;

import android.os.Parcelable;

import ru.valvonex.models.adv.Adv;

/**
 * The database the ad statistics write to: which ad played under which watch id, and when an ad
 * block finished. Databases that keep no ad records take the defaults, which store nothing.
 */
public interface IAdvDatabase {

    default void doSaveAdvLink(String watchId, Adv adv, String subsite) {
    }

    default void doSaveAdvBlockFinish(Adv adv, long finishTimeMillis) {
    }

    /**
     * Hands the player the database; parcelable, so that it travels with the player's data.
     */
    interface Factory extends Parcelable {
        IAdvDatabase create();
    }
}
