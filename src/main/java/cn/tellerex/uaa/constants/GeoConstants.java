/*
 * Shared geo values: deletion flags as boolean and as database integer, key prefixes per region
 * level, and a Long zero.
 */
package cn.tellerex.uaa.constants;

public interface GeoConstants {

	/**
	 * GEO数据没有被删除的标志
	 */
	boolean GEO_CHANNEL_NOT_DELETED = false;

	Integer GEO_CHANNEL_NOT_DELETED_MYSQL = 0;

	boolean GEO_CHANNEL_ALREADY_DELETED = true;


	String PREFIX_PROVINCE = "province_";
	String PREFIX_CITY = "city_";
	String PREFIX_DISTRICT = "district_";

	Long GEO_ZERO = 0L;
	
}
