package ru.valvonex.models.content;

/**
 * The kinds of content categories.
 */
public enum CategoryType {
    FILM
}
