/*
 * Reads device, network and display details through Android system services obtained from the
 * given Context. Connectivity, Wi-Fi and window services are fetched once in the constructor. The
 * telephony service is looked up on the first call of any SIM or phone getter and is cached in a
 * field for the rest. The telephony, MAC and network-type getters catch any exception, such as a
 * missing permission, and return their starting value instead; isRoot shells out to ls to inspect
 * su binaries.
 */
package cn.fendedex.peiwan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.fendedex.peiwan.util.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public class DeviceInfo {
	/**
	 * Kept so the telephony service can be looked up lazily.
	 */
	private Context context;
	private WifiManager wifiMgr;
	/**
	 * Null until the first telephony getter runs; it is not fetched in the constructor.
	 */
	private TelephonyManager telephonyMgr;
	private ConnectivityManager connectivityMgr;
	private WindowManager windowMgr;

	public DeviceInfo(Context context) {
		this.context = context;
		this.connectivityMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		this.windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * 获取IMEI，唯一的设备ID；GSM手机的 IMEI 和 CDMA手机的 MEID. Return null if device ID is
	 * not available.
	 * 
	 * @return
	 */
	public String getImei() {
		// Starts as "", but the service may return null, which is then passed on; "" remains only
		// when the lookup or the call throws.
		String deviceId = "";
		try {
			if (telephonyMgr == null) {
				telephonyMgr = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
			}
			deviceId = telephonyMgr.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId;
	}

	/**
	 * 获取IMSI，唯一的用户ID；国际移动用户识别码（IMSI）用于在 GSM 和 UMTS网络中识别每一个用户。 Return null if no
	 * device ID is available.
	 * 
	 * @return
	 */
	public String getImsi() {
		String subscriberId = "";
		try {
			if (telephonyMgr == null) {
				telephonyMgr = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
			}
			subscriberId = telephonyMgr.getSubscriberId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subscriberId;
	}

	/**
	 * 获取SIM卡状态. SIM_STATE_READY = 5; SIM_STATE_UNKNOWN = 0; SIM_STATE_ABSENT
	 * = 1; SIM_STATE_PUK_REQUIRED = 2; SIM_STATE_PIN_REQUIRED = 3;
	 * SIM_STATE_NETWORK_LOCKED = 4;
	 * 
	 * @return
	 */
	public int getSimState() {
		// Falls back to SIM_STATE_UNKNOWN when the call throws.
		int state = TelephonyManager.SIM_STATE_UNKNOWN;
		try {
			if (telephonyMgr == null) {
				telephonyMgr = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
			}
			state = telephonyMgr.getSimState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return state;
	}

	/**
	 * 获取当前的网络IP.
	 * 
	 * @return
	 */
	public String getIp() {
		// Walks every interface and address; each non-loopback IPv4 address overwrites the
		// previous one, so the last match wins, and "" is returned if none matches.
		String ipaddress = "";
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface nif = en.nextElement();
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					if (!ip.isLoopbackAddress()
							&& InetAddressUtils.isIPv4Address(ip
									.getHostAddress())) {
						ipaddress = ip.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
			// Only SocketException is caught here, and the address found so far is kept.
			Log.e("SocketException--->", ex.getLocalizedMessage());
		}
		return ipaddress;
	}

	/**
	 * 获取MAC地址.
	 * 
	 * @return
	 */
	public String getMac() {
		String macAddress = "";
		try {
			// Returns "" if the connection info is null or the call throws.
			WifiInfo wifiInfo = (WifiInfo) wifiMgr.getConnectionInfo();
			if (wifiInfo != null) {
				macAddress = wifiInfo.getMacAddress();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return macAddress;
	}

	/**
	 * 获取手机的电话号码.
	 * 
	 * @return
	 */
	public String getPhoneNumber() {
		String phoneNumber = "";
		try {
			if (telephonyMgr == null) {
				telephonyMgr = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
			}
			phoneNumber = telephonyMgr.getLine1Number();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return phoneNumber;
	}

	/**
	 * @return Not NULL. OS Name
	 */
	public String getOS() {
		return "android";
	}

	/**
	 * @return The end-user-visible name for the end product. example: Nexus S
	 */
	public String getModel() {
		return Build.MODEL;
	}

	/**
	 * @return The user-visible version string. example: 2.3.7
	 */
	public String getFirmware() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * @return 获取网络类型<WIFI/<3G>> Not NULL. return 'UNKNOWN' when NetWorkType cannot
	 *         be defined.
	 */
	public String getNetType() {
		// getTypeName gives names such as WIFI or MOBILE; UNKNOWN is kept when there is no active
		// network.
		String networkType = "UNKNOWN";
		try {
			NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
			if (networkInfo != null) {
				networkType = networkInfo.getTypeName();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return networkType;
	}

	/**
	 * @return Not NULL. device screen height
	 */
	public int getScreenHeight() {
		// Metrics are re-read on every call, so the values follow the current display state, such
		// as a rotation swapping width and height.
		DisplayMetrics dm = new DisplayMetrics();
		windowMgr.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * @return Not NULL. device screen width
	 */
	public int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		windowMgr.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * @return Not NULL. device screen dpi
	 */
	public float getScreenDensity() {
		// density is the logical scale factor, 1.0 at 160 dpi, not the dpi itself.
		DisplayMetrics dm = new DisplayMetrics();
		windowMgr.getDefaultDisplay().getMetrics(dm);
		return dm.density;
	}

	/**
	 * 判断是否为Root权限.
	 * 
	 * @return
	 */
	public boolean isRoot() {
		// Counts as rooted when su exists in either of the two system paths and its listing shows
		// an execute or setuid bit.
		return (new File("/system/bin/su").exists() && isExecutable("/system/bin/su"))
				|| (new File("/system/xbin/su").exists() && isExecutable("/system/xbin/su"));
	}

	private boolean isExecutable(String filePath) {
		Process p = null;
		try {
			// Runs ls -l on the path and inspects the first output line, whose fourth character is
			// the owner execute slot of the permission string.
			p = Runtime.getRuntime().exec("ls -l " + filePath);
			// Read the output
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(p.getInputStream()));
			String str = reader.readLine();
			Logger.info("DeviceInfo", "isExecuteable", str);
			if (str != null && str.length() >= 4) {
				// Example: -rwsr-xr-x has s at index 3 and -rwxr-xr-x has x, so both count, while
				// -rw-r--r-- does not. No output, or a line shorter than 4 characters, gives
				// false.
				char flag = str.charAt(3);
				if (flag == 's' || flag == 'x')
					// 拥有执行权限
					return true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (p != null) {
				// destroy ends the child process whether or not its output was read.
				p.destroy();
			}
		}
		return false;
	}
}
