/*
 * Bundles a Persone with three filmography arrays (as actor, as director and as producer) and
 * carries them through a Parcel. The person is set at construction, and the arrays stay null until
 * setFilmography supplies all three at once.
 */
package ru.valvonex.client.model.value;

import android.os.Parcel;
import android.os.Parcelable;

import ru.valvonex.framework.model.value.Persone;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class PersonInfo implements Parcelable{

	private Persone mPerson;
	private ShortContentInfo[] mByActor = null;
	private ShortContentInfo[] mByDirector = null;
	private ShortContentInfo[] mByProducer = null;

	public PersonInfo(Persone person){
		mPerson = person;
	}

    /**
     * Must read in the order writeToParcel writes: the person, then the actor, director and
     * producer arrays. A null array written by writeTypedArray comes back as null here.
     */
    public PersonInfo(Parcel in){
        // Uses Persone's class loader so the nested Parcelable class can be found.
        mPerson = in.readParcelable(Persone.class.getClassLoader());
        mByActor = in.createTypedArray(ShortContentInfo.CREATOR);
        mByDirector = in.createTypedArray(ShortContentInfo.CREATOR);
        mByProducer = in.createTypedArray(ShortContentInfo.CREATOR);
    }

	public Persone getPersone(){
		return mPerson;
	}

	public void setPersone(Persone person){
		mPerson = person;
	}

	public ShortContentInfo[] getByActor() {
		return mByActor;
	}

	public ShortContentInfo[] getByDirector() {
		return mByDirector;
	}

	public ShortContentInfo[] getByProducer() {
		return mByProducer;
	}

	public void setFilmography(ShortContentInfo[] byActor,
		ShortContentInfo[] byDirector,ShortContentInfo[] byProducer){
		// Stores the given arrays as they are, nulls included; the getters return these same
		// references.
		mByActor = byActor;
		mByDirector = byDirector;
		mByProducer = byProducer;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int aFlags) {
        dest.writeParcelable(mPerson, 0);
        dest.writeTypedArray(mByActor,0);
        dest.writeTypedArray(mByDirector, 0);
        dest.writeTypedArray(mByProducer, 0);
    }

    public static final Parcelable.Creator<PersonInfo> CREATOR = new Parcelable.Creator<PersonInfo>() {

        @Override
        public PersonInfo createFromParcel(Parcel p) {
            return new PersonInfo(p);
        }

        @Override
        public PersonInfo[] newArray(int s) {
            return new PersonInfo[s];
        }
    };

}
