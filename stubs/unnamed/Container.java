package unnamed;

/**
 * Stand-in for the game's container: a row of slots, and a new transaction id each call.
 */
public class Container {
   public final ItemStack[] slots;
   private short transactionID = 0;

   public Container(ItemStack[] slots) {
      this.slots = slots;
   }

   public ItemStack slotClick(int slot, int button, boolean shift, EntityPlayer entityplayer) {
      return this.slots[slot];
   }

   public void onContainerClosed(EntityPlayer entityplayer) {
   }

   public short getNextTransactionID(InventoryPlayer inventory) {
      return ++this.transactionID;
   }
}
