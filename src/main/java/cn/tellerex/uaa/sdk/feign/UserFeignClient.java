package cn.tellerex.uaa.sdk.feign;

import cn.tellerex.uaa.constants.AuthConstants;
import cn.tellerex.uaa.sdk.vo.authority.UserAuthVO;
import cn.tellerex.uaa.sdk.vo.authority.req.FindUserByUserNameReqVO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * 用户远程调用
 */
@FeignClient(name = "uaa-service")
public interface UserFeignClient {

    /**
     * 通过用户名查用户
     */
    @PostMapping("/openapi/sso/findByUsername")
    UserAuthVO findUserByUsername(@RequestBody FindUserByUserNameReqVO reqVO,
                                  @RequestHeader("Authorization") String authorization,
                                  @RequestHeader(AuthConstants.AUTH_CLIENT_DETAILS) String authClient);

}
