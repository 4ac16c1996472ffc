package cn.fendedex.peiwan.http.base;

/**
 * 扩展信息：Http服务请求信封(RequestParam)中的extInfo部分
 * The app sets no extension field, so it is sent as an empty object {}.
 */
public class ExtInfo {

}
