/*
 * Validates the fields of a GameEditView in a fixed order (game, level, area, prices) and builds
 * an AddOrUpdateGameParam only when all of them are present. The first missing field shows a toast
 * and the method returns null, so a null result means the failure has already been reported to the
 * user. Hero and description are optional and are set only when non-empty.
 */
package cn.fendedex.peiwan.util;

import android.text.TextUtils;

import cn.fendedex.peiwan.http.vo.model.GamePrice;
import cn.fendedex.peiwan.http.vo.param.AddOrUpdateGameParam;
import cn.fendedex.peiwan.util.toast.FendedexAppToast;
import cn.fendedex.peiwan.widget.GameEditView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class GameUtils {

	public static AddOrUpdateGameParam getAddOrUpdateGameParam(GameEditView fl,
			SwitchButton switchBtn) {
		AddOrUpdateGameParam param = null;
		// A negative game id means no game is chosen; 0 and above pass.
		if (fl.getGameId() < 0) {
			FendedexAppToast.toast("请选择游戏");
		} else {
			String level = fl.getGameLevel();
			if (TextUtils.isEmpty(level)) {
				FendedexAppToast.toast("请选择段位");
			} else {
				String area = fl.getGameArea();
				if (TextUtils.isEmpty(area)) {
					FendedexAppToast.toast("请选择区服");
				} else {
					List<GamePrice> prices = fl.getGamePrices();
					// A null or empty price list fails the same way as an unset field.
					if (prices == null || prices.size() == 0) {
						FendedexAppToast.toast("请设置段位价格");
					} else {
						param = new AddOrUpdateGameParam();
						param.setGameId(fl.getGameId());
						param.setLevel(level);
						param.setArea(area);
						// The on/off flag comes from the switch's checked state at call time.
						param.setOnOff(switchBtn.isChecked());
						param.setPrices(prices);

						String hero = fl.getGameHero();
						if (!TextUtils.isEmpty(hero)) {
							param.setHeroDesc(hero);
						}
						String desc = fl.getGameDesc();
						if (!TextUtils.isEmpty(desc)) {
							param.setGameDesc(desc);
						}
					}
				}
			}
		}
		return param;
	}

}
