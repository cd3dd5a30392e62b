// Stand-in for GeckoLib 5's GeoRenderState (implemented by class_10017, as GeckoLib's injection does).
package software.bernie.geckolib.renderer.base;

import java.util.Map;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    Map<Object, Object> getDataMap();

    default <D> void addGeckolibData(DataTicket<D> ticket, D data) {
        getDataMap().put(ticket, data);
    }

    @SuppressWarnings("unchecked")
    default <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D defaultValue) {
        return (D) getDataMap().getOrDefault(ticket, defaultValue);
    }
}
