/*
 * Pairs an ISO country code with its name in the default locale's language, and can be passed in a
 * Parcel. findByAbbreviation builds one entry for a single code, and all builds one for every ISO
 * country the platform lists.
 */
package org.ellalor.account.ui.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A country by its ISO code, named in the device language. */
public class LocalCountry implements Parcelable {
    public final String mAbbreviation;
    public final String mName;

    public LocalCountry(String abbreviation, String name) {
        mAbbreviation = abbreviation;
        mName = name;
    }

    public static LocalCountry findByAbbreviation(Context context, String code) {
        if (TextUtils.isEmpty(code)) return null;
        String name = new Locale("", code).getDisplayCountry();
        // The code is upper-cased, so "us" gives "US" with the name "United States" under an
        // English default locale; an empty name returns null.
        return TextUtils.isEmpty(name) ? null : new LocalCountry(code.toUpperCase(Locale.US), name);
    }

    public static List<LocalCountry> all() {
        List<LocalCountry> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // Codes from getISOCountries are already upper-case two-letter codes.
            list.add(new LocalCountry(code, new Locale("", code).getDisplayCountry()));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAbbreviation);
        dest.writeString(mName);
    }

    public static final Creator<LocalCountry> CREATOR = new Creator<LocalCountry>() {
        @Override
        public LocalCountry createFromParcel(Parcel in) {
            // Reads the code first and the name second, the same order writeToParcel uses.
            return new LocalCountry(in.readString(), in.readString());
        }

        @Override
        public LocalCountry[] newArray(int size) {
            return new LocalCountry[size];
        }
    };
}
