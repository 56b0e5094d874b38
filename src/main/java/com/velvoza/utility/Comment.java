/*
 * Two static helpers that hand the user to another app through an implicit Intent and report
 * whether that worked. Each returns true once startActivity returns, and false when any exception
 * is caught, after printing its stack trace.
 */
package com.velvoza.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store review and mail.
 */
public class Comment {

    /**
     * Opens the app's page in the store app, or on the web when no store app is there.
     */
    public static boolean startGooglePlayComment(Activity activity, String packageName) {
        boolean result = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // A null from resolveActivity means no installed app handles the market: scheme, so
            // the data is swapped for the web page and a browser can take the same intent.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            }
            activity.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean sendMail(Context context, String[] to, String subject, String text) {
        boolean result = false;
        try {
            // ACTION_SENDTO with a mailto: URI limits the choice to mail apps; the addresses go in
            // EXTRA_EMAIL as an array because that extra expects String[].
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
