package cn.fendedex.peiwan.util.download;

/**
 * 用户主动停止下载异常
 * */
public class UserStopException extends Exception {

}
