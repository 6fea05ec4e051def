package ru.valvonex.models;

/**
 * The database of the files downloaded for offline viewing, as the DI module hands it out.
 */
public interface IOfflineFilesDatabase {
}
