package com.telmera.mavi.ui.mavi;

import mavi.whatsnew.WhatsNewNavigator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.telmera.mavi.network.MaviResponse;

import resources.MaviLayouts;

import mavi.MaviUtils;

/**
 * Offline screen for the "MAVI_RESPONSE_EXTRA" response. It shows what's new when it opens.
 */
public class OfflineActivity extends Activity {

    /**
     * Response passed in the intent
     */
    public MaviResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getParcelableExtra("MAVI_RESPONSE_EXTRA") != null) {
            response = getIntent().getParcelableExtra("MAVI_RESPONSE_EXTRA");

            if( response != null){
                // Must come before setContentView, or Android throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE);

                WhatsNewNavigator.showWhatsNew(response, getApplicationContext());

                setContentView(MaviLayouts.mavi_offline);
            }
            else{
                finish();
            }
        }
    }

    /**
     * Here we send the user to google play store where they can do the update
     */
    public void goToGooglePlay(View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the link from the response set in onCreate.
        intent.setData(Uri.parse(MaviUtils.storeUrl(response.getLink())));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showWhatsNew(View v) {
        WhatsNewNavigator.openWhatsNew(getApplicationContext(), response);
    }

    public void minimiseButtonClick(View view) {
        // Sends the app to the background with this screen on top, so it still blocks on return.
        moveTaskToBack(true);
    }
}
