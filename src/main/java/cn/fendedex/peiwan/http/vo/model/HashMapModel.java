package cn.fendedex.peiwan.http.vo.model;

import java.util.HashMap;

/**
 * Keys and values must both be strings; nested values do not fit this map.
 */
public class HashMapModel extends HashMap<String, String> {
}
