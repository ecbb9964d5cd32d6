/*
 * Shares ShareContent2 through the Twitter kit's TweetComposer, choosing a path by content type:
 * link with text, text with image, text alone, image alone, or an app-intent fallback for
 * APP_SHARE. doShare runs dispatchShare, and on false it sends the errorCode the failing path last
 * set through sendShareResult. The composer paths send 10000 themselves, some before showing the
 * composer and some from a download callback. Image paths accept a local path, a remote URL
 * downloaded asynchronously, or an in-memory image saved to a file. The first instance in the
 * process initializes the kit.
 */
package app.optional.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.impl.callback.ImageShareCallback;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import app.wrapper.ugsdk.share_base.ImageShareTask;
import app.wrapper.ugsdk.share_base.IntentShareChannelBase;
import app.wrapper.ugsdk.share_base.ShareActivityHolder;
import app.wrapper.ugsdk.share_base.ShareAppUtil;
import app.wrapper.ugsdk.share_base.ShareContent2;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareFileUtil;
import app.wrapper.ugsdk.share_base.ShareToastUtil;
import app.wrapper.ugsdk.share_base.ShareVideoUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class TwitterShare extends IntentShareChannelBase {

    // the Twitter kit is initialized only once per process
    private static volatile boolean twitterInitialized = false;

    public TwitterShare(Context context) {
        super(context);

        // The consumer key and secret must already be in ShareActivityHolder before the first
        // TwitterShare is built, because they are read only here. The application context is
        // passed so the kit's config is not tied to the context given to this instance.
        if (!twitterInitialized) {
            Twitter.initialize(new TwitterConfig.Builder(this.context.getApplicationContext())
                    .twitterAuthConfig(new TwitterAuthConfig
                            (ShareActivityHolder.getInstance().getTwitterConsumerKey(),
                                    ShareActivityHolder.getInstance().getTwitterConsumerSecret()))
                    .build());
            // Set only after initialize returns, so if initialize throws the flag stays false and
            // a later instance tries again.
            twitterInitialized = true;
        }
    }

    @Override
    protected String getPackageName() {
        return TwitterChannelDepend.PACKAGE_NAME;
    }

    /**
     * Returns true when a path has started a share. On false, errorCode holds the reason for
     * doShare to report. Null context and null content are checked first so the paths below can
     * dereference both.
     */
    private boolean dispatchShare(final ShareContent2 shareContent) {
        if (context == null) {
            errorCode = 10012;
            return false;
        }

        if (shareContent == null) {
            errorCode = 10013;
            return false;
        }

        ShareContentType shareContentType = shareContent.getContentType();

        switch (shareContentType) {
            case LINK: {
                return shareText(shareContent);
            }
            case TEXT_IMAGE: {
                return shareImage(shareContent);
            }
            case TEXT: {
                return shareTextOnly(shareContent);
            }
            case IMAGE: {
                return shareImageOnly(shareContent);
            }
            case APP_SHARE: {
                // APP_SHARE goes through the base class's intent share instead of the composer.
                return shareFallback(shareContent);
            }
            case UNSUPPORTED: {
                // not supported by the tweet composer
                errorCode = 10070;
                return false;
            }
            default: {
                // For any other type the paths are tried in order and the first true wins. Each
                // failing check overwrites errorCode, except the not-installed branches, which set
                // none. setUnknownError runs only when all fail, leaving 10014. For example,
                // content with both a target URL and text stops at shareText.
                return shareText(shareContent) || shareImage(shareContent)
                        || shareTextOnly(shareContent) || shareImageOnly(shareContent)
                        || shareFallback(shareContent) || setUnknownError();
            }
        }
    }

    /**
     * Always returns false so it can end the || chain in dispatchShare while recording 10014.
     */
    private boolean setUnknownError() {
        errorCode = 10014;
        return false;
    }

    @Override
    public boolean doShare(ShareContent2 shareContent) {
        // A false result is reported once here. A true result has already been reported by its
        // path, or will be from a download callback.
        boolean result = dispatchShare(shareContent);

        if (!result) {
            sendShareResult(errorCode, shareContent);
        }

        return result;
    }

    /**
     * Needs a non-empty target URL and text. The URL is checked first, so content missing both
     * gets 10022, not 10021.
     */
    private boolean shareText(final ShareContent2 shareContent) {
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getText())) {
            errorCode = 10021;
            return false;
        }

        // new URL throws MalformedURLException for a string with no known scheme. The composer is
        // then not shown and false is returned with 10022.
        try {
            // 10000 is sent only after show returns without a MalformedURLException, unlike the
            // image and text paths, which send it before showing.
            new TweetComposer.Builder(context)
                    .text(shareContent.getText())
                    .url(new URL(shareContent.getTargetUrl()))
                    .show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            errorCode = 10022;
            return false;
        }

        sendShareResult(10000, shareContent);
        return true;
    }

    /**
     * Requires the app to be installed, non-empty text, and an image URL or an image. For a remote
     * URL it returns true as soon as the download starts. The outcome then comes through the
     * callback, which sends 10000 and opens the composer, or sends 10034.
     */
    private boolean shareImage(final ShareContent2 shareContent) {
        // errorCode is not set on this branch, so doShare reports whatever value it held from an
        // earlier check.
        if (!isAvailable()) {
            // not installed
            ShareToastUtil.showToast(this.context, 208,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_twitter_not_install);
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getText())) {
            errorCode = 10031;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            // neither an image url nor an image is set
            errorCode = 10033;
            return false;
        }

        ImageShareTask imageShareTask = new ImageShareTask();

        // When both an image URL and an image are set, the URL wins and the image is ignored.
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            if (imageShareTask.isLocalPath(shareContent.getImageUrl())) {
                sendShareResult(10000, shareContent);
                composeWithImage(shareContent.getText(),
                        ShareFileUtil.getFileUri(this.context, shareContent.getImageUrl(), false));
            } else {
                // Asynchronous: the return true below runs before onShareSuccess or onShareFailed,
                // so doShare reports nothing and the callback does all reporting.
                imageShareTask.downloadImage(shareContent, new ImageShareCallback() {
                    @Override
                    public void onShareSuccess(String imagePath) {
                        sendShareResult(10000, shareContent);
                        composeWithImage(shareContent.getText(), ShareVideoUtil.pathToUri(imagePath));
                    }

                    @Override
                    public void onShareFailed() {
                        // On failure only the result is sent; no composer is opened.
                        sendShareResult(10034, shareContent);
                    }
                }, false);
            }

            return true;
        } else if (shareContent.getImage() != null) {
            // An empty path means the image was not saved, so control falls through to return
            // false.
            String imagePath = imageShareTask.saveImage(shareContent.getImage());
            if (!TextUtils.isEmpty(imagePath)) {
                sendShareResult(10000, shareContent);
                composeWithImage(shareContent.getText(), ShareVideoUtil.pathToUri(imagePath));
                return true;
            }
        }

        // Reached only when saving the image gave an empty path. errorCode keeps its earlier
        // value.
        return false;
    }

    /**
     * Same flow as shareImage but without the text check, and it shows the composer with an image
     * only. A failed download reports 10055 instead of 10034.
     */
    private boolean shareImageOnly(final ShareContent2 shareContent) {
        if (!isAvailable()) {
            // not installed
            ShareToastUtil.showToast(this.context, 208,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_twitter_not_install);
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            // neither an image url nor an image is set
            errorCode = 10033;
            return false;
        }

        ImageShareTask imageShareTask = new ImageShareTask();

        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            if (imageShareTask.isLocalPath(shareContent.getImageUrl())) {
                sendShareResult(10000, shareContent);
                composeImage(ShareFileUtil.getFileUri(this.context, shareContent.getImageUrl(), false));
            } else {
                imageShareTask.downloadImage(shareContent, new ImageShareCallback() {
                    @Override
                    public void onShareSuccess(String imagePath) {
                        sendShareResult(10000, shareContent);
                        composeImage(ShareVideoUtil.pathToUri(imagePath));
                    }

                    @Override
                    public void onShareFailed() {
                        sendShareResult(10055, shareContent);
                    }
                }, false);
            }

            return true;
        } else if (shareContent.getImage() != null) {
            String imagePath = imageShareTask.saveImage(shareContent.getImage());
            if (!TextUtils.isEmpty(imagePath)) {
                sendShareResult(10000, shareContent);
                composeImage(ShareVideoUtil.pathToUri(imagePath));
                return true;
            }
        }

        return false;
    }

    private void composeWithImage(String text, Uri imageUri) {
        new TweetComposer.Builder(context)
                .text(text)
                .image(imageUri)
                .show();
    }

    private void composeImage(Uri imageUri) {
        new TweetComposer.Builder(context)
                .image(imageUri)
                .show();
    }

    /**
     * Needs only non-empty text and has no install check, so unlike the image paths it opens the
     * composer whether or not isAvailable is true.
     */
    private boolean shareTextOnly(final ShareContent2 shareContent) {
        if (TextUtils.isEmpty(shareContent.getText())) {
            errorCode = 10041;
            return false;
        }

        sendShareResult(10000, shareContent);
        new TweetComposer.Builder(context)
                .text(shareContent.getText())
                .show();

        return true;
    }

    /**
     * Hands off to the base class's shareToApp, whose return value becomes the result; its
     * failures set no errorCode here.
     */
    private boolean shareFallback(final ShareContent2 shareContent) {
        if (!isAvailable()) {
            // not installed
            ShareToastUtil.showToast(context, 208, R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_twitter_not_install);
            return false;
        }

        return shareToApp(context, shareContent);
    }

    @Override
    public boolean isAvailable() {
        // The same package test that TwitterChannelDepend.needFiltered uses, negated there.
        return ShareAppUtil.isAppInstalled(TwitterChannelDepend.PACKAGE_NAME);
    }
}
