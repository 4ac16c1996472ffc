package cn.fendedex.peiwan.util.log;

/**
 * 日志类型
 * 
 * 
 */
public enum LogType {
	/**
	 * Declaration order fixes each constant's ordinal; reordering changes ordinal() values.
	 */
	DEBUG,      // 调试（可排除的日志）
	SYSTEM,     // 系统（面向运行时、面向系统查错）
	ERROR,      // 错误
	STAT,       // 统计，包括页面退出，页面停留时间，流量及资源的统计
	SHARE, 		// 分享上报
	SEARCH_HISTORY, // 搜索历史记录
	SEARCH_SELL_HISTORY, // 搜素销售历史
}
