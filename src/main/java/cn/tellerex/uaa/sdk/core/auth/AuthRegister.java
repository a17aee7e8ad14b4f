/*
 * Reports this application's menu groups, menu items and page resources to the menu service once
 * the application is ready. A background thread waits, then execute walks every Spring MVC handler
 * mapping. It reads the SecurityOption on each handler method, together with any SecurityRole on
 * its bean type, and turns the annotated groups, items and resources into value objects keyed by
 * their custom ids. The collected values and an app description built from configuration are sent
 * in one register call through IUaaMenuApi, and failures of that call are only logged.
 */
package cn.tellerex.uaa.sdk.core.auth;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.uaa.constants.ProjectConstants;
import cn.tellerex.uaa.sdk.core.IUaaMenuApi;
import cn.tellerex.uaa.sdk.core.auth.annotation.MenuResource;
import cn.tellerex.uaa.sdk.core.auth.annotation.SecurityOption;
import cn.tellerex.uaa.sdk.core.auth.annotation.SecurityRole;
import cn.tellerex.uaa.sdk.core.auth.annotation.VisibleMenuGroup;
import cn.tellerex.uaa.sdk.core.auth.annotation.VisibleMenuItem;
import cn.tellerex.uaa.sdk.vo.authority.AppVO;
import cn.tellerex.uaa.sdk.vo.authority.MenuGroupVO;
import cn.tellerex.uaa.sdk.vo.authority.MenuItemVO;
import cn.tellerex.uaa.sdk.vo.authority.MenusRegisterResVO;
import cn.tellerex.uaa.sdk.vo.authority.ResourceVO;
import cn.tellerex.uaa.sdk.vo.authority.req.MenusRegisterReqVO;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

@ConditionalOnClass(name = "org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping")
@Component
public class AuthRegister {

    private static final Logger log = LoggerFactory.getLogger(AuthRegister.class);

    /**
     * applicationName goes into the register request. projectCode is stamped as the app code on
     * every value object and also picks the start-up delay. projectName and appUrl describe the
     * app itself.
     */
    @Value("${spring.application.name:}")
    private String applicationName;

    @Value("${wine.project.code}")
    private String projectCode;
    @Value("${wine.project.description:}")
    private String projectName;
    @Value("${wine.uaa.menu.app-url:}")
    private String appUrl;
    private final RequestMappingHandlerMapping requestMappingHandlerMapping;
    private final IUaaMenuApi uaaMenuApi;

    public AuthRegister(RequestMappingHandlerMapping requestMappingHandlerMapping
            , IUaaMenuApi uaaMenuApi) {
        this.requestMappingHandlerMapping = requestMappingHandlerMapping;
        this.uaaMenuApi = uaaMenuApi;
    }


    /**
     * The delay runs on a new thread so the ready event is not blocked: two minutes when the
     * project code equals the UAA project constant ignoring case, ten seconds otherwise. An
     * interrupted sleep prints the stack trace and registration still runs. The outer catch covers
     * only creating and starting the thread, not errors thrown later inside it.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void onApplicationReady() {
        try {
            new Thread(() -> {
                try {
                    if (StringUtils.equalsIgnoreCase(projectCode, ProjectConstants.PROJECT_UAA)) {
                        if (log.isDebugEnabled()) {
                            log.debug("准备120秒后，执行菜单上报..................");
                        }
                        TimeUnit.MINUTES.sleep(2);
                    } else {
                        if (log.isDebugEnabled()) {
                            log.debug("准备10秒后，执行菜单上报..................");
                        }
                        TimeUnit.SECONDS.sleep(10);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                execute();
            }).start();
        } catch (Throwable e) {
            if (log.isWarnEnabled()) {
                log.warn("Menu register failed.", e);
            }
        }
    }


    /**
     * Public and callable directly; it reads the handler map at call time, so mappings added later
     * are not included.
     */
    public void execute() {
        Map<RequestMappingInfo, HandlerMethod> handlerMethods = requestMappingHandlerMapping.getHandlerMethods();
        log.info("there has {} mappings.", handlerMethods.size());
        Map<String, MenuGroupVO> menuGroupVOMap = Maps.newLinkedHashMap();
        Map<String, MenuItemVO> menuItemVOMap = Maps.newLinkedHashMap();
        Map<String, ResourceVO> resourceVOMap = Maps.newLinkedHashMap();
        for (Map.Entry<RequestMappingInfo, HandlerMethod> requestMappingInfoHandlerMethodEntry : handlerMethods.entrySet()) {
            HandlerMethod handlerMethod = requestMappingInfoHandlerMethodEntry.getValue();
            RequestMappingInfo requestMappingInfo = requestMappingInfoHandlerMethodEntry.getKey();


            // Authority strings are stored as written in the annotations, without the splitting
            // and project-code prefix the aspect applies. They are later joined with ';' into the
            // item and resource values.
            Set<String> authorities = Sets.newLinkedHashSet();
            SecurityRole securityRole = handlerMethod.getBeanType().getAnnotation(SecurityRole.class);
            if (securityRole != null) {
                authorities.add(securityRole.authority());
            }
            SecurityOption securityOption = handlerMethod.getMethod().getAnnotation(SecurityOption.class);
            if (securityOption != null) {
                authorities.add(securityOption.authority());
            }
            // Only handlers with a SecurityOption contribute; a SecurityRole alone adds nothing to
            // the report.
            if (securityOption != null) {
                VisibleMenuItem[] visibleMenuItems = securityOption.bindToMenuItem();
                if (ArrayUtils.isNotEmpty(visibleMenuItems)) {
                    for (VisibleMenuItem visibleMenuItem : visibleMenuItems) {
                        if (visibleMenuItem != null) {
                            VisibleMenuGroup[] visibleMenuGroups = visibleMenuItem.bindToMenuGroup();
                            if (ArrayUtils.isNotEmpty(visibleMenuGroups)) {
                                for (VisibleMenuGroup visibleMenuGroup : visibleMenuGroups) {
                                    // computeIfAbsent keeps the first value seen for each custom
                                    // id. When several handlers declare the same group, item or
                                    // resource, the one met first in handler-map iteration wins,
                                    // and later URLs and authorities are dropped.
                                    menuGroupVOMap.computeIfAbsent(visibleMenuGroup.customerId(), k -> buildMenuGroupVO(visibleMenuGroup));
                                }
                            }
                            log.debug("发现菜单 {}>{}", visibleMenuItem.menuItemName(), requestMappingInfo);
                            // Only the first URL pattern of the mapping is reported, so a handler
                            // mapped to several paths registers just one of them.
                            String menuURI = requestMappingInfo.getPatternsCondition().getPatterns().iterator().next();
                            menuItemVOMap.computeIfAbsent(visibleMenuItem.customerId(), k -> buildMenuItemVO(visibleMenuItem, menuURI, authorities));
                        }
                    }
                }

                MenuResource[] menuResources = securityOption.bindToResources();
                if (ArrayUtils.isNotEmpty(menuResources)) {
                    for (MenuResource menuResource : menuResources) {
                        String resourceURI = requestMappingInfo.getPatternsCondition().getPatterns().iterator().next();
                        resourceVOMap.computeIfAbsent(menuResource.customerId(), k -> buildResourceVO(menuResource, securityOption, resourceURI, authorities));
                    }
                }
            }
        }
        // With no menu items nothing is sent, even if groups or resources were found.
        if (menuItemVOMap.isEmpty()) {
            return;
        }

        AppVO appVO = buildAppVO();
        // The linked maps keep discovery order for the group, item and resource lists.
        MenusRegisterReqVO reqVO = MenusRegisterReqVO.of(applicationName, appVO, menuGroupVOMap.values(), menuItemVOMap.values(), resourceVOMap.values());
        try {
            if (log.isDebugEnabled()) {
                log.debug("Register appVO:{}", JsonUtils.obj2Json(reqVO));
            }
            MenusRegisterResVO menusRegisterResVO = uaaMenuApi.register(reqVO);
            if (log.isInfoEnabled()) {
                log.info("注册菜单结果: {}", JsonUtils.obj2Json(menusRegisterResVO));
            }
        } catch (Throwable e) {
            log.warn("注册菜单失败", e);
            // 忽略注册菜单异常
        }

    }

    private AppVO buildAppVO() {

        AppVO appVO = new AppVO();
        appVO.setCode(projectCode);
        appVO.setName(projectName);
        appVO.setUrl(appUrl);
        return appVO;
    }

    private MenuItemVO buildMenuItemVO(VisibleMenuItem visibleMenuItem, String url, Set<String> authorities) {
        MenuItemVO menuItemVO = new MenuItemVO();
        menuItemVO.setCustomId(visibleMenuItem.customerId());
        menuItemVO.setUrl(url);
        menuItemVO.setName(visibleMenuItem.menuItemName());
        menuItemVO.setAppCode(projectCode);
        // Links the item to its group by the group's custom id.
        menuItemVO.setMenuGroupCustomId(visibleMenuItem.menuGroupCustomerId());
        menuItemVO.setAuthority(StringUtils.join(authorities, ";"));
        return menuItemVO;
    }

    private ResourceVO buildResourceVO(MenuResource menuResource, SecurityOption securityOption, String url, Set<String> authorities) {
        ResourceVO resourceVO = new ResourceVO();
        resourceVO.setCustomId(menuResource.customerId());
        resourceVO.setName(menuResource.resourceName());
        resourceVO.setUrl(url);
        resourceVO.setAppCode(projectCode);
        // Links the resource to its menu item by the item's custom id.
        resourceVO.setMenuCustomId(menuResource.menuItemCustomerId());
        resourceVO.setAuthority(StringUtils.join(authorities, ";"));
        return resourceVO;
    }

    private MenuGroupVO buildMenuGroupVO(VisibleMenuGroup visibleMenuGroup) {
        MenuGroupVO menuGroupVO = new MenuGroupVO();
        menuGroupVO.setCustomId(visibleMenuGroup.customerId());
        menuGroupVO.setName(visibleMenuGroup.menuGroupName());
        // The parent group id is stored in the menu-group link field.
        menuGroupVO.setMenuGroupCustomId(visibleMenuGroup.parentMenuGroupId());
        menuGroupVO.setAppCode(projectCode);
        return menuGroupVO;
    }


}
