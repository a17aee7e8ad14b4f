/*
 * Response pairing a user's authorities with the addresses they may access. It is built either
 * empty through the no-arg constructor or through the static factory.
 */
package cn.tellerex.uaa.sdk.vo.authority.resp;

import cn.tellerex.uaa.sdk.vo.authority.UserAuthorityVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 权限和地址VO
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@ApiModel(description = "权限和地址VO")
public class AuthAndUriVO {

    /**
     * Defaults to an empty list, so a no-arg instance serializes as [] rather than null.
     */
    @ApiModelProperty(value = "权限") private List<UserAuthorityVO> auths = new ArrayList<>();

    @ApiModelProperty(value = "访问地址") private List<String> uris = new ArrayList<>();

    /**
     * Stores both lists by reference, so later changes to the caller's lists show through here,
     * and a null argument stays null.
     */
    public static AuthAndUriVO of(List<UserAuthorityVO> auths,
                                  List<String> uris){
        return new AuthAndUriVO(auths, uris);
    }
}
