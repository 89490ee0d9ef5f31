package unnamed;

/**
 * Stand-in for the game's packet: the values it is made with.
 */
public record PacketCreativeSlot(int slot, int itemID, int stackSize, int itemDamage) {
}
