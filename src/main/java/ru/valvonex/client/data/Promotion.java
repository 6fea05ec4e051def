/*
 * Promotional item linking to content by contentId, with a weight, text and up to four
 * device-specific images. The two getters pick among these images.
 */
package ru.valvonex.client.data;

public class Promotion extends BaseEntity {
    private static final long serialVersionUID = -7838130616307471554L;
    public String link;
    public String text = "";
    public int contentId = -1;
    public int weight;
    public Thumbnail imageOdnoklasniki = null;
    public Thumbnail imageIPad = null;
    public Thumbnail imageIPhone = null;
    public Thumbnail imageWP7 = null;
    public boolean isSerial;

    public Promotion(int Id){
        this.Id = Id;
    }

    /**
     * Prefers the iPad image, then the iPhone image, and returns null when neither is set; the
     * Odnoklasniki and WP7 images are not consulted.
     */
    public Thumbnail getThumbnail() {
        if (imageIPad!=null) {
            return imageIPad;
        } else if (imageIPhone!=null){
            return imageIPhone;
        }
        return null;
    }

    /**
     * Follows exactly the same iPad-then-iPhone order as getThumbnail, so both getters always
     * return the same image.
     */
    public Thumbnail getThumbnailLandscape() {
        if (imageIPad!=null) {
            return imageIPad;
        } else if (imageIPhone!=null){
            return imageIPhone;
        }
        return null;
    }
}
