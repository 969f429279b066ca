/*
 * A single choice in a filter list, holding an id, a display name, a value and a checked flag.
 * Only the checked flag can change after construction. Instances are rebuilt from a Parcel by
 * reading the fields in the same order that writeToParcel writes them.
 */
package com.garnolor.spurerp.models.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a filter list. Parcelable, so a list of them can travel in a fragment's
 * arguments. An id of -1 marks the "All" choice.
 */
public class FilterOption implements Parcelable {

    private int id;
    private String name;
    private String value;
    private boolean checked;

    public FilterOption(int id, String name, String value, boolean checked) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.checked = checked;
    }

    /**
     * The fields are read in the order writeToParcel writes them: int, string, string, byte. If
     * one side changes order without the other, every later field gets shifted.
     */
    protected FilterOption(Parcel in) {
        id = in.readInt();
        name = in.readString();
        value = in.readString();
        // A boolean travels as one byte: 1 for true, 0 for false.
        checked = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, for example a
     * list that arrives in fragment arguments.
     */
    public static final Creator<FilterOption> CREATOR = new Creator<FilterOption>() {
        @Override
        public FilterOption createFromParcel(Parcel in) {
            return new FilterOption(in);
        }

        @Override
        public FilterOption[] newArray(int size) {
            return new FilterOption[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
