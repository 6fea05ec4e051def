/*
 * Immutable subscription summary for the profile screen, either a loading placeholder with empty
 * strings or loaded text. Null inputs become empty strings, so the string fields are never null
 * and equals can call them directly.
 */
package ru.valvonex.client.tv.presentation.model.profile;

public final class LocalProfileSubscriptionModel {
    public final boolean isLoading;
    public final String title;
    public final String caption;
    public final String status;

    /** No subscription model */
    public LocalProfileSubscriptionModel() {
        isLoading = true;
        title = "";
        caption = "";
        status = "";
    }

    /** Subscription model */
    public LocalProfileSubscriptionModel(String title, String caption, String status) {
        // Normalising here is what lets equals call title.equals without a null check.
        this.title = (title == null) ? "" : title;
        this.caption = (caption == null) ? "" : caption;
        this.status = (status == null) ? "" : status;
        isLoading = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || LocalProfileSubscriptionModel.class != obj.getClass()) return false;

        LocalProfileSubscriptionModel that = (LocalProfileSubscriptionModel) obj;
        if (!title.equals(that.title)) return false;
        if (!caption.equals(that.caption)) return false;
        if (!status.equals(that.status)) return false;
        // A loaded model with three empty strings still differs from the placeholder because of
        // the flag.
        return isLoading == that.isLoading;
    }

    @Override
    public final int hashCode() {
        // Only the status and the loading flag contribute to the hash
        int result = (status != null ? status.hashCode() : 0);
        result = 31 * result + (isLoading ? 1 : 0);
        return result;
    }

}
