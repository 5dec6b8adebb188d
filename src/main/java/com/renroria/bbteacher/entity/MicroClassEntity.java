/*
 * Model for one micro-class item, made of twelve string fields that can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order and the Parcel
 * constructor reads them back in that same order. The CREATOR field is how the platform rebuilds
 * instances from a Parcel.
 */
package com.renroria.bbteacher.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微课实体对象
 */
public class MicroClassEntity implements Parcelable {
    public String mv_id;
    public String mv_title;
    public String mv_size;
    public String size;
    public String mv_length;
    public String mv_visitCount;
    public String mv_filename;
    public String mv_url;
    public String mv_date;
    public String videourl;
    public String imgurl;
    public String length;

    /**
     * Leaves every field null so callers or a deserializer can fill the public fields afterwards.
     */
    public MicroClassEntity(){

    }

    /**
     * Reads are positional: the order must match writeToParcel exactly, or values land in the
     * wrong fields. Null strings round-trip as null.
     */
    protected MicroClassEntity(Parcel in) {
        mv_id = in.readString();
        mv_title = in.readString();
        mv_size = in.readString();
        size = in.readString();
        mv_length = in.readString();
        mv_visitCount = in.readString();
        mv_filename = in.readString();
        mv_url = in.readString();
        mv_date = in.readString();
        videourl = in.readString();
        imgurl = in.readString();
        length = in.readString();
    }


    /**
     * Static CREATOR field that Android looks up by name to rebuild this class from a Parcel or to
     * allocate typed arrays.
     */
    public static final Creator<MicroClassEntity> CREATOR = new Creator<MicroClassEntity>() {
        @Override
        public MicroClassEntity createFromParcel(Parcel in) {
            return new MicroClassEntity(in);
        }

        @Override
        public MicroClassEntity[] newArray(int size) {
            return new MicroClassEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve fields in declaration order, the same order the Parcel constructor reads
     * them. A field added to one method must go into the other at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mv_id);
        dest.writeString(mv_title);
        dest.writeString(mv_size);
        dest.writeString(size);
        dest.writeString(mv_length);
        dest.writeString(mv_visitCount);
        dest.writeString(mv_filename);
        dest.writeString(mv_url);
        dest.writeString(mv_date);
        dest.writeString(videourl);
        dest.writeString(imgurl);
        dest.writeString(length);
    }
}
