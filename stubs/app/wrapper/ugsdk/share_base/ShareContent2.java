// Stand-in for the share SDK's share content (own code).
package app.wrapper.ugsdk.share_base;

import android.graphics.Bitmap;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

/**
 * What one share sends and where: its texts, urls, media, channel, strategy and event callback.
 */
public class ShareContent2 {
    private String title;
    private String text;
    private String targetUrl;
    private String imageUrl;
    private String hiddenImageUrl;
    private String qrcodeImageUrl;
    private String videoUrl;
    private Bitmap image;
    private ShareContentType shareContentType = ShareContentType.ALL;
    private ShareContentType contentType = ShareContentType.ALL;
    private ShareChannelType shareChannelType;
    private ShareStrategy shareStrategy;
    private ShareExtraParams extraParams;
    private ShareEventCallback eventCallBack;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHiddenImageUrl() {
        return hiddenImageUrl;
    }

    public void setHiddenImageUrl(String hiddenImageUrl) {
        this.hiddenImageUrl = hiddenImageUrl;
    }

    public String getQrcodeImageUrl() {
        return qrcodeImageUrl;
    }

    public void setQrcodeImageUrl(String qrcodeImageUrl) {
        this.qrcodeImageUrl = qrcodeImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public ShareContentType getShareContentType() {
        return shareContentType;
    }

    public ShareContentType getContentType() {
        return contentType;
    }

    public ShareChannelType getShareChannelType() {
        return shareChannelType;
    }

    public void setShareChannelType(ShareChannelType shareChannelType) {
        this.shareChannelType = shareChannelType;
    }

    public ShareStrategy getShareStrategy() {
        return shareStrategy;
    }

    public void setShareStrategy(ShareStrategy shareStrategy) {
        this.shareStrategy = shareStrategy;
    }

    public ShareExtraParams getExtraParams() {
        return extraParams;
    }

    public ShareEventCallback getEventCallBack() {
        return eventCallBack;
    }

    public static class Builder {
        private final ShareContent2 content = new ShareContent2();

        public Builder setTitle(String title) {
            content.title = title;
            return this;
        }

        public Builder setText(String text) {
            content.text = text;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            content.targetUrl = targetUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        public Builder setHiddenImageUrl(String hiddenImageUrl) {
            content.hiddenImageUrl = hiddenImageUrl;
            return this;
        }

        public Builder setQrcodeImageUrl(String qrcodeImageUrl) {
            content.qrcodeImageUrl = qrcodeImageUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            content.videoUrl = videoUrl;
            return this;
        }

        public Builder setImage(Bitmap image) {
            content.image = image;
            return this;
        }

        public Builder setShareContentType(ShareContentType shareContentType) {
            content.shareContentType = shareContentType;
            return this;
        }

        public Builder setContentType(ShareContentType contentType) {
            content.contentType = contentType;
            return this;
        }

        public Builder setShareChannelType(ShareChannelType shareChannelType) {
            content.shareChannelType = shareChannelType;
            return this;
        }

        public Builder setShareStrategy(ShareStrategy shareStrategy) {
            content.shareStrategy = shareStrategy;
            return this;
        }

        public Builder setExtraParams(ShareExtraParams extraParams) {
            content.extraParams = extraParams;
            return this;
        }

        public Builder setEventCallBack(ShareEventCallback eventCallBack) {
            content.eventCallBack = eventCallBack;
            return this;
        }

        public ShareContent2 build() {
            return content;
        }
    }
}
