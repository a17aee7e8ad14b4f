/*
 * After a method marked with OperateLogMark returns normally, this aspect builds an OperateReqVO
 * and passes it to OperateLogUploadService. The record combines the annotation's values, the
 * application name, the project code, the OAuth client id and the current operator. Placeholders
 * such as {id} or {user.name} in operateContent are found by getDynamicFieldsNeedToFill.
 * buildOperateContent then fills them from a map of the method's named arguments, which
 * fetchParameterMap builds. Any exception inside saveLog's outer try is logged as a warning and
 * swallowed, so a logging failure does not propagate to the caller.
 */
package cn.tellerex.uaa.sdk.core.log.aspect;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.component.sdk.oauth2.client.helper.properties.SimpleOAuth2Config;
import cn.tellerex.uaa.sdk.core.auth.UaaAuthHelper;
import cn.tellerex.uaa.sdk.core.log.annotation.OperateLogMark;
import cn.tellerex.uaa.sdk.core.log.service.OperateLogUploadService;
import cn.tellerex.uaa.sdk.vo.authority.GrantedUser;
import cn.tellerex.uaa.sdk.vo.log.OperateReqVO;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 操作日志切面
 */
@Component
@Aspect
public class OperateLogAspect {

  private static final Logger log = LoggerFactory.getLogger(OperateLogAspect.class);

  /**
   * Group 1 captures the text between braces, without nesting; for example "删除{user.name}" yields
   * "user.name". "{}" is not matched, because at least one character is required.
   */
  public static final Pattern DYNAMIC_FIELD_PLACEHOLDER = Pattern.compile("\\{([^}]+)}");

  /**
   * There is no default after the colon, so Spring fails to resolve this bean if the property is
   * missing; the same holds for the project code below.
   */
  @Value("${spring.application.name}")
  private String applicationType;

  @Value("${wine.project.code}")
  private String appCode;

  private final OperateLogUploadService operateLogUploadService;

  private final SimpleOAuth2Config simpleOAuth2Config;

  public OperateLogAspect(@Autowired OperateLogUploadService operateLogUploadService,
                          @Qualifier("uaaSimpleOAuth2Config") @Autowired(required = false) SimpleOAuth2Config uaaOAuth2Config, // UAA应用的配置
                          @Autowired(required = false) SimpleOAuth2Config simpleOAuth2Config) { // 普通的OAuth配置
    this.operateLogUploadService = operateLogUploadService;
    // The UAA-qualified config wins when present; otherwise the plain one is used. If both are
    // absent, the getClientId call in saveLog throws inside its try, and that record is not
    // uploaded.
    this.simpleOAuth2Config = uaaOAuth2Config == null ? simpleOAuth2Config : uaaOAuth2Config;
  }

  @Pointcut("@annotation(cn.tellerex.uaa.sdk.core.log.annotation.OperateLogMark)")
  public void logPointCut() {
  }

  /**
   * Runs only after a normal return; a method that throws produces no operate log.
   */
  @AfterReturning("logPointCut()")
  public void saveLog(JoinPoint joinPoint) {
    MethodSignature signature = (MethodSignature) joinPoint.getSignature();
    Method method = signature.getMethod();
    OperateLogMark operateLogMark = method.getAnnotation(OperateLogMark.class);

    try {
      Map<String, Object> parameterMap = fetchParameterMap(joinPoint);
      String operateContent = operateLogMark.operateContent();
      List<String> dynamicFieldsNeedToFill = getDynamicFieldsNeedToFill(operateContent);
      // Content without placeholders passes through unchanged.
      if (!dynamicFieldsNeedToFill.isEmpty()) {
        operateContent = buildOperateContent(operateContent, dynamicFieldsNeedToFill, parameterMap);
      }
      // 请求信息
      OperateReqVO operateReqVo = new OperateReqVO();
      operateReqVo.setLogType(operateLogMark.logType());
      operateReqVo.setKeyword(operateLogMark.keyword());
      operateReqVo.setOperateContent(operateContent);
      operateReqVo.setOperateType(operateLogMark.operateType());
      operateReqVo.setClientId(simpleOAuth2Config.getClientId());
      operateReqVo.setAppCode(appCode);
      operateReqVo.setApplicationType(applicationType);
      // A failure to resolve the operator only leaves the user fields unset; the record is still
      // uploaded.
      try {
        GrantedUser operator = UaaAuthHelper.getOperator();
        operateReqVo.setUserName(operator.getUsername());
        operateReqVo.setName(operator.getName());
        operateReqVo.setUserId(operator.getUserId());
        operateReqVo.setIp(operator.getIp());
      } catch (Exception e) {
        if (log.isWarnEnabled()) {
          log.warn("operateReqVo==================={获取用户为空}", e);
        }
      }
      if (log.isInfoEnabled()) {
        log.info("operateReqVo==================={}", operateReqVo);
      }
      operateLogUploadService.addLog(operateReqVo);
    } catch (Exception e) {
      if (log.isWarnEnabled()) {
        log.warn("记录操作日志异常", e);
      }
    }
  }

  /**
   * Resolves each placeholder and replaces every occurrence of it. A dotted path such as
   * "user.name" takes "user" from the parameter map, then reads "name" through Map.get or the bean
   * getter. So an argument user whose getName() returns "Tom" turns "{user.name}" into "Tom". A
   * Long or String is inserted as its toString. Any other value is converted with
   * JsonUtils.obj2Json. A placeholder that resolves to null is replaced by the JSON of the whole
   * parameter map.
   */
  protected static String buildOperateContent(String operateContent, List<String> dynamicFieldsNeedToFill, Map parameterMap) {
    for (String dynamicField : dynamicFieldsNeedToFill) {
      Object param;
      if (dynamicField.contains(".")) {
        Object target = parameterMap;
        String[] fieldNames = dynamicField.split("\\.");
        for (String fieldName : fieldNames) {
          // Once a segment resolves to null, the remaining segments are skipped, and the result
          // stays null.
          if (target == null) {
            break;
          }
          if (target instanceof Map) {
            target = ((Map<?, ?>) target).get(fieldName);
          } else {
            try {
              PropertyDescriptor propertyDescriptor = BeanUtils.getPropertyDescriptor(target.getClass(), fieldName);
              // A missing property gives null. A property without a read method throws here, and
              // the catch also turns that into null.
              target = propertyDescriptor == null ? null : propertyDescriptor.getReadMethod().invoke(target);
            } catch (Exception e) {
              if (log.isDebugEnabled()) {
                log.debug("Fetch {} from:{} failed", fieldName, target, e);
              }
              target = null;
            }
          }
        }
        param = target;
      } else {
        param = parameterMap.get(dynamicField);
      }

      // String.replace substitutes all occurrences, so a repeated placeholder is fully filled on
      // its first pass; its duplicate entries later find nothing to replace.
      String dynamicFieldPlaceholder = '{' + dynamicField + '}';
      if (param != null) {
        if (param instanceof Long) {
          operateContent = operateContent.replace(dynamicFieldPlaceholder, param.toString());
        } else if (param instanceof String) {
          operateContent = operateContent.replace(dynamicFieldPlaceholder, param.toString());
        } else if (param instanceof Map) {
          try {
            operateContent = operateContent.replace(dynamicFieldPlaceholder, JsonUtils.obj2Json(param));
          } catch (Exception e) {
            operateContent = operateContent.replace(dynamicFieldPlaceholder, JsonUtils.obj2Json(parameterMap));
          }
        } else {
          operateContent = operateContent.replace(dynamicFieldPlaceholder, JsonUtils.obj2Json(param));
        }
      } else {
        operateContent = operateContent.replace(dynamicFieldPlaceholder, JsonUtils.obj2Json(parameterMap));
      }
    }
    return operateContent;
  }

  /**
   * Returns the captured names in order of appearance, with duplicates kept.
   */
  protected static List<String> getDynamicFieldsNeedToFill(String desc) {
    List<String> list = new ArrayList<>();
    Matcher matcher = DYNAMIC_FIELD_PLACEHOLDER.matcher(desc);
    while (matcher.find()) {
      list.add(matcher.group(1));
    }
    return list;
  }


  /**
   * Pairs the declared parameter names with the call's arguments by position, e.g. method
   * save(Long id) called with 7 gives {"id": 7}.
   */
  protected Map<String, Object> fetchParameterMap(JoinPoint joinPoint) {
    Object[] args = joinPoint.getArgs();

    if (args == null) {
      return null;
    }

    Map<String, Object> params = new HashMap<>();
    MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();

    for (int i = 0; i < methodSignature.getParameterNames().length; i++) {
      params.put(methodSignature.getParameterNames()[i], args[i]);
    }

    return params;
  }

}
