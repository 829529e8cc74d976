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
 * End-of-life screen. It shows the response passed as the "MAVI_RESPONSE_EXTRA" intent extra.
 */
public class EolActivity extends Activity {

    /**
     * Response passed in the intent
     */
    public MaviResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getParcelableExtra("MAVI_RESPONSE_EXTRA") != null){

            response = getIntent().getParcelableExtra("MAVI_RESPONSE_EXTRA");

            if( response != null){
                // requestWindowFeature must come before setContentView, or Android throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(MaviLayouts.mavi_eol);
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
        // storeUrl builds the store address from the response link. This needs response to have
        // been set in onCreate.
        intent.setData(Uri.parse(MaviUtils.storeUrl(response.getLink())));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showWhatsNew(View v) {
        WhatsNewNavigator.openWhatsNew(getApplicationContext(), response);
    }

    /**
     * Sends the app to the background with this screen on top, so it still blocks on return.
     */
    public void minimiseButtonClick(View view) {
        moveTaskToBack(true);
    }
}
