package guide;

import android.os.Parcel;
import android.os.Parcelable;

import guide.model.Slide;

import java.util.ArrayList;
import java.util.List;

/**
 * What GuideActivity shows: the slides in order, the labels of the skip and next buttons (string
 * resource ids), what skip does, and the screen orientation (an ActivityInfo value).
 */
public final class Guide implements Parcelable {
    public static final Parcelable.Creator<Guide> CREATOR = new Parcelable.Creator<Guide>() {
        @Override
        public Guide createFromParcel(Parcel in) {
            List<Slide> slides = new ArrayList<>();
            in.readList(slides, Slide.class.getClassLoader());
            return new Guide(slides, in.readInt(), in.readInt(), GuideAction.valueOf(in.readString()), in.readInt());
        }

        @Override
        public Guide[] newArray(int size) {
            return new Guide[size];
        }
    };

    public final List<Slide> guideSlides;
    public final int skipTutorialButtonText;
    public final int nextSlideTutorialButtonText;
    public final GuideAction skipAction;
    public final int orientation;

    public Guide(List<Slide> guideSlides, int skipTutorialButtonText, int nextSlideTutorialButtonText, GuideAction skipAction, int orientation) {
        this.guideSlides = guideSlides;
        this.skipTutorialButtonText = skipTutorialButtonText;
        this.nextSlideTutorialButtonText = nextSlideTutorialButtonText;
        this.skipAction = skipAction;
        this.orientation = orientation;
    }

    public final List<Slide> getGuideSlides() {
        return guideSlides;
    }

    public final int getSlideCount() {
        return guideSlides == null ? 0 : guideSlides.size();
    }

    public final int getSkipTutorialButtonText() {
        return skipTutorialButtonText;
    }

    public final int getNextSlideTutorialButtonText() {
        return nextSlideTutorialButtonText;
    }

    public final GuideAction getSkipAction() {
        return skipAction;
    }

    public final int getOrientation() {
        return orientation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(guideSlides);
        parcel.writeInt(skipTutorialButtonText);
        parcel.writeInt(nextSlideTutorialButtonText);
        parcel.writeString(skipAction.name());
        parcel.writeInt(orientation);
    }
}
