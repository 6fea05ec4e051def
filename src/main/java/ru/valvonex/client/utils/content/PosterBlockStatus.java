/*
 * Poster block states; getPaidFooter maps each one to a footer style and tag.
 */
package ru.valvonex.client.utils.content;

public enum PosterBlockStatus {
    DEFAULT, SUBSCRIPTION, PAID
}
