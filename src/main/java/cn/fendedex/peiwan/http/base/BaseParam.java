package cn.fendedex.peiwan.http.base;

import java.io.Serializable;

/**
 * Http服务的请求参数对象
 * Product：后台的Data
 */
public class BaseParam implements Serializable{

}
