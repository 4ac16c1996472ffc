/*
 * Holds request and result codes 200 through 209 for screen results; every value is different, so
 * one result handler can tell them apart.
 */
package cn.fendedex.peiwan.constant;

/**
 * 常用识别码
 */
public class ResultCode {

	// 第一次拍摄视频
	public static final int RESULT_PICK = 200;

	//设置头像选中图片后再次返回界面
	public static final int RESULT_PICK_PHOTO = 201;

	/**
	 * Sits between the pick-photo and look-photo codes; its value must stay distinct from the
	 * other codes.
	 */
	public static final int RESULT_TAKE_PHOTO = 202;

	//设置头像查看头像时
	public static final int RESULT_LOOK_PHOTO = 203;

	public static final int RESULT_CROP_PHOTO = 204;

	//第一个界面上传自己的视频
	public static final int RESULT_SELECT_VIDEO = 205;
	//第一个界面上传自己的视频筛选后
	public static final int RESULT_SELECT_VIDEO_EDIT = 206;

	public static final int RESULT_SET_GAME_PRICE = 207;

	//动态分享，选择好友
	public static final int RESULT_SELECET_FRIENDS = 208;

	//动态分享，选择话题
	public static final int RESULT_SELECET_TOPIC = 209;

}
