/*
 * Contract for a log sink: each call records one log entry of type T.
 */
package cn.tellerex.uaa.sdk.core.log;

/**
 * 日志记录者
 */
public interface ILogKeeper<T> {

    void keepLog(T logData);

}
