/*
 * Decides when to ask the user for a store rating, and shows the dialog that asks. app_launched
 * counts launches and records when the app was first launched, in private shared preferences named
 * after the package. Once both thresholds are met, it passes its editor to showRateDialog.
 * showRateDialog sets the "dontshowagain" flag before it builds the dialog, so app_launched
 * returns early on every later launch. The dialog offers three choices: the store page, a feedback
 * email, or dismissal.
 */
package com.example.darshan.cartoonphotoeditor;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class AppRater {
    /**
     * Both limits must be reached before the prompt appears: at least this many days since the
     * first launch, and the launch count below.
     */
    private final static int DAYS_UNTIL_PROMPT = 1;//Min number of days
    private final static int LAUNCHES_UNTIL_PROMPT = 3;//Min number of launches
    private static final String APP_TITLE = "Cartoon Photo Filters";
    private static String APP_PNAME = "com.bestcartoon.changernucleon";
    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(APP_PNAME=  mContext.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return ;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch has been recorded yet, so the current time becomes the
        // first-launch time and is written to the same editor.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // One day is 86,400,000 ms, which fits in an int. Example: on the third launch, with
            // the first launch 25 hours earlier, 3 >= 3 and the time check passes, so the dialog
            // is shown.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }

        // Commits the new launch count, and any first-launch time, even when no dialog is shown.
        editor.commit();
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        // A null editor is allowed. The dialog still appears, but no flag is stored, so a direct
        // call like that does not stop later prompts.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate "+APP_TITLE);
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(mContext);
        tv.setText("Thanks for using "+APP_TITLE+", please take a moment to rate it. Thanks for your support!");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);
        Button b1 = new Button(mContext);
        b1.setText("I like it!");
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when nothing can handle the
                // market: URI. A toast is shown instead, and the dialog is dismissed either way.
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "No app store found", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        ll.addView(b1);
        Button b0 = new Button(mContext);
        b0.setText("Not good!");
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, APP_TITLE+" Needs Improvement!");
                // Sends an email-style intent that is pre-addressed and has a subject naming the
                // app. A toast covers the case where no app can handle it.
                intent.setType("plain/text");
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "No app found to send feedback", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        ll.addView(b0);

        Button b2 = new Button(mContext);
        b2.setText("No, thanks");
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);
        dialog.setContentView(ll);
        dialog.show();
    }
}
