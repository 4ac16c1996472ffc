package cn.fendedex.peiwan.activity.event;

/**
 * Marker event with no data. Its type alone is the signal.
 */
public class SysDataRefresh { //游戏、话题 等系统数据刷新
}
