package ru.valvonex.rocket;

import androidx.annotation.NonNull;

import ru.valvonex.utils.Assert;

/**
 * Mutable holder for one UI element. Unset fields start at -1 or null, so getJson leaves them out.
 */
public  final class RocketUiFlyweight implements RocketUIElement{

    public final String mType;

    public String mUiTitle = null;
    public String mUiId = null;
    public int mUiPosition = -1;

    public int mContentId = -1;
    public int mSeasonId = -1;
    public int mCompilationId = -1;
    public int mCollectionId = -1;
    public int mPersonId = -1;
    public int mPromoId = -1;
    public int mTrailerId = -1;
    public int mChannelId = -1;
    public int mEpgId = -1;
    public int mNotifyId = -1;
    public int mNotifyDeliveryType = -1;
    public int mNotifyMessageType = -1;
    public String mNotifyCampaignId = null;
    public String mObjectType = null;
    public int mObjectId = -1;
    public int mPosterID = -1;

    public RocketUiFlyweight(@NonNull final String aType) {
        mType = aType;
    }

    public static RocketUiFlyweight of(final String aUiType) {
        return new RocketUiFlyweight(aUiType);
    }

    /** The element of a UI type, named as the type's constant. */
    public static RocketUiFlyweight of(final UIType uiType) {
        return of(uiType.name());
    }

    /**
     * The event pool hands its elements back here. of builds each element anew (its type is
     * fixed), so no element is kept for reuse: a recycled one is left to the collector.
     */
    public static void recycle(final RocketUIElement element) {
    }


    /**
     * Positions start at 1, and -1 means none. Any other value below 1 goes to the assert handler
     * but is still stored. For example, 0 is kept and later written as "ui_position": 0.
     */
    public final void uiPosition(int position) {
        if (position != -1 && position < 1) {
            Assert.listenToExceptionAndHandleAssert(() -> { }, "UiPosition must be start from 1");
        }
        mUiPosition = position;
    }

    /**
     * A null leaves the previous value, which is -1 until first set.
     */
    public final void posterId(Integer posterId){
        if(posterId != null){
            this.mPosterID = posterId;
        }
    }

    @NonNull
    public final String getUiType() {
        return mType;
    }

    public final String getUiTitle() {
        return mUiTitle;
    }

    public String getUiId() {
        return mUiId;
    }

    public int getUiPosition() {
        return mUiPosition;
    }

    public int getContentId() {
        return mContentId;
    }

    public int getSeasonId() {
        return mSeasonId;
    }

    public int getCompilationId() {
        return mCompilationId;
    }

    public int getCollectionId() {
        return mCollectionId;
    }

    public int getPersonId() {
        return mPersonId;
    }

    public int getPromoId() {
        return mPromoId;
    }

    public int getTrailerId() {
        return mTrailerId;
    }

    public int getChannelId() {
        return mChannelId;
    }

    /**
     * The notify action has no backing field, so its key never appears; the delivery type,
     * message type and campaign id are a communication's (see RocketUiFactory.vpk).
     */
    public String getNotifyAction() {
        return null;
    }

    public int getNotifyDeliveryType() {
        return mNotifyDeliveryType;
    }

    public int getNotifyId() {
        return mNotifyId;
    }

    public int getNotifyMessageType() {
        return mNotifyMessageType;
    }

    public String getNotifyCampaignId() {
        return mNotifyCampaignId;
    }

    public String getObjectType() {
        return mObjectType;
    }

    public int getPosterId() {
        return mPosterID;
    }

    public int getObjectId() {
        return mObjectId;
    }
    @NonNull
    @Override
    public String toString() {
        // Shows only the identity hash, not the field values.
        return "RocketUiFlyweight{" +
                "" + System.identityHashCode(this) + ", " +
                '}';
    }

    public int getEpgId() {
        return mEpgId;
    }
}
