// Stand-in for the maker's cn.tellerex.framework gateway SDK (not to be had): gives the REST client for a named service.
package cn.tellerex.framework.gateway.sdk.core;

import org.springframework.web.client.RestOperations;

/**
 * Factory of REST clients to the services behind the gateway.
 */
public interface IOauth2RestTemplateFactory {

    /**
     * @param serviceName name of the service, e.g. "uaa"
     * @return a client whose relative URIs resolve against that service
     */
    RestOperations create(String serviceName);
}
