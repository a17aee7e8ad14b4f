package cn.tellerex.uaa.sdk.core.geo.event;

import org.springframework.context.ApplicationEvent;

/**
 * geo数据发生变化事件
 *
 */
public class GeoChangedEvent extends ApplicationEvent {

    /**
     * Create a new GeoChangedEvent.
     *
     * @param source the object on which the event initially occurred (never {@code null})
     */
    public GeoChangedEvent(Object source) {
        // ApplicationEvent rejects a null source with IllegalArgumentException, so publishers must
        // pass a non-null object.
        super(source);
    }
}
