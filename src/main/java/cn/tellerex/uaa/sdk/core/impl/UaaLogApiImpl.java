/*
 * Operation and exception logging entry point. Operation logs are posted in one batch to the UAA
 * service, and a reply that is not OK becomes a BusinessSilentException. Exception logs are handed
 * to ExceptionLogUtil, and no request is made in this class for them.
 */
package cn.tellerex.uaa.sdk.core.impl;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.vo.JsonResult;
import cn.tellerex.uaa.sdk.core.IUaaLogApi;
import cn.tellerex.uaa.sdk.core.log.util.ExceptionLogUtil;
import cn.tellerex.uaa.sdk.vo.log.ExceptionLogVO;
import cn.tellerex.uaa.sdk.vo.log.OperateReqVO;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class UaaLogApiImpl extends AbstractUaaApiImpl implements IUaaLogApi {

    @Autowired
    private ExceptionLogUtil exceptionLogUtil;

    @Value("${wine.uaa.log.operate.uploadURI:/openapi/optlog/addOperateLog}")
    private String uploadOperateLogUri;

    @Override
    public void uploadOperateLog(Collection<OperateReqVO> reqVO) {
        // The whole collection goes out in one JSON request. postForEntity returns a
        // ResponseEntity, which JsonResult.of turns into the result whose status is checked.
        ResponseEntity<JsonResult> responseEntity = getUaaRestTemplate().postForEntity(uploadOperateLogUri, buildJsonEntity(reqVO), JsonResult.class);
        JsonResult response = JsonResult.of(responseEntity);
        if (!response.isOK()) {
            throw new BusinessSilentException(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void addExceptionLog(ExceptionLogVO logVO) {
        // Recording is left entirely to ExceptionLogUtil.
        exceptionLogUtil.recordLog(logVO);
    }
}
