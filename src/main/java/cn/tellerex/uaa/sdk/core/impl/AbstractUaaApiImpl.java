/*
 * Shared base for UAA SDK clients: holds the injected OAuth2 rest template factory, hands out a
 * rest client scoped to the UAA project, and wraps request bodies as JSON HTTP entities.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.framework.gateway.sdk.core.IOauth2RestTemplateFactory;
import cn.tellerex.uaa.constants.ProjectConstants;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestOperations;

public abstract class AbstractUaaApiImpl {
    @Autowired
    protected IOauth2RestTemplateFactory oauth2RestTemplateFactory;

    protected RestOperations getUaaRestTemplate() {
        // Asks the factory for a client on each call; the factory is injected, so this fails with
        // a NullPointerException if the factory is absent.
        return oauth2RestTemplateFactory.create(ProjectConstants.PROJECT_UAA);
    }

    protected <T> HttpEntity<T> buildJsonEntity(T t) {
        HttpHeaders headers = new HttpHeaders();
        // Marks the body as UTF-8 JSON so POST endpoints such as the employee query can read it.
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        return new HttpEntity<>(t, headers);
    }

}
