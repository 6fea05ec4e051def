/*
 * Ties each of three survey galleries to a fixed collection id, held in collectionId.
 */
package ru.valvonex.constants;

public enum SurveyGalleryTypes {
    COMING_SOON_GALLERY(4979),
    BEST_FILMS_GALLERY(4623),
    NEW_FILMS_GALLERY(5265);

    public final int collectionId;

    SurveyGalleryTypes(int collectionId) {
        this.collectionId = collectionId;
    }
}
