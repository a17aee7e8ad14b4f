package cn.tellerex.uaa.sdk.core.log.annotation;

import cn.tellerex.uaa.sdk.enums.LogType;
import cn.tellerex.uaa.sdk.enums.OperateType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志标注
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface OperateLogMark {

  /**
   * 日志记录类型
   */
  LogType logType();

  /**
   * 操作内容
   */
  String operateContent() default "";

  /**
   * 关键字（能代表内容的关键字）
   */
  String keyword() default "";

  /**
   * 操作类型
   */
  OperateType operateType();

}
