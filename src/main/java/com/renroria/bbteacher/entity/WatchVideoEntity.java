/*
 * Per-class watch summary for a video: class id and name, two integer counts, and a list of member
 * watch records. As a Parcelable, the class writes its scalar fields and then the list, and the
 * Parcel constructor reads them back in the same order. The nested list is encoded by
 * WatchMemsEntity's own Parcel methods.
 */
package com.renroria.bbteacher.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WatchVideoEntity implements Parcelable {

    public String classid;
    public String classname;
    public int classnum;
    public int watchnum;
    /**
     * May be null. writeTypedList writes a null list as -1, and createTypedArrayList then returns
     * null, so readers must check for it.
     */
    public List<WatchMemsEntity> mems;

    public WatchVideoEntity() {

    }

    protected WatchVideoEntity(Parcel in) {
        classid = in.readString();
        classname = in.readString();
        classnum = in.readInt();
        watchnum = in.readInt();
        // Builds each element with WatchMemsEntity.CREATOR. The list must come after the four
        // scalar reads to match writeToParcel.
        mems = in.createTypedArrayList(WatchMemsEntity.CREATOR);
    }

    public static final Creator<WatchVideoEntity> CREATOR = new Creator<WatchVideoEntity>() {
        @Override
        public WatchVideoEntity createFromParcel(Parcel in) {
            return new WatchVideoEntity(in);
        }

        @Override
        public WatchVideoEntity[] newArray(int size) {
            return new WatchVideoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classid);
        dest.writeString(classname);
        dest.writeInt(classnum);
        dest.writeInt(watchnum);
        // Writes a length prefix and then each member through its own writeToParcel.
        dest.writeTypedList(mems);
    }
}
