/*
 * Plain holder for five string settings: id, secret, bucket, endpoint and domain.
 */
package cn.fendedex.peiwan.entity;

public class OssInfo {
	public String id;
	public String secret;
	public String bucket;
	public String endpoint;
	public String domain;
}
