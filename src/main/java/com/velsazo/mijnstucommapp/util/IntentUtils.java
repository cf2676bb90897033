/*
 * Builds implicit intents for dialing, browsing, mailing, map lookup and sharing, and hands each
 * to BaseUtils.launchIntent, which starts it through an ActivityNavigator on the application
 * context. The single-value helpers check their input first. On null, empty or invalid input they
 * log an IllegalStateException and start nothing, so callers get neither an exception nor a
 * result. The share helpers wrap ACTION_SEND in a chooser titled share_via.
 */
package com.velsazo.mijnstucommapp.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.studentapp.R;

/**
 * Shared utilities for creating and handling intents that can be used to start external activities
 */
public class IntentUtils extends BaseUtils {

    /**
     * opens the original url of the website
     */
    public static void openHomeWebsite() {
        // shareApp also falls back to this URL when no Android store URL is set; an invalid value
        // is rejected by openWebsite.
        openWebsite(ShareUtils.getShareAppUrl());
    }

    public static void dialPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
            // place the call.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            launchIntent(intent);
        } else {
            IllegalStateException exception = new IllegalStateException("commonIntentsUtilsopenPhoneDialer: Couldn't call phoneNumber since number is null or empty!");
            CrashReporter.logError(exception.getMessage(), exception);
        }
    }

    public static void openWebsite(String urlString) {
        if (!URLUtil.isValidUrl(urlString)) {
            IllegalStateException exception = new IllegalStateException("commonIntentsUtils_openWebsite: Url not valid. Url = " + urlString);
            CrashReporter.logError(exception.getMessage(), exception);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlString));
            launchIntent(intent);
        }
    }

    public static void sendEmail(String address) {
        if (address != null && !address.equals("")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto: URI narrows the targets to mail apps, which open a
            // draft to the address.
            intent.setData(Uri.parse("mailto:" + address));
            launchIntent(intent);
        } else {
            IllegalStateException exception = new IllegalStateException("commonIntentsUtilssendEmail: Couldn't send email since address is null or empty!");
            CrashReporter.logError(exception.getMessage(), exception);
        }
    }

    public static void shareApp() {
        Uri bmpUri = ShareUtils.createLauncherIconUri();

        String androidUrl = ResourcesUtils.getString(R.string.share_content_android_section_header) + "\n";
        String iosUrl;
        // With a non-empty Android store URL, the text lists both store links under their section
        // headers. Otherwise it holds the Android header followed by the share URL and has no iOS
        // section.
        if ((ShareUtils.getAndroidStoreUrl() != null && !ShareUtils.getAndroidStoreUrl().isEmpty())) {
            iosUrl = androidUrl + ShareUtils.getAndroidStoreUrl() + "\n"
                    + "\n"
                    + ResourcesUtils.getString(R.string.share_content_ios_section_header) + "\n"
                    + ShareUtils.getIosStoreUrl();
        } else {
            iosUrl = androidUrl + ShareUtils.getShareAppUrl();
        }

        // The message is the share_app_text line, a blank line, then the iosUrl block, which
        // carries the Android part as well.
        String shareMessage = BaseUtils.getString(R.string.share_app_text) + "\n\n" + iosUrl;

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
        share.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("*/*");

        Intent chooserIntent = Intent.createChooser(share, BaseUtils.getResources().getString(R.string.share_via));
        launchIntent(chooserIntent);
    }

    public static void shareNews(News news) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_TEXT, ShareUtils.buildShareMessage(news));
        Intent chooserIntent = Intent.createChooser(share, BaseUtils.getResources().getString(R.string.share_via));
        launchIntent(chooserIntent);
    }

    public static void showAddressOnMap(String address) {
        if (address != null && !address.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // geo:0,0 with a q= query asks for a search on the address text; setPackage limits the
            // intent to the Google Maps app.
            intent.setData(Uri.parse("geo:0,0?q=" + address));
            intent.setPackage("com.google.android.apps.maps");
            launchIntent(intent);
        } else {
            IllegalStateException exception = new IllegalStateException("commonIntentsUtilsshowAddressOnMap: Couldn't show address on google maps since address is null or empty!");
            CrashReporter.logError(exception.getMessage(), exception);
        }
    }
}
