/*
 * Drives a player's block digging, item use, entity actions and inventory clicks on the client,
 * applying each action locally and queuing the matching packet on the NetClientHandler. Survival
 * digging adds per-call hardness into curBlockDamage for one tracked block until it reaches 1,
 * while creative mode acts on the first hit and then skips five calls between hits. Before most
 * actions, syncCurrentSlot queues the held slot if it changed, so that packet is ahead of the
 * action packet. tick copies the damage into prevBlockDamage, which setPartialTime interpolates
 * between frames.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import net.minecraft.move.EntityClientPlayerMP;

public class NetworkPlayerController extends PlayerController {
   /**
    * Coordinates of the block being dug in survival; -1 until a dig has been tracked.
    */
   private int currentBlockX = -1;
   private int currentBlockY = -1;
   private int currentBlockZ = -1;
   /**
    * Digging progress for the tracked block, a sum of relative hardness per damage call; the block
    * breaks once it reaches 1.0.
    */
   private float curBlockDamage = 0.0F;
   private float prevBlockDamage = 0.0F;
   /**
    * Counts damage calls on the current block; the break sound plays when it is a multiple of 4,
    * i.e. on calls 0, 4, 8 and so on.
    */
   private float stepCounter = 0.0F;
   /**
    * Number of onPlayerDamageBlock calls to skip before the next hit is processed.
    */
   private int blockHitWait = 0;
   /**
    * True while a survival dig is in progress; clickBlock restarts tracking only when this is
    * false or a different block is clicked.
    */
   private boolean isDiggingBlock = false;
   private boolean creativeMode;
   private NetClientHandler netClientHandler;
   /**
    * Last held slot queued to the server; starts at 0, so slot 0 is not sent until the player has
    * moved away from it and back.
    */
   private int lastSlot = 0;

   public NetworkPlayerController(Minecraft minecraft, NetClientHandler netclienthandler) {
      super(minecraft);
      this.netClientHandler = netclienthandler;
   }

   public void setCreative(boolean flag) {
      this.creativeMode = flag;
      if (this.creativeMode) {
         ClientUtil.enableAbilities(this.mc.thePlayer);
      } else {
         ClientUtil.disableAbilities(this.mc.thePlayer);
      }

   }

   @Override
   public void onPlayerInit(EntityPlayer entityplayer) {
      entityplayer.rotationYaw = -180.0F;
   }

   @Override
   public boolean isSurvival() {
      return !this.creativeMode;
   }

   @Override
   public boolean breakBlock(int i, int j, int k, int l) {
      // In creative mode the block is removed without wearing the held item.
      if (this.creativeMode) {
         return super.breakBlock(i, j, k, l);
      } else {
         // The id is read before super.breakBlock sets the block to 0, because onDestroyBlock
         // needs the id of the block that was there.
         int i1 = this.mc.theWorld.getBlockId(i, j, k);
         boolean flag = super.breakBlock(i, j, k, l);
         ItemStack itemstack = this.mc.thePlayer.getCurrentEquippedItem();
         if (itemstack != null) {
            itemstack.onDestroyBlock(i1, i, j, k, this.mc.thePlayer);
            // An item worn down to a stack size of zero is removed from the hand.
            if (itemstack.stackSize == 0) {
               itemstack.onDestroyed(this.mc.thePlayer);
               this.mc.thePlayer.destroyCurrentItem();
            }
         }

         return flag;
      }
   }

   @Override
   public void clickBlock(int i, int j, int k, int l) {
      // Creative clicks break at once and set a five-call cooldown, so holding the button does not
      // act on every onPlayerDamageBlock call.
      if (this.creativeMode) {
         this.netClientHandler.addToSendQueue(new PacketBlockDig(0, i, j, k, l));
         ClientUtil.clickBlockCreative(this.mc, this, i, j, k, l);
         this.blockHitWait = 5;
      } else if (!this.isDiggingBlock || i != this.currentBlockX || j != this.currentBlockY || k != this.currentBlockZ) {
         // Survival reaches here only when no dig is running or the target changed; re-clicking
         // the block being dug keeps its progress.
         this.netClientHandler.addToSendQueue(new PacketBlockDig(0, i, j, k, l));
         int i1 = this.mc.theWorld.getBlockId(i, j, k);
         // onBlockClicked fires only while curBlockDamage is 0, so a fresh dig triggers it once.
         if (i1 > 0 && this.curBlockDamage == 0.0F) {
            Block.blocksList[i1].onBlockClicked(this.mc.theWorld, i, j, k, this.mc.thePlayer);
         }

         // A relative hardness of 1 or more fills the damage bar in one hit, so the block breaks
         // without tracking; otherwise tracking restarts from 0 at the new coordinates.
         if (i1 > 0 && Block.blocksList[i1].getPlayerRelativeBlockHardness(this.mc.thePlayer) >= 1.0F) {
            this.breakBlock(i, j, k, l);
         } else {
            this.isDiggingBlock = true;
            this.currentBlockX = i;
            this.currentBlockY = j;
            this.currentBlockZ = k;
            this.curBlockDamage = 0.0F;
            this.prevBlockDamage = 0.0F;
            this.stepCounter = 0.0F;
         }
      }

   }

   @Override
   public void resetBlockRemoving() {
      // Coordinates are kept; prevBlockDamage follows to 0 on the next tick.
      this.curBlockDamage = 0.0F;
      this.isDiggingBlock = false;
   }

   @Override
   public void onPlayerDamageBlock(int i, int j, int k, int l) {
      this.syncCurrentSlot();
      // With a cooldown of 5 the next five calls only count down and the sixth acts.
      if (this.blockHitWait > 0) {
         --this.blockHitWait;
      } else {
         if (this.creativeMode) {
            this.blockHitWait = 5;
            this.netClientHandler.addToSendQueue(new PacketBlockDig(0, i, j, k, l));
            ClientUtil.clickBlockCreative(this.mc, this, i, j, k, l);
         } else if (i == this.currentBlockX && j == this.currentBlockY && k == this.currentBlockZ) {
            // Same block as the tracked one, so one call's worth of progress is added.
            int i1 = this.mc.theWorld.getBlockId(i, j, k);
            // The block is already gone, so the dig ends without a break packet.
            if (i1 == 0) {
               this.isDiggingBlock = false;
               return;
            }

            Block block = Block.blocksList[i1];
            // Example: hardness 0.25 per call gives 0.25, 0.5, 0.75, 1.0, so the block breaks on
            // the fourth call.
            this.curBlockDamage += block.getPlayerRelativeBlockHardness(this.mc.thePlayer);
            if (this.stepCounter % 4.0F == 0.0F && block != null) {
               this.mc.effectRenderer.playSound(block.stepSound.getBreakSound(), i + 0.5F, j + 0.5F, k + 0.5F, (block.stepSound.getVolume() + 1.0F) / 8.0F, block.stepSound.getPitch() * 0.5F);
            }

            ++this.stepCounter;
            // The finishing dig packet is queued before the local break, then all progress resets
            // and a five-call cooldown starts.
            if (this.curBlockDamage >= 1.0F) {
               this.isDiggingBlock = false;
               this.netClientHandler.addToSendQueue(new PacketBlockDig(2, i, j, k, l));
               this.breakBlock(i, j, k, l);
               this.curBlockDamage = 0.0F;
               this.prevBlockDamage = 0.0F;
               this.stepCounter = 0.0F;
               this.blockHitWait = 5;
            }
         } else {
            // A different block is targeted, so clickBlock starts a new dig there.
            this.clickBlock(i, j, k, l);
         }

      }
   }

   @Override
   public void setPartialTime(float partialTime) {
      // Without progress both equip values are zeroed; otherwise they are interpolated linearly
      // from last tick's damage to the current one, e.g. prev 0.4, current 0.6 and partialTime 0.5
      // give 0.5.
      if (this.curBlockDamage <= 0.0F) {
         this.mc.itemRenderer.equippedProgress = 0.0F;
         this.mc.entityRenderer.prevEquippedProgress = 0.0F;
      } else {
         float f1 = this.prevBlockDamage + (this.curBlockDamage - this.prevBlockDamage) * partialTime;
         this.mc.itemRenderer.equippedProgress = f1;
         this.mc.entityRenderer.prevEquippedProgress = f1;
      }

   }

   @Override
   public float getBlockReachDistance() {
      return !this.creativeMode ? 4.0F : 5.0F;
   }

   @Override
   public void setWorld(World world) {
      super.setWorld(world);
   }

   @Override
   public void tick() {
      this.syncCurrentSlot();
      // Saves this tick's damage as the start point for setPartialTime during the next tick.
      this.prevBlockDamage = this.curBlockDamage;
      this.mc.effectRenderer.updateEffects();
   }
   
   /**
    * Queues a slot packet only when inventory.currentItem differs from the last value sent, so
    * repeated calls send nothing.
    */
   private void syncCurrentSlot() {
      int i = this.mc.thePlayer.inventory.currentItem;
      if (i != this.lastSlot) {
         this.lastSlot = i;
         this.netClientHandler.addToSendQueue(new PacketCurrentSlot(this.lastSlot));
      }
   }

   @Override
   public boolean useItemOnBlock(EntityPlayer entityplayer, World world, ItemStack itemstack, int i, int j, int k, int l) {
      this.syncCurrentSlot();
      // The placement packet is queued before the local result is known, so it is sent even when
      // nothing happens locally.
      this.netClientHandler.addToSendQueue(new PacketPlayerBlockPlacement(i, j, k, l, entityplayer.inventory.getCurrentSlot()));
      int i1 = world.getBlockId(i, j, k);
      // An activated block takes priority; the held item is used only when the block did not
      // handle the click.
      if (i1 > 0 && Block.blocksList[i1].onBlockActivated(world, i, j, k, entityplayer)) {
         return true;
      } else if (itemstack == null) {
         return false;
      } else if (this.creativeMode) {
         // Creative use runs the item's normal logic, then restores the saved damage and stack
         // size so the item is neither worn nor consumed locally.
         int j1 = itemstack.getItemDamage();
         int k1 = itemstack.stackSize;
         boolean flag = itemstack.useItem(entityplayer, world, i, j, k, l);
         itemstack.setItemDamage(j1);
         itemstack.stackSize = k1;
         return flag;
      } else {
         return itemstack.useItem(entityplayer, world, i, j, k, l);
      }
   }

   @Override
   public boolean sendUseItem(EntityPlayer entityplayer, World world, ItemStack itemstack) {
      this.syncCurrentSlot();
      // Reuses the placement packet with fixed values in place of a targeted block, then applies
      // the use locally through the base class.
      this.netClientHandler.addToSendQueue(new PacketPlayerBlockPlacement(-1, -1, -1, 255, entityplayer.inventory.getCurrentSlot()));
      return super.sendUseItem(entityplayer, world, itemstack);
   }

   @Override
   public EntityPlayer createPlayer(World world) {
      // Players created here hold the same network handler as this controller.
      return new EntityClientPlayerMP(this.mc, world, this.mc.session, this.netClientHandler, null);
   }

   @Override
   public void interactWithEntity(EntityPlayer entityplayer, Entity entity) {
      this.syncCurrentSlot();
      // The packet is queued before the local interaction; its last field is 1 here and 0 in
      // attackEntity.
      this.netClientHandler.addToSendQueue(new PacketUseEntity(entityplayer.entityId, entity.entityId, 1));
      entityplayer.interactWith(entity);
   }

   @Override
   public void attackEntity(EntityPlayer entityplayer, Entity entity) {
      this.syncCurrentSlot();
      this.netClientHandler.addToSendQueue(new PacketUseEntity(entityplayer.entityId, entity.entityId, 0));
      entityplayer.attackTargetEntityWithCurrentItem(entity);
   }

   @Override
   public ItemStack windowClick(int windowId, int slot, int button, boolean shift, EntityPlayer entityplayer) {
      // The transaction id is taken before the local click runs, and the packet carries the stack
      // that click returned.
      short transactionId = entityplayer.openContainer.getNextTransactionID(entityplayer.inventory);
      ItemStack itemstack = super.windowClick(windowId, slot, button, shift, entityplayer);
      this.netClientHandler.addToSendQueue(new PacketWindowClick(windowId, slot, button, shift, itemstack, transactionId));
      return itemstack;
   }

   @Override
   public void sendSlotChange(ItemStack itemstack, int slot) {
      // Only creative mode reports slot contents; an empty slot goes out as id -1, count 0, damage
      // 0, and a count of zero or less is sent as 1.
      if (this.creativeMode) {
         int j = -1;
         int k = 0;
         int l = 0;
         if (itemstack != null) {
            j = itemstack.itemID;
            k = itemstack.stackSize <= 0 ? 1 : itemstack.stackSize;
            l = itemstack.getItemDamage();
         }

         this.netClientHandler.addToSendQueue(new PacketCreativeSlot(slot, j, k, l));
      }

   }

   @Override
   public void dropItem(ItemStack itemstack) {
      // Creative drops are sent as a creative-slot packet with slot -1; survival drops queue
      // nothing here.
      if (this.creativeMode && itemstack != null) {
         this.netClientHandler.addToSendQueue(new PacketCreativeSlot(-1, itemstack.itemID, itemstack.stackSize, itemstack.getItemDamage()));
      }

   }

   @Override
   public void closeInventoryWindow(int windowId, EntityPlayer entityplayer) {
      if (windowId == -9999) {
         return;
      }
   }

   @Override
   public void syncPlayer(EntityPlayer entityplayer) {
      this.syncCurrentSlot();
      // After the slot sync a dig packet with fixed arguments is queued, then the base class
      // closes the screen.
      this.netClientHandler.addToSendQueue(new PacketBlockDig(5, 0, 0, 0, 255));
      super.syncPlayer(entityplayer);
   }

   @Override
   public boolean hasExtendedReach() {
      return this.creativeMode;
   }

   @Override
   public boolean canPlaceBlocks() {
      return !this.creativeMode;
   }

   @Override
   public boolean isCreative() {
      return this.creativeMode;
   }

   @Override
   public boolean isCreativeFlying() {
      return this.creativeMode;
   }
}
