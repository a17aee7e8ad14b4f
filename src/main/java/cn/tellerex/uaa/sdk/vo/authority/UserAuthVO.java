/*
 * Carries what is returned for a logged-in user: profile, maps of URLs keyed by custom id or app
 * code, general menus, authority strings and extra attributes. Null fields are left out of JSON
 * output. applicationWithGatewayUrls is read and written in JSON as "urls" while its Java
 * accessors keep the longer name. JwtUserDetails' constructor reads the profile and authorities
 * from this object.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.uaa.sdk.vo.user.UserProfileVO;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collection;
import java.util.Map;

/**
 * 用户基本信息、菜单及角色VO
 */
@ApiModel(description = "用户基本信息、菜单及角色")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserAuthVO {

    /**
     * 用户信息
     */
    @ApiModelProperty(value = "用户信息", required = true)
    private UserProfileVO profile;

    /**
     * 系统及其网关地址 key:customId value:url
     */
    @ApiModelProperty(value = "系统及其网关地址：key:customId value:url", required = true)
    @JsonProperty("urls")
    private Map<String, String> applicationWithGatewayUrls;

    /**
     * 系统及运营管理端地址 key:appCode value:url
     */
    @ApiModelProperty(value = "系统及运营管理端地址：key:appCode value:url", required = true)
    private Map<String, String> webUrls;

    /**
     * 系统移动端h5地址 key:appCode value:url
     */
    @ApiModelProperty(value = "系统移动端h5地址：key:appCode value:url", required = true)
    private Map<String, String> h5Urls;


    /**
     * 用户菜单集合
     */
    @ApiModelProperty(value = "用户菜单集合", required = true)
    private Collection<GeneralMenuVO> generalMenus;

    /**
     * 用户权限集合
     */
    @ApiModelProperty(value = "用户权限集合", required = true)
    private Collection<String> authorities;

    /**
     * 用户附属属性
     */
    @ApiModelProperty(value = "用户附属属性")
    private Collection<UserAttributeSimpleVo> attributes;

    /**
     * JwtUserDetails(UserAuthVO) reads id, username, name and phone from this profile, so it must
     * be non-null there.
     */
    public UserProfileVO getProfile() {
        return profile;
    }

    public Map<String, String> getApplicationWithGatewayUrls() {
        return applicationWithGatewayUrls;
    }

    public Map<String, String> getWebUrls() {
        return webUrls;
    }

    public Map<String, String> getH5Urls() {
        return h5Urls;
    }

    public Collection<GeneralMenuVO> getGeneralMenus() {
        return generalMenus;
    }

    /**
     * These are plain strings; JwtUserDetails wraps each one in a UserAuthorityVO, and a null
     * element there throws a NullPointerException.
     */
    public Collection<String> getAuthorities() {
        return authorities;
    }

    public Collection<UserAttributeSimpleVo> getAttributes() {
        return attributes;
    }

    public void setProfile(UserProfileVO profile) {
        this.profile = profile;
    }

    public void setApplicationWithGatewayUrls(Map<String, String> applicationWithGatewayUrls) {
        this.applicationWithGatewayUrls = applicationWithGatewayUrls;
    }

    public void setWebUrls(Map<String, String> webUrls) {
        this.webUrls = webUrls;
    }

    public void setH5Urls(Map<String, String> h5Urls) {
        this.h5Urls = h5Urls;
    }

    public void setGeneralMenus(Collection<GeneralMenuVO> generalMenus) {
        this.generalMenus = generalMenus;
    }

    public void setAuthorities(Collection<String> authorities) {
        this.authorities = authorities;
    }

    public void setAttributes(Collection<UserAttributeSimpleVo> attributes) {
        this.attributes = attributes;
    }
}
