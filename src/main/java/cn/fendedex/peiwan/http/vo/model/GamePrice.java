package cn.fendedex.peiwan.http.vo.model;

import java.io.Serializable;

/**
 * Serializable price entry for one level, with a per-hour price and a per-time price; both are
 * boxed Float, so either may be null.
 */
public class GamePrice implements Serializable{
	String level;
	Float hourPrice;
	Float timesPrice;
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public Float getHourPrice() {
		return hourPrice;
	}
	public void setHourPrice(Float hourPrice) {
		this.hourPrice = hourPrice;
	}
	public Float getTimesPrice() {
		return timesPrice;
	}
	public void setTimesPrice(Float timesPrice) {
		this.timesPrice = timesPrice;
	}
	
}
