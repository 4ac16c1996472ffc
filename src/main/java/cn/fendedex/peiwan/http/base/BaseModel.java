/*
 * Empty serializable base class that subclasses extend to become serializable.
 */
package cn.fendedex.peiwan.http.base;

import java.io.Serializable;

/**
 * Http服务返回的实体
 * Product：后台返回的数据Data对象
 */
public class BaseModel implements Serializable {

	protected static final long serialVersionUID = 1L;
}
