package cn.fendedex.peiwan.http.vo.param;

import cn.fendedex.peiwan.http.base.BaseParam;
import java.util.ArrayList;

/**
 * 修改主页动态(FeedUpdate)
 */
public class FeedUpdateParam extends BaseParam {

    private String text; // 文字
    private ArrayList<String> banners; // 图片
    private String video; // 视频
    private String videoImage; // 视频封面

    public void setText(String text) {
        this.text = text;
    }

    public void setBanners(ArrayList<String> banners) {
        this.banners = banners;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }
}
