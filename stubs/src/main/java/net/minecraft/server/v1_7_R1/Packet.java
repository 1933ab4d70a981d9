/* Stand-in for NMS's Packet. */
package net.minecraft.server.v1_7_R1;

public abstract class Packet {
}
