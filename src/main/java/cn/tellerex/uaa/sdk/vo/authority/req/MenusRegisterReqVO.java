/*
 * Request body for registering an application's menu permissions. It carries a service type, app
 * details, and three collections of menu groups, menu items and resources. Instances come either
 * from the no-arg constructor followed by Lombok setters, or from the static factory.
 */
package cn.tellerex.uaa.sdk.vo.authority.req;

import cn.tellerex.uaa.sdk.vo.authority.AppVO;
import cn.tellerex.uaa.sdk.vo.authority.MenuGroupVO;
import cn.tellerex.uaa.sdk.vo.authority.MenuItemVO;
import cn.tellerex.uaa.sdk.vo.authority.ResourceVO;

import com.google.common.collect.Sets;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

@Data
@ApiModel(description = "菜单权限注册请求VO")
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@NoArgsConstructor
public class MenusRegisterReqVO {

    private static final long serialVersionUID = -3981174195703400498L;

    /** 注册的服务类型 */
    @ApiModelProperty(value = "注册的服务类型", example = "uaa-service") private String applicationType;

    /** 注册app信息 */
    @ApiModelProperty(value = "注册app信息") private AppVO appVO;

    /**
     * Starts as an empty hash set, so a no-arg instance never exposes null. Elements that are
     * equal by their own equals collapse into one entry.
     */
    @ApiModelProperty(value = "菜单组集合") private Collection<MenuGroupVO> menuGroupVOS = Sets.newHashSet();

    @ApiModelProperty(value = "菜单集合") private Collection<MenuItemVO> menuItemVOS = Sets.newHashSet();

    @ApiModelProperty(value = "资源集合") private Collection<ResourceVO> resourceVOS = Sets.newHashSet();

    /**
     * Calls the private all-args constructor, so the given collections replace the default sets
     * exactly as passed, null included, without being copied into sets.
     */
    public static MenusRegisterReqVO of(String applicationType, AppVO appVO, Collection<MenuGroupVO> menuGroupVOS,
                                        Collection<MenuItemVO> menuItemVOS, Collection<ResourceVO> resourceVOS) {
        return new MenusRegisterReqVO(applicationType, appVO, menuGroupVOS, menuItemVOS, resourceVOS);
    }
}
