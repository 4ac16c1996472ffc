package cn.fendedex.peiwan.rongyunsdk.event;

/**
 * 聊天刷新事件
 */
public class ChatRefresh {
}
