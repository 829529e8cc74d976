/*
 * Holds three int values for a guide slide and can be sent in a Parcel. writeToParcel writes
 * title, body and image, and Creator reads them back in that same order. Two slides are equal when
 * all three values match, and hashCode combines the same three.
 */
package guide.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Slide implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    public int title;
    public int body;
    public int image;

    public Slide(int title, int body, int image) {
        this.title = title;
        this.body = body;
        this.image = image;
    }

    public final int getBody() {
        return body;
    }

    public final int getImage() {
        return image;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only ints and no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Slide) {
                Slide other = (Slide) o;
                if (title == other.title && body == other.body && image == other.image) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: title 1, body 2, image 3 gives (31+2)*31+3 = 1026.
        return (title * 31 + body) * 31 + image;
    }

    @Override
    public String toString() {
        return "Slide(title=" + title + ", body=" + body + ", image=" + image + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(title);
        parcel.writeInt(body);
        parcel.writeInt(image);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill title, body and
            // image, matching the write order. Reordering either side would swap the values.
            return new Slide(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            // Called by the framework to size arrays of Slide when a list of slides is
            // unparcelled.
            return new Slide[size];
        }
    }
}
