/*
 * Holds a country code and address text, and can be passed between Android components as a
 * Parcelable.
 */
package org.ellalor.account.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Where the user lives: country code and free-text address. */
public class Address implements Parcelable {
    public String countryCode;
    public String address;

    public Address() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(address);
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            Address a = new Address();
            a.countryCode = in.readString();
            a.address = in.readString();
            return a;
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
