package mavi;

import android.content.Context;

import com.telmera.mavi.network.MaviResponse;

import storage.MaviStorage;

/**
 * Helpers of the version check.
 */
public final class MaviUtils {
    private static final String STORE_DETAILS = "market://details?id=";

    private MaviUtils() {
    }

    /**
     * True when the user was already told of this update: an earlier check of the installed version
     * got and saved the same answer.
     */
    public static boolean isUpdateDismissed(MaviResponse response, Context context) {
        MaviResponse saved = MaviStorage.getResponse(context);
        return saved != null && saved.getStatus() == response.getStatus()
                && String.valueOf(saved.getMessage()).equals(String.valueOf(response.getMessage()))
                && String.valueOf(saved.getLink()).equals(String.valueOf(response.getLink()));
    }

    /** The answer for an installed version that needs nothing: status 1, current. */
    public static MaviResponse defaultResponse() {
        MaviResponse response = new MaviResponse();
        response.setStatus(1);
        response.setMessage("");
        return response;
    }

    /** The store address of the answer's link: the link itself, or the store page of a package id. */
    public static String storeUrl(String link) {
        if (link == null) {
            return STORE_DETAILS;
        }
        return link.contains(":") ? link : STORE_DETAILS + link;
    }
}
