/*
 * Client for the UAA external-user endpoints. It covers registration, login, profile update,
 * password reset, single lookup, paged listing, and enabling or disabling a user. Request objects
 * are handed to the inherited RestTemplate as they are, rather than wrapped with buildJsonEntity,
 * so the RestTemplate's message converters choose the body format. Each reply is read as text and
 * parsed into a JsonResult. The data is returned when isOK() holds; otherwise
 * BusinessSilentException is thrown with the server's code and message. Enabling and disabling
 * differ only in the path handed to one shared private helper.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.utils.EncodeUtils;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.utils.ValueUtils;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.uaa.sdk.core.IUaaExternalUserApi;
import cn.tellerex.uaa.sdk.vo.user.ExternalUserVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserFindReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserListReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserRegisterVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserUpdateVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserWithPasswordReqVO;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class UaaExternalUserApiImpl extends AbstractUaaApiImpl implements IUaaExternalUserApi {

    /**
     * Every path can be replaced through its wine.uaa.openapi.external-user.* property. The
     * disable key is spelled "disbale-uri", and an override must use that exact key.
     */
    @Value("${wine.uaa.openapi.external-user.register-uri:/openapi/externalUsers/register}")
    private String externalUserRegisterURI;

    @Value("${wine.uaa.openapi.external-user.login-uri:/openapi/externalUsers/login}")
    private String externalUserLoginURI;

    @Value("${wine.uaa.openapi.external-user.update-uri:/openapi/externalUsers/update}")
    private String externalUserUpdateURI;

    @Value("${wine.uaa.openapi.external-user.find-uri:/openapi/externalUsers/findUser}")
    private String externalUserFindURI;

    @Value("${wine.uaa.openapi.external-user.list-uri:/openapi/externalUsers}")
    private String externalUserListUserURI;

    @Value("${wine.uaa.openapi.external-user.reset-password-uri:/openapi/externalUsers/resetPassword}")
    private String externalUserResetPasswordURI;

    @Value("${wine.uaa.openapi.external-user.disbale-uri:/openapi/externalUsers/disableUser}")
    private String externalUserDisableURI;

    @Value("${wine.uaa.openapi.external-user.enable-uri:/openapi/externalUsers/enableUser}")
    private String externalUserEnableURI;

    @Override
    public ExternalUserVO register(ExternalUserRegisterVO reqVO) {

        // The register VO is posted directly as the request object.
        String responseData = getUaaRestTemplate().postForObject(externalUserRegisterURI, reqVO, String.class);

        JsonResult<ExternalUserVO> response = JsonUtils.parseJsonResult(responseData, ExternalUserVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public ExternalUserVO update(ExternalUserUpdateVO reqVO) {

        String responseData = getUaaRestTemplate().postForObject(externalUserUpdateURI, reqVO, String.class);

        JsonResult<ExternalUserVO> response = JsonUtils.parseJsonResult(responseData, ExternalUserVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public Boolean resetPassword(String password, String username) {
        // Note the argument order, password first and then username. Swapping them at a call site
        // would still compile because both are Strings.
        ExternalUserWithPasswordReqVO reqVO = new ExternalUserWithPasswordReqVO();
        reqVO.setUsername(username);
        reqVO.setPassword(password);

        String responseData = getUaaRestTemplate().postForObject(externalUserResetPasswordURI, reqVO, String.class);

        JsonResult<Boolean> response = JsonUtils.parseJsonResult(responseData, Boolean.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public ExternalUserVO findUser(ExternalUserFindReqVO reqVO) {

        // Only the username from reqVO is used, URL-encoded through EncodeUtils.urlEncode. A null
        // reqVO fails here before any request is sent.
        String uri = externalUserFindURI + "?username=" + EncodeUtils.urlEncode(reqVO.getUsername());

        String responseData = getUaaRestTemplate().getForObject(uri, String.class);

        JsonResult<ExternalUserVO> response = JsonUtils.parseJsonResult(responseData, ExternalUserVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public SpringPageVO<ExternalUserVO> listUser(ExternalUserListReqVO reqVO) {

        // page and size are concatenated with their string forms. projectCode goes through
        // ValueUtils.getValue with an empty-string fallback; when the fallback applies,
        // projectCode= is sent with no value.
        String uri = externalUserListUserURI + "?page=" + reqVO.getPage()
                + "&size=" + reqVO.getSize()
                + "&projectCode=" + ValueUtils.getValue(reqVO.getProjectCode(), "");

        String responseData = getUaaRestTemplate().getForObject(uri, String.class);

        // SpringPageVO is given ExternalUserVO as its element type so the page content is parsed
        // into user objects.
        JsonResult<SpringPageVO> response = JsonUtils.parseJsonResult(responseData, SpringPageVO.class, ExternalUserVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    @Override
    public Boolean disableUser(String username) {
        // Disabling and enabling share updateUserStatus and differ only in the target path.
        return updateUserStatus(username, externalUserDisableURI);
    }

    @Override
    public Boolean enableUser(String username) {
        return updateUserStatus(username, externalUserEnableURI);
    }

    @Override
    public ExternalUserVO login(ExternalUserWithPasswordReqVO reqVO) {
        // The credentials VO is posted as-is, and the matched user comes back as an
        // ExternalUserVO.
        String responseData = getUaaRestTemplate().postForObject(externalUserLoginURI, reqVO, String.class);

        JsonResult<ExternalUserVO> response = JsonUtils.parseJsonResult(responseData, ExternalUserVO.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }

    /**
     * Wraps the username in an ExternalUserFindReqVO, posts it to the given path, and returns the
     * Boolean data from a success reply.
     */
    private Boolean updateUserStatus(String username, String uri) {
        ExternalUserFindReqVO reqVO = new ExternalUserFindReqVO();
        reqVO.setUsername(username);
        String responseData = getUaaRestTemplate().postForObject(uri, reqVO, String.class);

        JsonResult<Boolean> response = JsonUtils.parseJsonResult(responseData, Boolean.class);

        if (response.isOK()) {
            return response.getData();
        }

        throw new BusinessSilentException(response.getCode(), response.getMsg());
    }
}
