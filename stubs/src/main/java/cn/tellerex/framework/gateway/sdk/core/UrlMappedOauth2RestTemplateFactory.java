// Stand-in for the maker's cn.tellerex.framework gateway SDK (not to be had): one RestTemplate per service,
// rooted at the URL of the setting stubs.gateway.url.<serviceName>; no OAuth2.
package cn.tellerex.framework.gateway.sdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.env.Environment;
import org.springframework.web.client.RestOperations;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;

/**
 * {@link IOauth2RestTemplateFactory} taking the root URL of each service from {@code stubs.gateway.url.<serviceName>}.
 */
public class UrlMappedOauth2RestTemplateFactory implements IOauth2RestTemplateFactory {

    public static final String URL_PROPERTY_PREFIX = "stubs.gateway.url.";

    private final Environment environment;

    private final Map<String, RestTemplate> restTemplates = new ConcurrentHashMap<>();

    public UrlMappedOauth2RestTemplateFactory(Environment environment) {
        this.environment = environment;
    }

    @Override
    public RestOperations create(String serviceName) {
        return restTemplates.computeIfAbsent(serviceName, name -> {
            DefaultUriBuilderFactory uriBuilderFactory = new DefaultUriBuilderFactory(environment.getRequiredProperty(URL_PROPERTY_PREFIX + name));
            // the SDK hands over its query strings already encoded (URLEncodedUtils.format): send them as they are
            uriBuilderFactory.setEncodingMode(DefaultUriBuilderFactory.EncodingMode.NONE);
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.setUriTemplateHandler(uriBuilderFactory);
            return restTemplate;
        });
    }
}
