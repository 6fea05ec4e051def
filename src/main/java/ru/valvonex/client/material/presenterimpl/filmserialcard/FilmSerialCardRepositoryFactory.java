/*
 * Declares an empty serializable class with no members or behavior.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import java.io.Serializable;

public final class FilmSerialCardRepositoryFactory implements Serializable {
}
