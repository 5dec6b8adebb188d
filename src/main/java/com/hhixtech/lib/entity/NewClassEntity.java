/*
 * Class record (id, code, name) that can travel in an Intent or Bundle as a Parcelable; CREATOR
 * rebuilds it through the Parcel constructor.
 */
package com.hhixtech.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 班级实体对象
 */
public class NewClassEntity implements Parcelable {
    public String class_id;
    public String code;
    public String name;

    public NewClassEntity() {

    }

    /**
     * Read in the same order as writeToParcel writes.
     */
    protected NewClassEntity(Parcel in) {
        class_id = in.readString();
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<NewClassEntity> CREATOR = new Creator<NewClassEntity>() {
        @Override
        public NewClassEntity createFromParcel(Parcel in) {
            return new NewClassEntity(in);
        }

        @Override
        public NewClassEntity[] newArray(int size) {
            return new NewClassEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor, or values land in the wrong
        // fields.
        dest.writeString(class_id);
        dest.writeString(code);
        dest.writeString(name);
    }
}
