// Stand-in for Minecraft's PacketByteBuf (class_2540): values are queued in write order and read back in that order.
package net.minecraft;

import java.util.ArrayDeque;

public class class_2540 extends ArrayDeque<Object> {
}
