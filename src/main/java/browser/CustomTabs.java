package browser;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a link in a Custom Tab (the browser the user has).
 */
public final class CustomTabs {

    private CustomTabs() {
    }

    /**
     * @param urlRes the string resource holding the URL
     */
    public static void openUrl(Context context, int urlRes) {
        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
        intent.launchUrl(context, Uri.parse(context.getString(urlRes)));
    }
}
