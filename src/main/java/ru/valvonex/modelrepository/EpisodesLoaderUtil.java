/*
 * A final class that declares no members.
 */
package ru.valvonex.modelrepository;

public final class EpisodesLoaderUtil {
}
