// Stand-in for the share SDK's TikTok share parameters (own code).
package g.wrapper.ugsdk.share_tiktok;

import com.bytedance.sdk.open.tiktok.base.MicroAppInfo;

import java.util.ArrayList;

/**
 * Extra parameters of a TikTok share, carried inside ShareExtraParams.
 */
public class TikTokShareParams {
    private String extraParams;
    private MicroAppInfo microAppInfo;
    private ArrayList<String> hashTag;

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public MicroAppInfo getMicroAppInfo() {
        return microAppInfo;
    }

    public void setMicroAppInfo(MicroAppInfo microAppInfo) {
        this.microAppInfo = microAppInfo;
    }

    public ArrayList<String> getHashTag() {
        return hashTag;
    }

    public void setHashTag(ArrayList<String> hashTag) {
        this.hashTag = hashTag;
    }
}
