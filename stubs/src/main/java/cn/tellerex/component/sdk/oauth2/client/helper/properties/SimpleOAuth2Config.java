// Stand-in for the maker's cn.tellerex.component OAuth2 client helper (not to be had): the OAuth2 client settings.
package cn.tellerex.component.sdk.oauth2.client.helper.properties;

import lombok.Data;

/**
 * OAuth2 client settings of the application, bound from {@code wine.oauth2.client.*}.
 */
@Data
public class SimpleOAuth2Config {

    /** client id, {@code wine.oauth2.client.client-id}, by default {@code spring.application.name} */
    private String clientId;
}
