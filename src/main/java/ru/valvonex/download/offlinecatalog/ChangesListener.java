package ru.valvonex.download.offlinecatalog;

/**
 * Told each time the offline catalogue's set of files changes.
 */
public interface ChangesListener {

    void onChanged();
}
