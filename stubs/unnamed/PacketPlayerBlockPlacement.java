package unnamed;

/**
 * Stand-in for the game's packet: the values it is made with.
 */
public record PacketPlayerBlockPlacement(int x, int y, int z, int direction, ItemStack itemStack) {
}
