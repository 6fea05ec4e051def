package ru.valvonex.rocket;

import org.json.JSONObject;

import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.utils.StringUtils;

/**
 * Holder types for event payloads: the filter, login and registration parts RocketEventContainer
 * writes into an event's JSON, the purchase part, and Details (RocketBaseEvent.Details under the
 * name this interface's users give it). Registration.Type constant names come out as-is from
 * name().
 */
public interface RocketEvent {

    /** Extra name/value pairs of an event; EMPTY adds none. */
    class Details extends RocketBaseEvent.Details {

        public static final Details EMPTY = new Details();
    }

    /** The catalogue filter an event was sent under; unset fields are left out of the JSON. */
    class Filter {
        public int[] mCountries;
        public int mYearFrom;
        public int mYearTo;
        public int[] mCategories;
        public int[] mGenres;
        public int[] mMetaGenres;
        public int mAge;
        public String mGender;
        public String[] mPaidTypes;
        public Boolean mHdAvailable;
        public String mSort;
    }

    /** How the user signed in. */
    class Login {
        public Registration.Type mType;
        public String mEmail;
        public String mPhone;
        public Boolean mIsSubscribed;
    }

    /** How the user registered. */
    class Registration {
        public enum Type {
            phone,
            email,
            vkontakte
        }

        public Type mType;
        public String mEmail;
        public String mPhone;
        public Boolean mIsSubscribed;
    }

    class Purchase {

        /**
         * Shared instance with public mutable fields. Anything written to EMPTY is seen by every
         * other holder of it.
         */
        public static final Purchase EMPTY = new Purchase();

        public ObjectType mObjectType;
        public int mObjectId;
        public OwnershipType mOwnershipType;
        public PsKey mPsKey;
        public PsMethod mPsMethod;
        public boolean mIsTrial;
        public boolean mIsPreorder;
        public String mPrice;
        public String mCurrency;
        public long mPurchaseId;
        /** The billing purchase's credit; -1 (not sent) unless the purchase carries one. */
        public long mCreditId = -1;
        /** The trial period's id; -1 (not sent) unless the purchase has a trial. */
        public long mTrialId = -1;
        public long mAccountId;
        public Quality mQuality;
        public String mRenewalPrice;
        public long mRenewalInitialPeriod;
        public long mRenewPeriodSeconds;
        public long mFinishTime;
        public long mPsAccountId;

        public Purchase() {
        }

        /**
         * Account id, renewal period, renew period, finish time and ps account id are not set here
         * and stay 0, not -1. Passed to RocketJsonTools.putNotEmpty(long), 0 is written, not
         * skipped.
         */
        public Purchase(
                final ObjectType aObjectType,
                final int aObjectId,
                final OwnershipType aOwnershipType,
                final PsKey aPsKey,
                final PsMethod aPsMethod,
                final boolean aIsTrial,
                final boolean aIsPreorder,
                final Quality aQuality,
                final String aPrice,
                final String aRenewalPrice,
                final String aCurrency,
                final long aPurchaseId) {

            mObjectType = aObjectType;
            mObjectId = aObjectId;
            mOwnershipType = aOwnershipType;
            mPsKey = aPsKey;
            mPsMethod = aPsMethod;
            mIsTrial = aIsTrial;
            mIsPreorder = aIsPreorder;
            mQuality = aQuality;
            mPrice = aPrice;
            mRenewalPrice = aRenewalPrice;
            mCurrency = aCurrency;
            mPurchaseId = aPurchaseId;

        }

    }

    class Error {

        public static final Error EMPTY = new Error();

        public int mCode;
        public String mMessage;
        /**
         * Defaults to -1 so putNotEmpty(long) leaves "ps_account_id" out until a real id is set.
         */
        public long mPsAccountId = -1;
        public String mComponent;
        public String mStacktrace;

        /**
         * Returns null when code is 0 and the message is empty, even if component or stacktrace is
         * set. Callers must handle null.
         */
        public final JSONObject toJson() {
            // если нет ни кода ошибки, ни сообщения, то отправлять нечего
            if (mCode == 0 && StringUtils.isEmpty(mMessage)) {
                return null;
            }
            final JSONObject json = new JSONObject();
            // A code of 0 is skipped here. A code of -1 is also skipped, inside putNotEmpty(int).
            if (mCode != 0) {
                RocketJsonTools.putNotEmpty(json, "code", mCode);
            }
            RocketJsonTools.putNotEmpty(json, "message", StringUtils.substring(512, mMessage));
            RocketJsonTools.putNotEmpty(json, "ps_account_id", mPsAccountId);
            RocketJsonTools.putNotEmpty(json, "component", mComponent);
            RocketJsonTools.putNotEmpty(json, "stacktrace", StringUtils.substring(400, mStacktrace));
            return json;
        }
    }
}
