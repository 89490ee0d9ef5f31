package unnamed;

/**
 * Stand-in for the game's packet: the values it is made with.
 */
public record PacketBlockDig(int status, int x, int y, int z, int face) {
}
