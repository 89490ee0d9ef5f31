package unnamed;

/**
 * Stand-in for the game's item stack. A maxDamage above 0 makes it a tool, which wears by one for
 * each block it breaks and is emptied once worn out.
 */
public class ItemStack {
   public int itemID;
   public int stackSize;
   private int itemDamage = 0;
   private final int maxDamage;

   public ItemStack(int itemID, int stackSize, int maxDamage) {
      this.itemID = itemID;
      this.stackSize = stackSize;
      this.maxDamage = maxDamage;
   }

   public int getItemDamage() {
      return this.itemDamage;
   }

   public void setItemDamage(int damage) {
      this.itemDamage = damage;
   }

   public ItemStack onItemRightClick(World world, EntityPlayer entityplayer) {
      --this.stackSize;
      return this;
   }

   /**
    * Puts the item's block into the free space against the clicked face.
    */
   public boolean useItem(EntityPlayer entityplayer, World world, int x, int y, int z, int face) {
      x += face == 4 ? -1 : face == 5 ? 1 : 0;
      y += face == 0 ? -1 : face == 1 ? 1 : 0;
      z += face == 2 ? -1 : face == 3 ? 1 : 0;
      if (world.getBlockId(x, y, z) != 0) {
         return false;
      }
      world.setBlockId(x, y, z, this.itemID);
      --this.stackSize;
      return true;
   }

   public void onDestroyBlock(int blockId, int x, int y, int z, EntityPlayer entityplayer) {
      if (this.maxDamage > 0 && ++this.itemDamage > this.maxDamage) {
         this.stackSize = 0;
      }
   }

   public void onDestroyed(EntityPlayer entityplayer) {
   }
}
