package cn.tellerex.uaa.constants;

/**
 * geo同步数据mq body
 */
public class GeoStreamConstant {

	/**
	 * 全部
	 */
	public static final String ALL = "geo-all";

	/**
	 * 省
	 */
	public static final String PROVINCE = "geo-province";

	/**
	 * 市
	 */
	public static final String CITY = "geo-city";

	/**
	 * 区
	 */
	public static final String DISTRICT = "geo-district";

}
