// Stand-in for GeckoLib 5's DataTicket: an identity key for render-state data.
package software.bernie.geckolib.constant.dataticket;

public final class DataTicket<D> {
    public static <D> DataTicket<D> create(String id, Class<? extends D> objectType) {
        return new DataTicket<>();
    }
}
