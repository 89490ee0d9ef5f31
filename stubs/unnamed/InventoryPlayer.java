package unnamed;

/**
 * Stand-in for the game's player inventory.
 */
public class InventoryPlayer {
   public final ItemStack[] mainInventory = new ItemStack[36];
   public int currentItem = 0;

   public ItemStack getCurrentSlot() {
      return this.mainInventory[this.currentItem];
   }
}
