/*
 * A map from string keys to integer counts, used as a menu-registration result; it adds only a
 * reflection-based toString to HashMap.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import io.swagger.annotations.ApiModel;

import java.util.HashMap;

import org.apache.commons.lang3.builder.ToStringBuilder;

@ApiModel(description = "菜单注册结果VO")
public class MenusRegisterResVO extends HashMap<String, Integer> {

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
