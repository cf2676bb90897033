/*
 * Builds what is needed to share news items and the app: a content URI for a PNG copy of the
 * launcher icon, the share text, and store links. buildShareMessage fills the four placeholders of
 * the share_news_item string. The parts come from the first four entries of the
 * share_message_visibility array, each naming which news field, the app name or a store link fills
 * that slot. Store URLs come from the ConfigHandler settings, and the Play link comes from a
 * formatted string resource.
 */
package com.velsazo.mijnstucommapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.velsazo.mijnstucommapp.config.ConfigHandler;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.studentapp.R;

import java.io.File;
import java.io.FileOutputStream;

class ShareUtils extends BaseUtils {

    /**
     * Computed when the class is first loaded, so BaseUtils must already have a context by then.
     * It must equal the authority of the FileProvider declared for the app.
     */
    private final static String PROVIDER_AUTHORITY = BaseUtils.getContext().getPackageName() + ".utils.provider";

    static Uri createLauncherIconUri() {

        Bitmap iconBitmap = BitmapFactory.decodeResource(BaseUtils.getResources(), R.drawable.ic_launcher);
        // The icon is written to the root of external storage, replacing any previous copy. It is
        // then exposed through the FileProvider rather than as a file path.
        String imagePath = Environment.getExternalStorageDirectory() + ("/acme_launcher_icon.png");
        File file = new File(imagePath);

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            String tag = "shareUtils" + "createPublicLauncherIconUri: Issue creating a Bitmap for the share functionality. Exception = " + e;
            CrashReporter.logError(tag, new Exception(tag));
        } finally {
            // Closing again here releases the stream even when compress or flush throws; any error
            // from this second close is ignored.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
        }

        return FileProvider.getUriForFile(BaseUtils.getContext(), PROVIDER_AUTHORITY, file);
    }

    private static String getShareMessagePart(String shareMessageVisibility, News news) {
        String messagePart = "";
        // An unknown visibility key leaves the slot as an empty string rather than failing.
        switch (shareMessageVisibility) {
            case ("share_message_show_title"):
                messagePart = news.getTitle();
                break;
            case ("share_message_show_app_title"):
                messagePart = BaseUtils.getResources().getString(R.string.app_name);
                break;
            case ("share_message_show_subtitle"):
                messagePart = news.getSubTitle();
                break;
            case ("share_message_show_android_link"):
                messagePart = getAndroidStoreUrl();
                break;
            case ("share_message_show_ios_link"):
                messagePart = getIosStoreUrl();
        }
        return messagePart;
    }

    static String buildShareMessage(News news) {
        String shareMessage = "";
        // The array needs at least four entries, one for each placeholder of share_news_item in
        // order. A null news item leaves the message empty.
        String[] shareMessageParts = BaseUtils.getResources().getStringArray(R.array.share_message_visibility);

        if (news != null) {
            shareMessage += String.format(BaseUtils.getResources().getString(R.string.share_news_item), getShareMessagePart(shareMessageParts[0], news),
                    getShareMessagePart(shareMessageParts[1], news),
                    getShareMessagePart(shareMessageParts[2], news),
                    getShareMessagePart(shareMessageParts[3], news));
        }
        return shareMessage;
    }

    static String getAndroidStoreUrl() {
        return ConfigHandler.getInstance().getSettings().getUrlStoreAndroid();
    }

    static String getShareAppUrl() {
        // The Play URL resource is formatted with this app's package name as its single argument.
        return Uri.parse(String.format(ResourcesUtils.getString2(R.string.google_play_url),
                PackageInfoUtils.getPackageName())).toString();
    }

    static String getIosStoreUrl() {
        return ConfigHandler.getInstance().getSettings().getUrlStoreIos();
    }
}
