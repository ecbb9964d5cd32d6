// Stand-in for Twitter Kit's TweetComposer (com.twitter.sdk.android:tweet-composer), which no registry here serves.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

public class TweetComposer {
    static final String TWITTER_PACKAGE = "com.twitter.android";
    static final String WEB_INTENT = "https://twitter.com/intent/tweet?text=%s&url=%s";

    /**
     * Composes a tweet: in the Twitter app when it is installed, else in the browser (text and
     * link only).
     */
    public static class Builder {
        private final Context context;
        private String text;
        private URL url;
        private Uri imageUri;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Twitter Kit's builder throws IllegalStateException when text, url or image is set a
         * second time; these setters just overwrite.
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        Intent createIntent() {
            Intent intent;
            // Checks only that the package is installed, where Twitter Kit looks for an activity
            // of the Twitter app that handles the send intent.
            if (isTwitterInstalled()) {
                intent = new Intent(Intent.ACTION_SEND).setPackage(TWITTER_PACKAGE);
                StringBuilder body = new StringBuilder(TextUtils.isEmpty(text) ? "" : text);
                if (url != null) {
                    body.append(body.length() > 0 ? " " : "").append(url);
                }
                if (body.length() > 0) {
                    intent.putExtra(Intent.EXTRA_TEXT, body.toString());
                }
                if (imageUri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri).setType("image/*");
                } else {
                    intent.setType("text/plain");
                }
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(WEB_INTENT,
                        encode(text), encode(url == null ? null : url.toString()))));
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }

        public void show() {
            context.startActivity(createIntent());
        }

        private boolean isTwitterInstalled() {
            try {
                context.getPackageManager().getPackageInfo(TWITTER_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        private static String encode(String value) {
            try {
                return value == null ? "" : URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return "";
            }
        }
    }
}
