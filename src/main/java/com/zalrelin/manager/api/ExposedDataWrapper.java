/*
 * Holds the consent screen's texts, feature id, module list and a must-pick-one flag. It is built
 * through chained setters and passed between components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order, so a field added to one must be
 * added to the other at the same position.
 */
package com.zalrelin.manager.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What the consent screen asks about: its texts, the feature id used in reports and the modules,
 * plus whether the user must pick at least one optional item.
 */
public class ExposedDataWrapper implements Parcelable {
    private String title;
    private String subTitle;
    private String featureId;
    private String positiveButton;
    private String negativeButton;
    private boolean forceSelect;
    /**
     * Final, and returned as-is by getModuleList, so callers such as ExposedDataUtils fill in the
     * screen's modules by adding to the live list.
     */
    private final ArrayList<GdprModule> moduleList = new ArrayList<>();

    /**
     * Private, so new wrappers come from getInstance or from a Parcel.
     */
    private ExposedDataWrapper() {
    }

    /** A new, empty wrapper. */
    public static ExposedDataWrapper getInstance() {
        return new ExposedDataWrapper();
    }

    protected ExposedDataWrapper(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        featureId = in.readString();
        positiveButton = in.readString();
        negativeButton = in.readString();
        // The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
        forceSelect = in.readInt() != 0;
        // Module entries are rebuilt through GdprModule.CREATOR and appended to the list, which
        // starts empty.
        in.readTypedList(moduleList, GdprModule.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters return this so calls chain, as in getInstance().setFeatureId(id).setTitle(t).
     */
    public ExposedDataWrapper setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ExposedDataWrapper setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getFeatureId() {
        return featureId;
    }

    public ExposedDataWrapper setFeatureId(String featureId) {
        this.featureId = featureId;
        return this;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public ExposedDataWrapper setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
        return this;
    }

    public String getNegativeButton() {
        return negativeButton;
    }

    public ExposedDataWrapper setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
        return this;
    }

    public ArrayList<GdprModule> getModuleList() {
        return moduleList;
    }

    public ExposedDataWrapper forceUserSelectAtLeastOneItem(boolean force) {
        forceSelect = force;
        return this;
    }

    public boolean isForceUserSelectAtLeastOneItem() {
        return forceSelect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(featureId);
        dest.writeString(positiveButton);
        dest.writeString(negativeButton);
        dest.writeInt(forceSelect ? 1 : 0);
        dest.writeTypedList(moduleList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild a wrapper from a Parcel
     * and to size arrays of wrappers.
     */
    public static final Creator<ExposedDataWrapper> CREATOR = new Creator<ExposedDataWrapper>() {
        @Override
        public ExposedDataWrapper createFromParcel(Parcel in) {
            return new ExposedDataWrapper(in);
        }

        @Override
        public ExposedDataWrapper[] newArray(int size) {
            return new ExposedDataWrapper[size];
        }
    };
}
