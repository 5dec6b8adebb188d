/*
 * One member's record of watching a video: user and class ids, names, avatar, a viewing date and a
 * percentage, all held as strings. It is a Parcelable so it can travel on its own or inside
 * WatchVideoEntity's member list. The constructor reads the eight fields in the same order
 * writeToParcel writes them.
 */
package com.renroria.bbteacher.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchMemsEntity implements Parcelable {

    public String uid;
    public String class_id;
    public String realname;
    public String avatar;
    public String v_uid;
    public String v_date;
    public String v_percent;
    public String markname;

    public WatchMemsEntity() {

    }

    /**
     * Reads must follow writeToParcel's field order exactly, since Parcel data is positional with
     * no field names.
     */
    protected WatchMemsEntity(Parcel in) {
        uid = in.readString();
        class_id = in.readString();
        realname = in.readString();
        avatar = in.readString();
        v_uid = in.readString();
        v_date = in.readString();
        v_percent = in.readString();
        markname = in.readString();
    }

    /**
     * WatchVideoEntity uses this CREATOR when it rebuilds its typed member list.
     */
    public static final Creator<WatchMemsEntity> CREATOR = new Creator<WatchMemsEntity>() {
        @Override
        public WatchMemsEntity createFromParcel(Parcel in) {
            return new WatchMemsEntity(in);
        }

        @Override
        public WatchMemsEntity[] newArray(int size) {
            return new WatchMemsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eight strings in declaration order, matching the reading constructor one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(class_id);
        dest.writeString(realname);
        dest.writeString(avatar);
        dest.writeString(v_uid);
        dest.writeString(v_date);
        dest.writeString(v_percent);
        dest.writeString(markname);
    }
}
