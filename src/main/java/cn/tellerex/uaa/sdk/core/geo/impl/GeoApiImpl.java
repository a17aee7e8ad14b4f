/*
 * Reads China geographic data (provinces, cities, districts) for the UAA SDK, using the OAuth2
 * rest template from AbstractUaaApiImpl for remote calls. getGeoTree and isGeoChanged call the
 * server directly, while province, city and district lookups go to a GeoDataLoader built in setup.
 * That loader gets this object, so it can call back into the remote methods, and the event
 * publisher, while GeoChangedEvent listeners forward to it. The bean exists only when an
 * IOauth2RestTemplateFactory bean is present and is rebuilt on configuration refresh.
 */
package cn.tellerex.uaa.sdk.core.geo.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.exception.CommonExceptions;
import cn.tellerex.common.utils.AssertUtils;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.framework.gateway.sdk.core.IOauth2RestTemplateFactory;
import cn.tellerex.uaa.sdk.core.geo.GeoDataLoader;
import cn.tellerex.uaa.sdk.core.geo.IGeoApi;
import cn.tellerex.uaa.sdk.core.geo.event.GeoChangedEvent;
import cn.tellerex.uaa.sdk.core.impl.AbstractUaaApiImpl;
import cn.tellerex.uaa.sdk.vo.geo.GeoImmutableTreeVO;
import cn.tellerex.uaa.sdk.vo.geo.ProvinceChannelNodeRespVo;

import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * 通过http请求获取sdk数据
 *
 */
@ConditionalOnBean(IOauth2RestTemplateFactory.class)
@Component
@RefreshScope
public class GeoApiImpl extends AbstractUaaApiImpl implements IGeoApi {

    private static final Logger log = LoggerFactory.getLogger(GeoApiImpl.class);

    @Value("${uaa.geo.data.directory:framework}")
    private String dataDirectory = GeoDataLoader.DEFAULT_DATA_DIRECTORY;
    @Value("${uaa.geo.data.key:GEO}")
    private String dataKey = GeoDataLoader.DEFAULT_DATA_KEY;

    @Value("${wine.geo:/openapi/geo/tree}")
    private String treeUrl;


    @Value("${wine.geo-is-changed:/openapi/geo/isChanged}")
    private String isChangedUrl;
    private GeoDataLoader geoDataLoader;

    @Autowired
    private ApplicationEventPublisher applicationEventPublisher;

    @PostConstruct
    public void setup() {
        // Every lookup method dereferences geoDataLoader, so none of them may run before this
        // @PostConstruct hook.
        geoDataLoader = new GeoDataLoader(this, dataDirectory, dataKey, applicationEventPublisher);
    }

    @EventListener(GeoChangedEvent.class)
    public void subscribeGeoChangedEvent() {
        // Handles any published GeoChangedEvent by handing it to the loader; the event payload
        // itself is not read.
        geoDataLoader.subscribeGeoChangedEvent();
    }

    @Override
    public List<ProvinceChannelNodeRespVo> getGeoTree() {
        String treeString = getUaaRestTemplate().getForObject(treeUrl, String.class);
        // The element type is passed separately so the JSON list is parsed into
        // ProvinceChannelNodeRespVo items rather than generic maps.
        @SuppressWarnings("unchecked")
        JsonResult<List> response = JsonUtils.parseJsonResult(treeString, List.class, ProvinceChannelNodeRespVo.class);
        if (response.isOK()) {
            return response.getData();
        }
        // A non-OK result becomes an exception carrying the server's own code and message.
        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public List<GeoImmutableTreeVO.GeoImmutableProvinceVo> getProvinces() {
        return geoDataLoader.getProvinces();
    }

    @Override
    public List<GeoImmutableTreeVO.GeoImmutableCityVo> getCities(Long provinceId) {
        // Rejects a null id with PARAM_ERROR before the loader is touched.
        AssertUtils.notNull(provinceId, CommonExceptions.PARAM_ERROR, "sdk根据省id获取其下所有城市信息时异常：省份id不能为空");
        return geoDataLoader.getCities(provinceId);
    }

    @Override
    public List<GeoImmutableTreeVO.GeoImmutableDistrictVo> getDistricts(Long cityId) {
        AssertUtils.notNull(cityId, CommonExceptions.PARAM_ERROR, "sdk根据城市Id获取其下所有区县信息时异常：城市id不能为空");
        return geoDataLoader.getDistricts(cityId);
    }

    @Override
    public boolean isGeoChanged(String geoMd5) {
        // The hash is put into the query string as is, with no URL encoding.
        String responseData = getUaaRestTemplate().getForObject(isChangedUrl + "?oldMd5=" + geoMd5 + "&md5=" + geoMd5, String.class);
        JsonResult<Boolean> response = JsonUtils.parseJsonResult(responseData, Boolean.class);
        if (response.isOK()) {
            return response.getData();
        }
        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public boolean isReady() {
        // Ready once the rest template factory has been injected; the loader's state is not
        // checked.
        return oauth2RestTemplateFactory != null;
    }
}
