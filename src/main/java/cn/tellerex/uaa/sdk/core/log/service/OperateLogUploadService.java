/*
 * Separates recording an operate log from sending it. addLog publishes an OperateLogEvent through
 * Spring's event publisher, and the listener in this same bean receives it and uploads that one
 * record through IUaaLogApi.
 */
package cn.tellerex.uaa.sdk.core.log.service;

import cn.tellerex.uaa.sdk.core.IUaaLogApi;
import cn.tellerex.uaa.sdk.core.log.event.OperateLogEvent;
import cn.tellerex.uaa.sdk.vo.log.OperateReqVO;

import java.util.Collections;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * 操作日志上传服务: 以事件方式把操作日志上传到UAA
 */
@Component
public class OperateLogUploadService {

    private final ApplicationEventPublisher applicationEventPublisher;

    private final IUaaLogApi uaaLogApi;

    public OperateLogUploadService(ApplicationEventPublisher applicationEventPublisher, IUaaLogApi uaaLogApi) {
        this.applicationEventPublisher = applicationEventPublisher;
        this.uaaLogApi = uaaLogApi;
    }

    /**
     * With Spring's default multicaster, listeners run on the publishing thread, so the upload
     * happens before this call returns unless an async executor is configured.
     */
    public void addLog(OperateReqVO operateReqVO) {
        applicationEventPublisher.publishEvent(new OperateLogEvent(this, operateReqVO));
    }

    @EventListener(OperateLogEvent.class)
    public void handleOperateLogEvent(OperateLogEvent event) {
        // Each event is uploaded on its own as a one-element list; records are not batched here.
        uaaLogApi.uploadOperateLog(Collections.singletonList(event.getOperateReqVo()));
    }
}
