/*
 * Sets up a packet window over a source, giving the base class a new sink, a reader and fixed
 * bounds.
 */
package unnamed;

final class PacketWindowSource extends PacketWindowBase {
    public PacketWindowSource(PacketSource source, long startTime, long endTime, int packetSize, int packetCount) {
        super(new PacketSink(),
            new PacketReader(packetSize, source, 112800),
            startTime, 0L, startTime + 1L, 0L, endTime, 188L, 940);
    }
}
