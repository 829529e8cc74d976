/*
 * Shows the release notes carried in a response. The layout is set first, so the screen appears
 * even without the extra. The message is stripped of its CDATA wrapper and rendered as HTML in the
 * text view. The back handler finishes the screen, and the store handler opens the response link.
 */
package com.telmera.mavi.ui.mavi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telmera.mavi.network.MaviResponse;

import resources.MaviIds;
import resources.MaviLayouts;

import mavi.MaviUtils;

public class WhatsNewActivity extends Activity {

    /**
     * Response passed in the intent
     */
    public MaviResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(MaviLayouts.mavi_whats_new);

        if (getIntent().getParcelableExtra("MAVI_RESPONSE_EXTRA") != null){

            MaviResponse response = getIntent().getParcelableExtra("MAVI_RESPONSE_EXTRA");

            // Kept in the field so goToGooglePlay can read the link later.
            this.response = response;

            // Only a non-null message is shown. Example: "<![CDATA[<b>Hi</b>]]>" becomes
            // "<b>Hi</b>" and is rendered in bold; both markers are removed wherever they appear.
            if( response != null && response.getMessage() != null) {

                //Strip the CDATA wrapper from the message
                String text = this.response.getMessage().replace("<![CDATA[", "").replace("]]>", "");

                //fromHtml(String) is deprecated from API 24 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ((TextView) findViewById(MaviIds.whats_new_text)).setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    ((TextView) findViewById(MaviIds.whats_new_text)).setText(Html.fromHtml(text));
                }
            }
        }
    }

    /**
     * Here we send the user to google play store where they can do the update
     */
    public void goToGooglePlay(View view) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(MaviUtils.storeUrl(response.getLink())));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void backButtonClick(View view) {
        finish();
    }

}
