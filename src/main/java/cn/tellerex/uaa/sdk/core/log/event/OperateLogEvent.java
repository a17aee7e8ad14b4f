/*
 * Spring application event that carries one OperateReqVO together with its source object, for
 * listeners handling operate-log requests.
 */
package cn.tellerex.uaa.sdk.core.log.event;

import cn.tellerex.uaa.sdk.vo.log.OperateReqVO;

import org.springframework.context.ApplicationEvent;

public class OperateLogEvent extends ApplicationEvent {

  private OperateReqVO operateReqVo;

    public OperateLogEvent(Object source, OperateReqVO operateReqVo) {
        super(source);
        this.operateReqVo = operateReqVo;
    }

    public OperateReqVO getOperateReqVo() {
        return operateReqVo;
    }

}
