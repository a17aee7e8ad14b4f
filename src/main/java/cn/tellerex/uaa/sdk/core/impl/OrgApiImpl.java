/*
 * Client for the UAA service's organization data: org unit trees, posts, post types, employee org
 * info and employee search, all reached through the base class's OAuth2 rest client. Most methods
 * build a URL from a configurable path plus a URL-encoded query, read the response body as a
 * String and parse it into a JsonResult. An OK result yields its data, and any other result
 * becomes a BusinessSilentException with the server's code and message. Lookups such as
 * getOrgNodeByUid, getPostByUid and getPostTypeByUid fetch the whole tree or map on every call and
 * then search it locally. getPostTypeMap alone catches failures, returning a post type map read
 * from a bundled CSV file instead.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.utils.text.CsvUtils;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.framework.gateway.sdk.core.IOauth2RestTemplateFactory;
import cn.tellerex.uaa.sdk.core.IOrgApi;
import cn.tellerex.uaa.sdk.core.impl.dataloader.OrgDataLoader;
import cn.tellerex.uaa.sdk.vo.employee.EmployeePageReqVO;
import cn.tellerex.uaa.sdk.vo.employee.EmployeeVO;
import cn.tellerex.uaa.sdk.vo.org.EmployeeOrgPostInfo;
import cn.tellerex.uaa.sdk.vo.org.OrgNodeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostTypeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostVO;
import cn.tellerex.uaa.sdk.vo.org.PostMap;
import cn.tellerex.uaa.sdk.vo.org.post.PostTypeMap;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.PostConstruct;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.stereotype.Component;

@ConditionalOnBean(IOauth2RestTemplateFactory.class)
@Component
@RefreshScope
public class OrgApiImpl extends AbstractUaaApiImpl implements IOrgApi {

    private static final Logger log = LoggerFactory.getLogger(OrgApiImpl.class);

    /**
     * Has no default, so the property must be defined or property injection fails when the bean is
     * created.
     */
    @Value("${wine.project.code}")
    private String projectCode;

    /**
     * Dimension used by getOrgNodeByUid and reported by getDimensionCode; isReady also requires it
     * to be non-null.
     */
    @Value("${wine.uaa.org.dimensionCode:DEFAULT}")
    private String defaultDimensionCode;

    @Value("${wine.uaa.org.getOrgUnitTreeUri:/openapi/orgUnits/getTree}")
    private String orgUnitTreeUri;


    @Value("${wine.uaa.org.orgUnitCheckChangedUri:/openapi/orgUnits/isChanged}")
    private String orgUnitCheckChangedUri;


    // region {@link PostMap}

    /**
     * 获取完整岗位集合请求Uri
     */
    @Value("${wine.uaa.org.getOrgPostMapUri:/openapi/orgPosts/getFullPost}")
    private String getFullPostUri;

    /**
     * 获取完整岗位类别集合请求Uri
     */
    @Value("${wine.uaa.org.getOrgPostTypeMapUri:/openapi/orgPostTypes/getFullPostType}")
    private String getFullPostTypeUri;

    /**
     * 检查组织维度下的岗位集合是否发生变化请求URI
     */
    @Value("${wine.uaa.org.getOrgPostTreeUri:/openapi/orgPosts/isChanged}")
    private String orgPostCheckChangedUri;
    /**
     * 检查组织维度下的岗位类别集合是否发生变化请求URI
     */
    @Value("${wine.uaa.org.orgPostTypeCheckChangedUri:/openapi/orgPostTypes/isChanged}")
    private String orgPostTypeCheckChangedUri;

    /**
     * 获取某个工号对应的员工详细组织信息URI
     */
    @Value("${wine.uaa.org.getEmployeeOrgInfoUri:/openapi/orgEmployees/getOrgPostInfo}")
    private String getEmployeeOrgInfoUri;

    /**
     * 查询员工信息URI
     */
    @Value("${wine.uaa.org.getEmployeeByQuery:/openapi/orgEmployees/getEmployeeByQuery}")
    private String getEmployeeByQueryUri;


    // endregion

    private OrgDataLoader orgDataLoader;

    @PostConstruct
    public synchronized void setup() {
        // The null check and synchronized modifier ensure a repeated call keeps the first loader
        // instead of replacing it.
        if (orgDataLoader == null) {
            orgDataLoader = new OrgDataLoader(this);
        }
    }

    @Override
    public String getDimensionCode() {
        return defaultDimensionCode;
    }

    @Override
    public OrgNodeVO getOrgNodeByUid(String uid) {
        // Downloads the full tree of the default dimension on each call, so every lookup costs one
        // remote request.
        OrgNodeVO fullOrgNode = getFullOrgNode(defaultDimensionCode);
        if (fullOrgNode == null) {
            return null;
        }
        // The root is compared first because getSubOrgByUid is only asked about nodes below it; a
        // miss returns whatever that search yields.
        if (Objects.equals(fullOrgNode.getUid(), uid)) {
            return fullOrgNode;
        } else {
            return fullOrgNode.getSubOrgByUid(uid);
        }
    }

    @Override
    public OrgNodeVO getFullOrgNode(String dimensionCode) {
        if (log.isTraceEnabled()) {
            log.trace("Try to get org unit tree by dimensionCode:{}", dimensionCode);
        }
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        // A null dimension sends no parameter, leaving the URL ending in "?"; with "DEFAULT" it
        // becomes "/openapi/orgUnits/getTree?dimensionCode=DEFAULT".
        if (dimensionCode != null) {
            parameters.add(new BasicNameValuePair("dimensionCode", dimensionCode));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = orgUnitTreeUri + "?" + parameter;
        String responseData = getUaaRestTemplate().getForObject(url, String.class);
        JsonResult<OrgNodeVO> response = JsonUtils.parseJsonResult(responseData, OrgNodeVO.class);
        if (response.isOK()) {
            OrgNodeVO orgNodeVO = response.getData();
            // init(null) is run on the root before it is handed out; a null body skips it and
            // returns null, which the by-uid, by-code and by-ERP-code lookups pass on.
            if (orgNodeVO != null) {
                orgNodeVO.init(null);
            }
            return orgNodeVO;
        } else {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public OrgNodeVO getOrgNodeByCode(String dimensionCode, String code) {
        OrgNodeVO fullOrgNode = getFullOrgNode(dimensionCode);
        if (fullOrgNode == null) {
            return null;
        }
        // Same root-then-descendants search as by uid, but the dimension is chosen by the caller.
        if (Objects.equals(fullOrgNode.getCode(), code)) {
            return fullOrgNode;
        } else {
            return fullOrgNode.getSubOrgByCode(code);
        }
    }

    @Override
    public OrgNodeVO getOrgNodeByErpCode(String dimensionCode, String erpCode) {
        OrgNodeVO fullOrgNode = getFullOrgNode(dimensionCode);
        if (fullOrgNode == null) {
            return null;
        }
        if (Objects.equals(fullOrgNode.getErpCode(), erpCode)) {
            return fullOrgNode;
        } else {
            return fullOrgNode.getSubOrgByErpCode(erpCode);
        }
    }

    @Override
    public Boolean isOrgUnitChanged(String dimensionCode, String orgMd5) {
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        // Each parameter is added only when non-null, so a null hash is simply omitted from the
        // query.
        if (dimensionCode != null) {
            parameters.add(new BasicNameValuePair("dimensionCode", dimensionCode));
        }
        if (orgMd5 != null) {
            parameters.add(new BasicNameValuePair("orgMd5", orgMd5));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = orgUnitCheckChangedUri + "?" + parameter;
        String responseData = getUaaRestTemplate().getForObject(url, String.class);
        JsonResult<Boolean> response = JsonUtils.parseJsonResult(responseData, Boolean.class);
        if (response.isOK()) {
            // Returns the boxed server value, which may be null if the response carries no data.
            return response.getData();
        } else {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public PostMap getPostMap(String dimensionCode) {
        if (log.isTraceEnabled()) {
            log.trace("Try to get post map by dimensionCode:{}", dimensionCode);
        }
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        if (dimensionCode != null) {
            parameters.add(new BasicNameValuePair("dimensionCode", dimensionCode));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = getFullPostUri + "?" + parameter;
        String responseData = getUaaRestTemplate().getForObject(url, String.class);
        JsonResult<PostMap> response = JsonUtils.parseJsonResult(responseData, PostMap.class);
        if (response.isOK()) {
            return response.getData();
        } else {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public PostTypeMap getPostTypeMap(String dimensionCode) {
        // Unlike the other calls, every failure here (network error, parse error, or the
        // BusinessSilentException thrown for a non-OK result) lands in the catch below.
        try {
            if (log.isTraceEnabled()) {
                log.trace("Try to get post type map by dimensionCode:{}", dimensionCode);
            }
            List<BasicNameValuePair> parameters = Lists.newArrayList();
            if (dimensionCode != null) {
                parameters.add(new BasicNameValuePair("dimensionCode", dimensionCode));
            }
            String parameter = URLEncodedUtils.format(parameters, "UTF-8");
            String url = getFullPostTypeUri + "?" + parameter;
            String responseData = getUaaRestTemplate().getForObject(url, String.class);
            JsonResult<PostTypeMap> response = JsonUtils.parseJsonResult(responseData, PostTypeMap.class);
            if (response.isOK()) {
                return response.getData();
            } else {
                throw new BusinessSilentException(response.getCode(), response.getMsg());
            }
        } catch (Exception e) {
            if (log.isWarnEnabled()) {
                log.warn("Load post type map from uaa server failed, attempt to load fallback post type map.", e);
            }
            // The fallback map starts empty and is returned even when the CSV cannot be read, so
            // callers get a map rather than an exception.
            PostTypeMap postTypeMap = new PostTypeMap();
            try {
                // FallbackOrgPostType.csv is loaded from the classpath next to this class's code.
                List<String[]> fallbackPostTypeDataArray = CsvUtils.read(getClass().getClassLoader().getResourceAsStream("FallbackOrgPostType.csv"));
                if (CollectionUtils.isNotEmpty(fallbackPostTypeDataArray)) {
                    for (String[] fallbackPostTypeData : fallbackPostTypeDataArray) {
                        // Each row is read as uid, name, code in columns 0 to 2 and stored under
                        // its uid; a row with fewer than three columns throws, and the inner catch
                        // keeps the rows already added.
                        String uid = fallbackPostTypeData[0];
                        OrgPostTypeVO postType = new OrgPostTypeVO();
                        postType.setUid(uid);
                        postType.setName(fallbackPostTypeData[1]);
                        postType.setCode(fallbackPostTypeData[2]);
                        postTypeMap.put(uid, postType);
                    }
                }
                if (log.isInfoEnabled()) {
                    log.info("Load fallback org post type map[{}]:'{}' success.", postTypeMap.size(), JsonUtils.obj2Json(postTypeMap));
                }
            } catch (Exception ex) {
                // Failure of the fallback is logged only at info level and is not rethrown.
                if (log.isInfoEnabled()) {
                    log.info("Load fallback org post type map failed.", ex);
                }
            }
            return postTypeMap;
        }
    }

    @Override
    public Boolean isOrgPostTypeChanged(String dimensionCode, String md5) {
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        if (dimensionCode != null) {
            parameters.add(new BasicNameValuePair("dimensionCode", dimensionCode));
        }
        if (md5 != null) {
            // This endpoint takes the hash under the name "md5", while the org unit and post
            // checks use "orgMd5" and "postMd5"; the names must match what each server endpoint
            // reads.
            parameters.add(new BasicNameValuePair("md5", md5));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = orgPostTypeCheckChangedUri + "?" + parameter;
        String responseData = getUaaRestTemplate().getForObject(url, String.class);
        JsonResult<Boolean> response = JsonUtils.parseJsonResult(responseData, Boolean.class);
        if (response.isOK()) {
            return response.getData();
        } else {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public Boolean isOrgPostChanged(String dimensionCode, String postMd5) {
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        if (dimensionCode != null) {
            parameters.add(new BasicNameValuePair("dimensionCode", dimensionCode));
        }
        if (postMd5 != null) {
            parameters.add(new BasicNameValuePair("postMd5", postMd5));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = orgPostCheckChangedUri + "?" + parameter;
        String responseData = getUaaRestTemplate().getForObject(url, String.class);
        JsonResult<Boolean> response = JsonUtils.parseJsonResult(responseData, Boolean.class);
        if (response.isOK()) {
            return response.getData();
        } else {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public OrgPostVO getPostByUid(String dimensionCode, String uid) {
        // Fetches the complete post map for the dimension and picks one entry; a null map yields
        // null.
        PostMap postMap = getPostMap(dimensionCode);
        return postMap == null ? null : postMap.get(uid);
    }

    @Override
    public EmployeeOrgPostInfo getEmployeeOrgInfo(String dimensionCode, String jobNumber) {
        if (log.isTraceEnabled()) {
            log.trace("Try to get employee post info by dimensionCode:{} and jobNumber:{}", dimensionCode, jobNumber);
        }
        List<BasicNameValuePair> parameters = Lists.newArrayList();
        // Both dimension and job number are optional query parameters, and a null one is left out.
        if (dimensionCode != null) {
            parameters.add(new BasicNameValuePair("dimensionCode", dimensionCode));
        }
        if (jobNumber != null) {
            parameters.add(new BasicNameValuePair("jobNumber", jobNumber));
        }
        String parameter = URLEncodedUtils.format(parameters, "UTF-8");
        String url = getEmployeeOrgInfoUri + "?" + parameter;
        String responseData = getUaaRestTemplate().getForObject(url, String.class);
        JsonResult<EmployeeOrgPostInfo> response = JsonUtils.parseJsonResult(responseData, EmployeeOrgPostInfo.class);
        if (response.isOK()) {
            return response.getData();
        } else {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    /**
     * 按条件分页查询员工信息
     */
    @Override
    public SpringPageVO<EmployeeVO> getEmployeeByQuery(@NotNull EmployeePageReqVO reqVO) {
        if (log.isTraceEnabled()) {
            log.trace("Try to get employee info by reqVO:{}", JsonUtils.obj2Json(reqVO));
        }
        // This is the only POST here: the request object goes as a JSON body built by
        // buildJsonEntity, and the page content is parsed as EmployeeVO items.
        String responseData = getUaaRestTemplate().postForObject(getEmployeeByQueryUri, buildJsonEntity(reqVO), String.class);
        JsonResult<SpringPageVO> response = JsonUtils.parseJsonResult(responseData, SpringPageVO.class, EmployeeVO.class);
        if (response.isOK()) {
            return response.getData();
        } else {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public OrgPostTypeVO getPostTypeByUid(String dimensionCode, String postTypeUid) {
        // Goes through getPostTypeMap, so when the server fails the lookup runs against the CSV
        // fallback map.
        PostTypeMap postTypeMap = getPostTypeMap(dimensionCode);
        return postTypeMap == null ? null : postTypeMap.get(postTypeUid);
    }

    @Nonnull
    @Override
    public Set<String> getPostTypeUidsByPostTypeGroupCode(String postTypeGroupCode) {
        // The path is fixed rather than configurable, and the group code is appended without URL
        // encoding.
        String responseData = getUaaRestTemplate().getForObject("/openapi/v1/uaa/org/getPostTypeUidsByPostTypeGroupCode?postTypeGroupCode=" + postTypeGroupCode, String.class);
        JsonResult<Set> response = JsonUtils.parseJsonResult(responseData, Set.class, String.class);
        if (response.isOK()) {
            Set data = response.getData();
            // A null data field is turned into an empty set to keep the @Nonnull return contract.
            return data == null ? Collections.emptySet() : data;
        } else {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public boolean isReady() {
        // Unlike GeoApiImpl, readiness also needs the default dimension code.
        return (oauth2RestTemplateFactory != null && defaultDimensionCode != null);
    }
}
