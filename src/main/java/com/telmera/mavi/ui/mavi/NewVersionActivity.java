/*
 * Reads the response from MAVI_RESPONSE_EXTRA, passes it to WhatsNewNavigator.showWhatsNew and
 * shows the new-version layout; without the extra, no layout is set. The handlers finish the
 * screen, open the store link, or open the what's-new view for the same response.
 */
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

public class NewVersionActivity extends Activity {

  /**
   * Response passed in the intent
   */
  public MaviResponse response;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent().getParcelableExtra("MAVI_RESPONSE_EXTRA") != null){

      response = getIntent().getParcelableExtra("MAVI_RESPONSE_EXTRA");

      if( response != null) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WhatsNewNavigator.showWhatsNew(response, getApplicationContext());

        setContentView(MaviLayouts.mavi_new_version);
      }
      else{
        finish();
      }
    }
  }

  public void closeButtonClick(View view) {
    finish();
  }

  /**
   * Here we send the user to google play store where they can do the update
   */
  public void goToGooglePlay(View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // MaviUtils.storeUrl builds the address from the response link, and FLAG_ACTIVITY_NEW_TASK
        // starts the viewer in a new task.
        intent.setData(Uri.parse(MaviUtils.storeUrl(response.getLink())));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
  }

  public void showWhatsNew(View v) {
    WhatsNewNavigator.openWhatsNew(getApplicationContext(), response);
  }
}
