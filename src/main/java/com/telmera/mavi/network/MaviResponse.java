/*
 * Version-status result holding a message, a numeric status and a store link. It is filled from
 * JSON through the @Expose fields and passed between components as a Parcelable. writeToParcel and
 * the Parcel constructor must use the same field order (message, status, link), or values end up
 * in the wrong fields.
 */
package com.telmera.mavi.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Objects;

public class MaviResponse implements Parcelable {

    /**
     * Lets the platform rebuild responses, such as intent extras, through the Parcel constructor.
     */
    public static final Creator<MaviResponse> CREATOR = new Creator<MaviResponse>() {
        @Override
        public MaviResponse createFromParcel(Parcel in) {
            return new MaviResponse(in);
        }

        @Override
        public MaviResponse[] newArray(int size) {
            return new MaviResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MaviResponse that = (MaviResponse) o;

        // Two responses are equal when their status, message and link all match, with strings
        // compared null-safely.
        return status == that.status && Objects.equals(message, that.message) && Objects.equals(link, that.link);

    }

    @Override
    public int hashCode() {
        // A null message or link is replaced by an empty string in the field itself before
        // hashing. Example: message "a" (hash 97), status 2 and link "" give 31*97+2 = 3009, then
        // 31*3009+0 = 93279.
        if(message == null){
            message = "";
        }
        if(link == null){
            link = "";
        }
        int result = message.hashCode();
        result = 31 * result + status;
        result = 31 * result + link.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(status);
        dest.writeString(link);
    }

    /**
     * Message returned by endpoint
     */
    @Expose
    private String message;
    /**
     * Status returned by endpoint
     */
    @Expose
    private int status;
    /**
     * Link to app store
     */
    @Expose
    private String link;

    public MaviResponse(){
    }

    public MaviResponse(Parcel in){
        message = in.readString();
        status = in.readInt();
        link = in.readString();
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MaviResponse{" +
                "message='" + message + '\'' +
                ", status=" + status +
                ", link='" + link + '\'' +
                '}';
    }
}
