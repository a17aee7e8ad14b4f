/*
 * Carries one operate-log record to UAA. Lombok's @Data generates accessors, equals, hashCode and
 * toString, and the Swagger annotations describe each field in the API model.
 */
package cn.tellerex.uaa.sdk.vo.log;

import cn.tellerex.uaa.sdk.enums.LogType;
import cn.tellerex.uaa.sdk.enums.OperateType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 操作日志, 上传到UAA
 */
@ApiModel(description = "操作日志")
@Data
public class OperateReqVO {

    /**
     * logType, operateType, appCode and applicationType are marked required only in the API docs;
     * nothing in this class enforces it.
     */
    @ApiModelProperty(value = "日志记录类型", required = true)
    private LogType logType;

    @ApiModelProperty(value = "操作类型", required = true)
    private OperateType operateType;

    @ApiModelProperty(value = "关键字", example = "8888888")
    private String keyword;

    @ApiModelProperty(value = "操作内容", example = "修改了用户8888888的信息")
    private String operateContent;

    /**
     * clientId is optional in the docs, unlike appCode, so a record may arrive without it.
     */
    @ApiModelProperty(value = "客户端ID", example = "uaa")
    private String clientId;

    @ApiModelProperty(value = "应用标识", example = "uaa", required = true)
    private String appCode;

    @ApiModelProperty(value = "服务名", example = "uaa-service", required = true)
    private String applicationType;

    /**
     * userName is the login account, name is the display name and userId the identifier; all three
     * are plain strings.
     */
    @ApiModelProperty(value = "操作人账号", example = "user")
    private String userName;

    @ApiModelProperty(value = "操作人名称", example = "张三")
    private String name;

    @ApiModelProperty(value = "操作人ID", example = "1")
    private String userId;

    @ApiModelProperty(value = "操作人IP", example = "127.0.0.1")
    private String ip;
}
