/*
 * Management REST endpoints under /manage/geo/query that expose the local geo support. One parses
 * a free-text address into province, city and district through the injected helper. The other
 * starts an immediate check of the remote geo data, and a local sync, through the loader
 * singleton.
 */
package cn.tellerex.uaa.sdk.api.frontent.manageapi;

import cn.tellerex.framework.base.annotation.ManageApi;
import cn.tellerex.uaa.sdk.core.geo.GeoDataLoader;
import cn.tellerex.uaa.sdk.core.geo.GeoHelper;
import cn.tellerex.uaa.sdk.vo.geo.GeoParseResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "GEO后台查询接口")
@ManageApi
@RestController
@RequestMapping(value = "/manage/geo/query")
public class GeoSdkManageQueryApi {
	@Autowired
	private GeoHelper geoHelper;


	@ApiOperation(value = "解析地址,返回其省市区信息")
	@GetMapping(value = "/parseAddress")
	public GeoParseResult parseAddress(@ApiParam(value = "地址", example = "四川省成都市高新区") @RequestParam(value = "address") String address){
		// The helper decides what the result holds, including when the address cannot be matched.
		return geoHelper.parseAddress(address);
	}

	@ApiOperation(value = "马上从UAA同步GEO数据到本地")
	@GetMapping(value = "/syncNow")
	public void syncGeoTreeNow(){
		GeoDataLoader.getInstance().checkRemoteChangesAndSync();
	}
}
