/*
 * Detail record for one micro-class video: identifiers, classification ids, text, file data,
 * counters, status, a long timestamp and uploader display fields. It is a Parcelable, so it can be
 * sent between Android components. writeToParcel and the Parcel constructor form a pair that must
 * list the fields in identical order and with matching types. A mismatch shifts every later field
 * or breaks the read.
 */
package com.renroria.bbteacher.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 微课视频详情
 */
public class VideoDetailEntity implements Parcelable {
    public String mv_id;
    public String mv_uid;
    public String mv_title;
    public String mv_filename;
    public String mv_classify;
    public String mv_gradeid;
    public String mv_subjectid;
    public String mv_jknowid;
    public String mv_desc;
    public String mv_tags;
    public String mv_url;
    public String mv_icon;
    public String mv_filetype;
    public String mv_size;
    public String mv_length;
    public String mv_visitCount;
    public String mv_type;
    public String mv_status;
    /**
     * Held as a long, not a string, so both Parcel methods use writeLong and readLong at this
     * field's position.
     */
    public long mv_date;
    public String mv_downCount;
    public String realname;
    public String avatar;
    public String subject;

    public VideoDetailEntity() {

    }

    /**
     * Sequence of reads: eighteen strings, then one long, then four strings, mirroring
     * writeToParcel. Reading the long with readString, or moving it, would misalign every field
     * after it.
     */
    protected VideoDetailEntity(Parcel in) {
        mv_id = in.readString();
        mv_uid = in.readString();
        mv_title = in.readString();
        mv_filename = in.readString();
        mv_classify = in.readString();
        mv_gradeid = in.readString();
        mv_subjectid = in.readString();
        mv_jknowid = in.readString();
        mv_desc = in.readString();
        mv_tags = in.readString();
        mv_url = in.readString();
        mv_icon = in.readString();
        mv_filetype = in.readString();
        mv_size = in.readString();
        mv_length = in.readString();
        mv_visitCount = in.readString();
        mv_type = in.readString();
        mv_status = in.readString();
        mv_date = in.readLong();
        mv_downCount = in.readString();
        realname = in.readString();
        avatar = in.readString();
        subject = in.readString();
    }

    /**
     * Static CREATOR field the platform finds by name to unparcel instances or allocate typed
     * arrays.
     */
    public static final Creator<VideoDetailEntity> CREATOR = new Creator<VideoDetailEntity>() {
        @Override
        public VideoDetailEntity createFromParcel(Parcel in) {
            return new VideoDetailEntity(in);
        }

        @Override
        public VideoDetailEntity[] newArray(int size) {
            return new VideoDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the Parcel layout. Keep mv_date written with writeLong at the same
     * slot where the constructor calls readLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mv_id);
        dest.writeString(mv_uid);
        dest.writeString(mv_title);
        dest.writeString(mv_filename);
        dest.writeString(mv_classify);
        dest.writeString(mv_gradeid);
        dest.writeString(mv_subjectid);
        dest.writeString(mv_jknowid);
        dest.writeString(mv_desc);
        dest.writeString(mv_tags);
        dest.writeString(mv_url);
        dest.writeString(mv_icon);
        dest.writeString(mv_filetype);
        dest.writeString(mv_size);
        dest.writeString(mv_length);
        dest.writeString(mv_visitCount);
        dest.writeString(mv_type);
        dest.writeString(mv_status);
        dest.writeLong(mv_date);
        dest.writeString(mv_downCount);
        dest.writeString(realname);
        dest.writeString(avatar);
        dest.writeString(subject);
    }
}
