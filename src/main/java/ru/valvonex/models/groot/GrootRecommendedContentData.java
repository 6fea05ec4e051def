/*
 * Tracking event for recommended content that records the collection, then either a compilation or
 * a content id, plus position fields.
 */
package ru.valvonex.models.groot;

public final class GrootRecommendedContentData extends BaseGrootTrackData {

    public GrootRecommendedContentData(final String name, final int appVersion, final int subsiteId, final int collectionId, final boolean isCollection,
                                       final int contentId, final int position, final int positionSection) {
        // Delegates with a section_position of 1.
        this(name, appVersion, subsiteId, collectionId, isCollection, contentId, position, positionSection, 1);
    }

    public GrootRecommendedContentData(final String name, final int appVersion, final int subsiteId, final int collectionId, final boolean isCollection,
                                       final int contentId, final int position, final int positionSection, final int sectionPosition) {
        super(name, appVersion, subsiteId);
        putPropsParam("collection_id", collectionId);
        // The id goes under compilation_id when isCollection is true, otherwise under content_id,
        // e.g. true with id 40 gives compilation_id = 40.
        if (isCollection) {
            putPropsParam("compilation_id", contentId);
        } else {
            putPropsParam("content_id", contentId);
        }
        // -1 means no position, and then the property is left out.
        if (position != -1) {
            putPropsParam("position", position);
        }
        // positionSection is stored under content_position, while sectionPosition is stored under
        // section_position.
        putPropsParam("content_position", positionSection);
        putPropsParam("section_position", sectionPosition);
    }

    public
	final void setContentIdForCollection(int contentIdForCollection) {
        putPropsParam("content_id", contentIdForCollection);
    }
}
