package unnamed;

/**
 * Stand-in for the game's packet: the values it is made with.
 */
public record PacketCurrentSlot(int id) {
}
