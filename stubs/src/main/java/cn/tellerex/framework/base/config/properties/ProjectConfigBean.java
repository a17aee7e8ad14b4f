// Stand-in for the maker's cn.tellerex.framework base library (not to be had): the project settings (wine.project.*).
package cn.tellerex.framework.base.config.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Settings of the project, bound from {@code wine.project.*}.
 */
@Data
@ConfigurationProperties(prefix = "wine.project")
public class ProjectConfigBean {

    /** project code, {@code wine.project.code} */
    private String code;
}
