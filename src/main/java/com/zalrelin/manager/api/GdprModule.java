/*
 * Describes one consent module and, in the nested ModuleData, each data item it collects. Both
 * classes are Parcelable and write their fields in the same order that their Parcel constructors
 * read them back.
 */
package com.zalrelin.manager.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One consent module: an id, description lines, whether it is necessary, and the data items it
 * collects, each of which may be optional ("unnecessary").
 */
public class GdprModule implements Parcelable {
    private String moduleId;
    /**
     * Starts as an empty list, so readStringList and ExposedDataUtils can append to it directly;
     * setModuleDesc replaces the list object itself.
     */
    private List<String> moduleDesc = new ArrayList<>();
    private boolean necessary;
    /**
     * Like the description list, a non-null empty list, filled by readTypedList or by callers
     * through getDataList.
     */
    private ArrayList<ModuleData> dataList = new ArrayList<>();

    public GdprModule() {
    }

    protected GdprModule(Parcel in) {
        moduleId = in.readString();
        // readStringList fills the existing list rather than creating one, which is why the field
        // is initialised.
        in.readStringList(moduleDesc);
        necessary = in.readInt() != 0;
        // Items come back in written order through ModuleData.CREATOR.
        in.readTypedList(dataList, ModuleData.CREATOR);
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public List<String> getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(List<String> moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public boolean isNecessary() {
        return necessary;
    }

    public void setNecessary(boolean necessary) {
        this.necessary = necessary;
    }

    public ArrayList<ModuleData> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<ModuleData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleId);
        dest.writeStringList(moduleDesc);
        dest.writeInt(necessary ? 1 : 0);
        dest.writeTypedList(dataList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GdprModule> CREATOR = new Creator<GdprModule>() {
        @Override
        public GdprModule createFromParcel(Parcel in) {
            return new GdprModule(in);
        }

        @Override
        public GdprModule[] newArray(int size) {
            return new GdprModule[size];
        }
    };

    /**
     * A single data item: its id, which ConsentUtils checks against stored consent records
     * together with the module id, its text, and the unnecessary flag.
     */
    public static class ModuleData implements Parcelable {
        public String id;
        public String desc;
        /**
         * False unless set; ExposedDataUtils also reads a missing flag as false.
         */
        public boolean unnecessary;

        public ModuleData() {
        }

        protected ModuleData(Parcel in) {
            id = in.readString();
            desc = in.readString();
            // Read back from the 1 or 0 int that writeToParcel writes.
            unnecessary = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(desc);
            dest.writeInt(unnecessary ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ModuleData> CREATOR = new Creator<ModuleData>() {
            @Override
            public ModuleData createFromParcel(Parcel in) {
                return new ModuleData(in);
            }

            @Override
            public ModuleData[] newArray(int size) {
                return new ModuleData[size];
            }
        };
    }
}
