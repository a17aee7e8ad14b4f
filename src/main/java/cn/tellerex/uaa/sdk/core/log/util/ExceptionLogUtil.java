/*
 * Sends exception logs to an ILogKeeper bean when the context provides one, and otherwise writes
 * the log object as JSON at warn level to the application log.
 */
package cn.tellerex.uaa.sdk.core.log.util;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.uaa.sdk.core.log.ILogKeeper;
import cn.tellerex.uaa.sdk.vo.log.ExceptionLogVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.stereotype.Component;

/**
 * 异常日志记录: 有异常日志记录者(Kafka)时交给它, 否则写入应用日志
 */
@Component
public class ExceptionLogUtil {

    private static final Logger log = LoggerFactory.getLogger(ExceptionLogUtil.class);

    private final ObjectProvider<ILogKeeper<ExceptionLogVO>> exceptionLogKeeper;

    public ExceptionLogUtil(ObjectProvider<ILogKeeper<ExceptionLogVO>> exceptionLogKeeper) {
        this.exceptionLogKeeper = exceptionLogKeeper;
    }

    public void recordLog(ExceptionLogVO logVO) {
        // getIfAvailable returns null when no keeper bean exists, so the class works without one.
        // The lookup runs on every call rather than once at construction.
        ILogKeeper<ExceptionLogVO> logKeeper = exceptionLogKeeper.getIfAvailable();
        if (logKeeper != null) {
            logKeeper.keepLog(logVO);
        } else if (log.isWarnEnabled()) {
            log.warn("Exception log:{}", JsonUtils.obj2Json(logVO));
        }
    }
}
