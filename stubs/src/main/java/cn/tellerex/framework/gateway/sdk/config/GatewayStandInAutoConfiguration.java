// Stand-in for the auto-configuration of the maker's cn.tellerex.framework / component libraries (not to be had):
// registers the beans those libraries would give an application.
package cn.tellerex.framework.gateway.sdk.config;

import cn.tellerex.common.utils.SpringContextUtils;
import cn.tellerex.component.sdk.oauth2.client.helper.properties.SimpleOAuth2Config;
import cn.tellerex.framework.base.config.properties.ProjectConfigBean;
import cn.tellerex.framework.gateway.sdk.core.IOauth2RestTemplateFactory;
import cn.tellerex.framework.gateway.sdk.core.UrlMappedOauth2RestTemplateFactory;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * Runs before the UAA SDK's auto-configuration, whose components are conditional on {@link IOauth2RestTemplateFactory}.
 */
@Configuration(proxyBeanMethods = false)
@AutoConfigureBefore(name = "cn.tellerex.uaa.sdk.config.UaaSdkAutoConfig")
public class GatewayStandInAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public IOauth2RestTemplateFactory oauth2RestTemplateFactory(Environment environment) {
        return new UrlMappedOauth2RestTemplateFactory(environment);
    }

    @Bean
    @ConditionalOnMissingBean
    public ProjectConfigBean projectConfigBean() {
        return new ProjectConfigBean();
    }

    @Bean
    @ConditionalOnMissingBean
    public SpringContextUtils springContextUtils() {
        return new SpringContextUtils();
    }

    /**
     * The OAuth2 client settings ({@code wine.oauth2.client.*}); the only one, so it serves both by its name and by its type.
     */
    @Bean
    @ConditionalOnMissingBean
    @ConfigurationProperties(prefix = "wine.oauth2.client")
    public SimpleOAuth2Config uaaSimpleOAuth2Config(Environment environment) {
        SimpleOAuth2Config config = new SimpleOAuth2Config();
        config.setClientId(environment.getProperty("spring.application.name"));
        return config;
    }
}
