/*
 * Listens for GeoChangedEvent and tells GeoHelper to drop its cached parser, so the next address
 * parse rebuilds it from current geo data. The event's contents are not read.
 */
package cn.tellerex.uaa.sdk.core.geo;

import cn.tellerex.uaa.sdk.core.geo.event.GeoChangedEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * 处理地区变动的监听器
 */
@Component
public class GeoHelperHandler {

    private static final Logger log = LoggerFactory.getLogger(GeoHelperHandler.class);

    private final GeoHelper geoHelper;

    public GeoHelperHandler(GeoHelper geoHelper) {
        this.geoHelper = geoHelper;
    }

    @EventListener(GeoChangedEvent.class)
    public void handGeoChangedEvent() {
        if (log.isInfoEnabled()) {
            log.info("Received GeoChangedEvent, reload geoParser.");
        }
        geoHelper.refresh();
    }
}
