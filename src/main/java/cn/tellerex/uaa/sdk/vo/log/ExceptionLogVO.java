/*
 * Exception log record that adds to the shared log fields the application code, service name,
 * source class, title and content. It also carries optional request and response payloads and an
 * optional notification contact. Instances come from the no-argument constructor or from the
 * eight-argument constructor through build.
 */
package cn.tellerex.uaa.sdk.vo.log;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
    * 异常日志
    * </p>
 *
 */
@ApiModel(description = "异常日志")
@Data
@NoArgsConstructor
public class ExceptionLogVO extends AbstractLog {

    @ApiModelProperty(value = "应用标识", example = "uaa", required = true)
    private String appCode;

    @ApiModelProperty(value = "服务名", example = "uaa-service", required = true)
    private String applicationType;

    @ApiModelProperty(value = "发送类", example = "cn.tellerex.service.DemoService", required = true)
    private String clazz;

    @ApiModelProperty(value = "标题", example = "EHR组织架构同步出错", required = true)
    private String title;

    @ApiModelProperty(value = "具体内容，用于描述业务异常信息", example = "EHR组织架构同步时出错, 异常原因: Connect timeout.", required = true)
    private String content;

    @ApiModelProperty(value = "请求参数,可选,比如用于外部api调用场景", example = "我是请求参数")
    private String reqContent;

    @ApiModelProperty(value = "响应参数,可选,比如使用于外部api调用场景", example = "我是响应参数")
    private String respContent;

    /**
     * The false default applies only through the no-argument constructor, because the
     * eight-argument constructor assigns whatever is passed, including null.
     */
    @ApiModelProperty(value = "是否需要通知,可选", example = "false")
    private Boolean needNotify = false;

    @ApiModelProperty(value = "通知联系人，可选", example = "{}")
    private Contact contact;

    /**
     * Delegates to the constructor with the same argument order. appCode and applicationType are
     * not among the arguments, so they stay null until their setters are called.
     */
    public static ExceptionLogVO build(String clazz, String title, String content, String reqContent,
            String respContent, Boolean needNotify, Contact contact, String userId) {
        return new ExceptionLogVO(clazz, title, content, reqContent,
                respContent, needNotify, contact, userId);
    }

    public ExceptionLogVO(String clazz, String title, String content, String reqContent, String respContent, Boolean needNotify, Contact contact, String userId) {
        // userId is private in AbstractLog, so it goes through the inherited setter. The
        // superclass initializer has already set a random key, and both dates stay null.
        this.setUserId(userId);
        this.clazz = clazz;
        this.title = title;
        this.content = content;
        this.reqContent = reqContent;
        this.respContent = respContent;
        this.needNotify = needNotify;
        this.contact = contact;
    }
}
