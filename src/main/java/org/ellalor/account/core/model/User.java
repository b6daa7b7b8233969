/*
 * Holds the editable profile, built from the server's user JSON by fromJson. Edits are made on a
 * copy from clone. buildUpdateParams then compares the original with the edited copy and returns
 * only the changed fields, keyed by the same names fromJson reads. updateOrInsert writes the
 * edited nickname, gender and birthday to local preferences.
 */
package org.ellalor.account.core.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The account's profile as the account server keeps it. */
public class User implements Cloneable {
    public String mPictureUrl;
    public String mBGPictureUrl;
    public String mNickName;
    public String mUserName;
    /**
     * -1 means no gender is given; fromJson uses the same default when the key is missing.
     */
    public int mGender = -1;
    public String mBirthyDate;
    public String mSelfInfo;
    public ArrayList<String> mHobbies;
    public String mWorkExp;
    public Education mEducation;
    public Address mAddress;
    public Map<String, BindInfo> mBindInfoMap = new HashMap<>();

    public static User fromJson(JSONObject o) {
        User u = new User();
        // Absent keys stay null here rather than becoming "", and buildUpdateParams never sends a
        // null field.
        u.mPictureUrl = o.optString("hpic", null);
        u.mBGPictureUrl = o.optString("bpic", null);
        u.mNickName = o.optString("nickname", null);
        u.mUserName = o.optString("username", null);
        u.mGender = o.optInt("gender", -1);
        u.mBirthyDate = o.optString("birthday", null);
        u.mSelfInfo = o.optString("self_info", null);
        u.mWorkExp = o.optString("work_exp", null);
        JSONArray hobbies = o.optJSONArray("hobbies");
        if (hobbies != null) {
            u.mHobbies = new ArrayList<>();
            // Any hobbies array yields a list, even an empty one; without the key, mHobbies stays
            // null.
            for (int i = 0; i < hobbies.length(); i++) u.mHobbies.add(hobbies.optString(i));
        }
        JSONObject edu = o.optJSONObject("education");
        if (edu != null) u.mEducation = new Education(edu.optString("school"), edu.optString("degree"));
        // An Address is created if either key exists, so one of its two fields may still be null.
        if (o.has("country") || o.has("address")) {
            u.mAddress = new Address();
            u.mAddress.countryCode = o.optString("country", null);
            u.mAddress.address = o.optString("address", null);
        }
        JSONObject binds = o.optJSONObject("binds");
        if (binds != null) {
            // Each key of "binds" is a bind type and its string value is the shown name; for
            // example, {"2":"nick1"} maps "2" to a BindInfo with nickname "nick1".
            for (java.util.Iterator<String> it = binds.keys(); it.hasNext(); ) {
                String type = it.next();
                u.mBindInfoMap.put(type, new BindInfo(binds.optString(type)));
            }
        }
        return u;
    }

    @Override
    public User clone() {
        try {
            // super.clone copies references; the hobbies list and the bind map get new containers
            // so edits to the copy leave the original alone, but Education, Address and the
            // BindInfo objects stay shared.
            User u = (User) super.clone();
            u.mHobbies = mHobbies == null ? null : new ArrayList<>(mHobbies);
            u.mBindInfoMap = new HashMap<>(mBindInfoMap);
            return u;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Keeps the edited profile locally (the "ellalor_profile" preferences) until the server has it. */
    public void updateOrInsert(Context context, User edited, boolean remote) {
        context.getSharedPreferences("ellalor_profile", Context.MODE_PRIVATE).edit()
                .putString("nickname", edited.mNickName).putInt("gender", edited.mGender)
                .putString("birthday", edited.mBirthyDate).apply();
    }

    /** The fields the edited profile changes, as server parameters; empty when nothing changed. */
    public Map<String, String> buildUpdateParams(User edited) {
        Map<String, String> p = new HashMap<>();
        diff(p, "nickname", mNickName, edited.mNickName);
        diff(p, "username", mUserName, edited.mUserName);
        diff(p, "hpic", mPictureUrl, edited.mPictureUrl);
        diff(p, "bpic", mBGPictureUrl, edited.mBGPictureUrl);
        // Gender is compared as text and is never null; for example, 1 before and 2 after adds
        // "gender" = "2", while -1 on both sides adds nothing.
        diff(p, "gender", String.valueOf(mGender), String.valueOf(edited.mGender));
        diff(p, "birthday", mBirthyDate, edited.mBirthyDate);
        diff(p, "self_info", mSelfInfo, edited.mSelfInfo);
        diff(p, "work_exp", mWorkExp, edited.mWorkExp);
        // Hobbies are compared as comma-joined text, so order matters: ["a","b"] edited to
        // ["b","a"] counts as a change and sends "b,a".
        diff(p, "hobbies", mHobbies == null ? null : String.join(",", mHobbies),
                edited.mHobbies == null ? null : String.join(",", edited.mHobbies));
        // Education is compared and sent as "school|degree", for example "Art School|BA".
        diff(p, "education", mEducation == null ? null : mEducation.school + "|" + mEducation.degree,
                edited.mEducation == null ? null : edited.mEducation.school + "|" + edited.mEducation.degree);
        diff(p, "country", mAddress == null ? null : mAddress.countryCode, edited.mAddress == null ? null : edited.mAddress.countryCode);
        diff(p, "address", mAddress == null ? null : mAddress.address, edited.mAddress == null ? null : edited.mAddress.address);
        return p;
    }

    private static void diff(Map<String, String> p, String key, String old, String now) {
        // A field is sent only when its new value is non-null and differs from the old one; old
        // null and new "x" sends "x".
        if (now != null && !now.equals(old)) p.put(key, now);
    }
}
