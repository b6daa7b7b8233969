/*
 * Holds a school and degree, can be passed in a Parcel in that field order, and formats both for
 * display.
 */
package org.ellalor.account.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The user's education: school and degree. */
public class Education implements Parcelable {
    public String school;
    public String degree;

    public Education(String school, String degree) {
        this.school = school;
        this.degree = degree;
    }

    @Override
    public String toString() {
        // Joins only the parts present: ("Art School","BA") gives "Art School · BA", (null,"BA")
        // gives "BA", ("Art School","") gives "Art School", and (null,null) gives "".
        if (degree == null || degree.isEmpty()) return school == null ? "" : school;
        return school == null || school.isEmpty() ? degree : school + " · " + degree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(school);
        dest.writeString(degree);
    }

    public static final Creator<Education> CREATOR = new Creator<Education>() {
        @Override
        public Education createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes the school,
            // matching writeToParcel.
            return new Education(in.readString(), in.readString());
        }

        @Override
        public Education[] newArray(int size) {
            return new Education[size];
        }
    };
}
