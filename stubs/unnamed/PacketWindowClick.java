package unnamed;

/**
 * Stand-in for the game's packet: the values it is made with.
 */
public record PacketWindowClick(int windowId, int slot, int button, boolean shift, ItemStack itemStack, short action) {
}
