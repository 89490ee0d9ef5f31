/*
 * Base controller giving local behaviour for block breaking, item use, entity actions and
 * container clicks, working on mc.theWorld and the given player. Subclasses must supply digging,
 * progress reset, reach, the survival flag and item use on blocks, and may override the defaults,
 * which report no flying, no extended reach, block placing allowed and not creative.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.move.EntityPlayerSP;

public abstract class PlayerController {
   protected final Minecraft mc;
   public boolean isHittingBlock = false;

   public PlayerController(Minecraft minecraft) {
      this.mc = minecraft;
   }

   public void setWorld(World world) {
   }

   public abstract void clickBlock(int i, int j, int k, int l);

   /**
    * Removes the block by setting its id to 0 and returns whether the world accepted that; a
    * position with no Block entry returns false and changes nothing.
    */
   public boolean breakBlock(int i, int j, int k, int l) {
      World world = this.mc.theWorld;
      Block block = Block.blocksList[world.getBlockId(i, j, k)];
      if(block == null) {
         return false;
      } else {
         // The effect plays before removal so id and metadata still describe the old block, packed
         // as id + metadata * 256, e.g. id 3 with metadata 2 gives 515.
         world.playAuxSFX(2001, i, j, k, block.blockId + world.getBlockMetadata(i, j, k) * 256);
         // Metadata is saved before setBlockId clears the block, so onBlockDestroyedByPlayer
         // receives the old value.
         int i1 = world.getBlockMetadata(i, j, k);
         boolean flag = world.setBlockId(i, j, k, 0);
         if(block != null && flag) {
            block.onBlockDestroyedByPlayer(world, i, j, k, i1);
         }

         return flag;
      }
   }

   public abstract void onPlayerDamageBlock(int i, int j, int k, int l);

   public abstract void resetBlockRemoving();

   public void setPartialTime(float partialTime) {
   }

   public abstract float getBlockReachDistance();

   /**
    * Returns true when right-clicking returned a different stack object or changed the size, e.g.
    * 3 to 2; the result replaces the held slot, and an emptied stack clears it.
    */
   public boolean sendUseItem(EntityPlayer entityplayer, World world, ItemStack itemstack) {
      int i = itemstack.stackSize;
      ItemStack itemstack1 = itemstack.onItemRightClick(world, entityplayer);
      if(itemstack1 != itemstack || itemstack1 != null && itemstack1.stackSize != i) {
         entityplayer.inventory.mainInventory[entityplayer.inventory.currentItem] = itemstack1;
         if(itemstack1.stackSize == 0) {
            entityplayer.inventory.mainInventory[entityplayer.inventory.currentItem] = null;
         }

         return true;
      } else {
         return false;
      }
   }

   public void onPlayerInit(EntityPlayer entityplayer) {
   }

   public void tick() {
   }

   public abstract boolean isSurvival();

   public void onPlayerStopped(EntityPlayer entityplayer) {
   }

   public abstract boolean useItemOnBlock(EntityPlayer entityplayer, World world, ItemStack itemstack, int i, int j, int k, int l);

   public EntityPlayer createPlayer(World world) {
      // Single-player players take their game type from the world info.
      return new EntityPlayerSP(this.mc, world, this.mc.session, world.worldInfo.gameType);
   }

   public void attackEntity(EntityPlayer entityplayer, Entity entity) {
      entityplayer.attackTargetEntityWithCurrentItem(entity);
   }

   public void interactWithEntity(EntityPlayer entityplayer, Entity entity) {
      entityplayer.interactWith(entity);
   }

   public ItemStack windowClick(int windowId, int slot, int button, boolean shift, EntityPlayer entityplayer) {
      return entityplayer.openContainer.slotClick(slot, button, shift, entityplayer);
   }

   public void closeInventoryWindow(int windowId, EntityPlayer entityplayer) {
      // After closing, the player's own inventory container becomes the open container again.
      entityplayer.openContainer.onContainerClosed(entityplayer);
      entityplayer.openContainer = entityplayer.inventoryContainer;
   }

   public boolean canFly() {
      return false;
   }

   public void syncPlayer(EntityPlayer entityplayer) {
      entityplayer.closeScreen();
   }

   public boolean hasExtendedReach() {
      return false;
   }

   public boolean canPlaceBlocks() {
      return true;
   }

   public boolean isCreative() {
      return false;
   }

   public boolean isCreativeFlying() {
      return false;
   }

   public void sendSlotChange(ItemStack itemstack, int slot) {
   }

   public void dropItem(ItemStack itemstack) {
   }
}
