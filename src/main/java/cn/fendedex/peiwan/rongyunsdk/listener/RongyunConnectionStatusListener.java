/*
 * Reacts to connection status changes from the IM client; only being kicked offline by another
 * device does anything, showing a toast and then logging in again through LoginUtils.loginToken.
 * Every other status, listed or not, is ignored.
 */
package cn.fendedex.peiwan.rongyunsdk.listener;

import cn.fendedex.peiwan.util.LoginUtils;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;

import io.rong.imlib.RongIMClient;

/**
 * 状态，其它设备登录
 */
public class RongyunConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

	@Override
	public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
		switch (connectionStatus) {

		case CONNECTED:// 连接成功。

			break;
		case DISCONNECTED:// 断开连接。

			break;
		case CONNECTING:// 连接中。

			break;
		case NETWORK_UNAVAILABLE:// 网络不可用。
			
			break;
		case KICKED_OFFLINE_BY_OTHER_CLIENT:// 用户账户在其他设备登录，本机会被踢掉线
			FendedexAppToast.toast("账户在其他设备登录...");
			//重新登录并连接服务器
			LoginUtils.loginToken();
			break;
		}
	}
}
