/*
 * Builds the client description sent with each request: the os name, a pipe-separated hardware
 * string, the package name and version, the Android ID and the install channel. Each costly value
 * is read once into a static field and reused by later instances. A lookup that throws leaves its
 * cache null, so the next instance tries it again. Any exception is printed and stops the rest of
 * init, leaving later fields null or zero.
 */
package cn.fendedex.peiwan.http.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import cn.fendedex.peiwan.PwApplication;
import cn.fendedex.peiwan.util.DeviceInfo;
import cn.fendedex.peiwan.util.DeviceUtils;

/**
 * Http服务的终端信息对象
 */
public class ClientParam {
	
	private String os; // 操作系统
	private String ex; // 手机的硬件信息
	private String pkg_name; // 包名
	private String ve_name; // 版本名称
	private int ve_code; // 版本号
	private String si; // 设备识别码
	private String ai; // 安装信息 即渠道号ID


	private static String exInfo;
	private static PackageInfo veInfo;
	private static String ANDROID_ID;
	private static String AI;

	public ClientParam() {
		init();
	}

	private void init() {
		this.os = "Android";
		try {

			if (exInfo == null) {
				DeviceInfo dInfo = new DeviceInfo(PwApplication.getInstance());
				String imei = dInfo.getImei();
				String imsi = dInfo.getImsi();
				String sphone = dInfo.getPhoneNumber();
				String net = dInfo.getNetType();
				int resX = dInfo.getScreenWidth();
				int resY = dInfo.getScreenHeight();
				String mac = dInfo.getMac();
				double density = dInfo.getScreenDensity();
				boolean root = dInfo.isRoot();
				// The result reads brand:…|manufacturer:…|model:… and so on, each key followed by
				// its value. Values are concatenated as they are, so a null reading appears as the
				// text null.
				exInfo = "brand:" + Build.BRAND
						+ "|manufacturer:" + Build.MANUFACTURER
						+ "|model:" + Build.MODEL
						+ "|os_v:" + Build.VERSION.RELEASE
						+ "|imei:" + imei
						+ "|imsi:" + imsi
						+ "|net:" + net
						+ "|mobi:" + sphone
						+ "|resX:" + resX
						+ "|resY:" + resY
						+ "|mac:" + mac
						+ "|density:" + density
						+ "|root:" + root;
			}
			this.ex = exInfo;
			// 缓存加载
			if (veInfo == null) {
				PackageManager pm = PwApplication.getInstance().getPackageManager();
				veInfo = pm.getPackageInfo(PwApplication.getInstance().getPackageName(), 0);
			}
			this.pkg_name = veInfo.packageName;
			this.ve_name = veInfo.versionName;
			this.ve_code = veInfo.versionCode;

			if(ANDROID_ID == null){
				ANDROID_ID = Settings.System.getString(PwApplication.getInstance().getContentResolver(), Settings.System.ANDROID_ID);
			}
			this.si = ANDROID_ID;

			if (AI == null) {
				AI = DeviceUtils.getInstallChannel();
			}
			this.ai = AI;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
