package mavi.whatsnew;

import android.content.Context;
import android.content.Intent;

import com.telmera.mavi.network.MaviResponse;
import com.telmera.mavi.ui.mavi.WhatsNewActivity;

import messages.MaviResponseHandler;

/**
 *	Class to navigate to whats_new page
 */
public class WhatsNewNavigator
{
    /**
     * Starts WhatsNewActivity in a new task with the given response.
     * @param maviResponse Response object containing whats new message
     */
    public static void openWhatsNew(Context applicationContext, MaviResponse maviResponse)
    {
        Intent intent = new Intent(applicationContext, WhatsNewActivity.class);
        // MaviResponse must be Parcelable or Serializable for this putExtra call to compile.
        intent.putExtra("MAVI_RESPONSE_EXTRA", maviResponse);
        // Required because an application context has no task of its own to start an activity in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    /**
     * Passes the response on to the MAVI response handler.
     */
    public static void showWhatsNew(MaviResponse maviResponse, Context applicationContext)
    {
        // Unlike openWhatsNew, this hands the response to MaviResponseHandler instead of opening
        // the screen directly.
        MaviResponseHandler.handle(maviResponse, applicationContext);
    }
}
