package unnamed;

/**
 * Stand-in for the game's player, with the creative abilities that ClientUtil switches.
 */
public class EntityPlayer extends Entity {
   public final InventoryPlayer inventory = new InventoryPlayer();
   public final Container inventoryContainer = new Container(this.inventory.mainInventory);
   public Container openContainer = this.inventoryContainer;
   public boolean allowFlying = false;
   public boolean disableDamage = false;
   public boolean isFlying = false;

   public ItemStack getCurrentEquippedItem() {
      return this.inventory.getCurrentSlot();
   }

   public void destroyCurrentItem() {
      this.inventory.mainInventory[this.inventory.currentItem] = null;
   }

   /**
    * This only counts the attack, while the game's player hurts the target with its held item.
    */
   public void attackTargetEntityWithCurrentItem(Entity entity) {
      ++entity.timesAttacked;
   }

   public void interactWith(Entity entity) {
      ++entity.timesUsed;
   }

   public void closeScreen() {
      this.openContainer.onContainerClosed(this);
      this.openContainer = this.inventoryContainer;
   }
}
