/*
 * One feed entry: the author's avatar URL and name, text, pictures, an optional video with its
 * cover URL, and a creation time stored as a long. Every field is public and also has accessors,
 * so code may use either way. Getters return the stored references without copying.
 */
package cn.fendedex.peiwan.http.vo.model;

import java.util.ArrayList;

public class HomeMeDongtaiData {
	public String headUrl;
	public String userName;
	public String feedContent;
	public ArrayList<String> feedPics;
	public String video;
	public String videoImageUrl;
	/**
	 * Held as a raw long; no unit or format is applied in this class.
	 */
	public long feedCreateTime;
	public String getHeadUrl() {
		return headUrl;
	}
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getFeedContent() {
		return feedContent;
	}
	public void setFeedContent(String feedContent) {
		this.feedContent = feedContent;
	}
	public ArrayList<String> getFeedPics() {
		return feedPics;
	}
	public void setFeedPics(ArrayList<String> feedPics) {
		this.feedPics = feedPics;
	}
	public String getVideo() {
		return video;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public String getVideoImageUrl() {
		return videoImageUrl;
	}
	public void setVideoImageUrl(String videoImageUrl) {
		this.videoImageUrl = videoImageUrl;
	}

	public long getFeedCreateTime() {
		return feedCreateTime;
	}

	public void setFeedCreateTime(long feedCreateTime) {
		this.feedCreateTime = feedCreateTime;
	}
}
