/*
 * HTTP contract under /openapi/orgPostTypes: fetch a dimension's full post type map, or ask
 * whether it differs from a known md5.
 */
package cn.tellerex.uaa.sdk.core;

import cn.tellerex.uaa.sdk.vo.org.post.PostTypeMap;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface IOrgPostTypeOpenApi {

	@RequestMapping(value = "/openapi/orgPostTypes/getFullPostType", method = RequestMethod.GET)
	PostTypeMap getPostTypeMap(@RequestParam(value = "dimensionCode") String dimensionCode);


	@RequestMapping(value = "/openapi/orgPostTypes/isChanged", method = RequestMethod.GET)
	Boolean isPostTypeMapChanged(@RequestParam(value = "dimensionCode") String dimensionCode,@RequestParam(value = "md5") String md5);

}
