/*
 * Drives the network player controller through the calls the client makes, and checks what it
 * leaves behind: the packets queued on the handler in order, the world's block ids and effects,
 * the block and entity counters, the held slot and the renderer progress. JUnit builds new fields
 * for each test, but the block list is static, so the blocks built here register themselves again
 * each time. Every dig shares y 2, z 3 and face 1, which the dig helper fills in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.move.EntityClientPlayerMP;
import org.junit.Before;
import org.junit.Test;

/**
 * The controller joined as the game joins it: the client, its world, the send queue and the
 * player from createPlayer, holding a tool that wears out on its second break.
 */
public class NetworkPlayerControllerTest {
   private final Minecraft mc = new Minecraft();
   private final World world = new World();
   private final NetClientHandler handler = new NetClientHandler();
   /**
    * Same list object as the handler's queue, so it holds every packet sent so far, in order.
    * Tests compare it with List.of by element equality, which the packet records provide.
    */
   private final List<Object> sent = this.handler.sendQueue;
   private final NetworkPlayerController controller = new NetworkPlayerController(this.mc, this.handler);
   /**
    * Each hit on this block digs an eighth, so a survival dig needs eight hits to reach 1.0.
    */
   private final Block stone = new Block(1, 0.125F);
   /**
    * At hardness 1.0 the click alone reaches full damage, so this block breaks with no hit.
    */
   private final Block ore = new Block(3, 1.0F);
   /**
    * Wear limit 1: the first break leaves damage 1, and the second pushes it to 2, over the limit,
    * which empties the stack.
    */
   private final ItemStack tool = new ItemStack(270, 1, 1);
   private EntityPlayer player;

   @Before
   public void setUp() {
      // The world is attached before the player is made and initialised. The tool goes into slot
      // 0, the held slot while currentItem is 0.
      this.mc.theWorld = this.world;
      this.player = this.mc.thePlayer = this.controller.createPlayer(this.world);
      this.controller.onPlayerInit(this.player);
      this.player.inventory.mainInventory[0] = this.tool;
      // Two stone blocks side by side let a test move the dig from x 1 to x 2.
      this.world.setBlockId(1, 2, 3, 1);
      this.world.setBlockId(2, 2, 3, 1);
   }

   private static PacketBlockDig dig(int status, int x) {
      return new PacketBlockDig(status, x, 2, 3, 1);
   }

   /**
    * Calls the held-button step without ticking, so damage grows while the previous-tick value the
    * renderers blend from stays put.
    */
   private void hit(int x, int times) {
      for (int n = 0; n < times; ++n) {
         this.controller.onPlayerDamageBlock(x, 2, 3, 1);
      }
   }

   @Test
   public void survivalDigBreaksWhenDamageReachesOneThenWaitsFiveCalls() {
      // The click adds no damage, so seven hits reach 0.875 and the block survives. A repeated
      // click on the block being dug sends nothing and skips the callback. The eighth hit reaches
      // 1.0, sends status 2 and clears the block.
      this.controller.clickBlock(1, 2, 3, 1);
      this.hit(1, 7);
      this.controller.clickBlock(1, 2, 3, 1);
      assertEquals(1, this.world.getBlockId(1, 2, 3));
      this.hit(1, 1);
      assertEquals(List.of(dig(0, 1), dig(2, 1)), this.sent);
      assertEquals(0, this.world.getBlockId(1, 2, 3));
      assertEquals(1, this.stone.timesClicked);
      // The first expected sound is the block centre, each coordinate plus 0.5, with the step
      // sound's volume and pitch of 1.0 turned into 0.25 and 0.5.
      assertEquals(2, this.mc.effectRenderer.sounds.size());
      assertEquals(List.of("stone", 1.5F, 2.5F, 3.5F, 0.25F, 0.5F), this.mc.effectRenderer.sounds.get(0));

      // After a break, five damage calls pass as a delay. The sixth starts a dig on the next block
      // with status 0 and, since damage is zero, with the click callback.
      this.hit(2, 5);
      assertEquals(2, this.sent.size());
      this.hit(2, 1);
      assertEquals(dig(0, 2), this.sent.get(2));
      assertEquals(2, this.stone.timesClicked);
   }

   @Test
   public void clickCallbackFiresOnlyWithoutDamageAndResetClearsIt() {
      // One hit leaves damage 0.125. Reset clears the dig, so the next click starts afresh with
      // its packet and callback.
      this.controller.clickBlock(1, 2, 3, 1);
      this.hit(1, 1);
      this.controller.resetBlockRemoving();
      this.controller.clickBlock(1, 2, 3, 1);
      assertEquals(2, this.stone.timesClicked);
      // Moving the held button to x 2 while block 1 holds damage sends status 0 for the new block,
      // skips the callback and sets damage back to zero.
      this.hit(1, 1);
      this.hit(2, 1);
      assertEquals(List.of(dig(0, 1), dig(0, 1), dig(0, 2)), this.sent);
      assertEquals(2, this.stone.timesClicked);
      // With partial time 1 the blend gives the current damage alone, here 0 after the switch.
      this.controller.setPartialTime(1.0F);
      assertEquals(0.0F, this.mc.itemRenderer.equippedProgress, 0.0F);
   }

   @Test
   public void aBlockThatVanishedStopsDiggingWithNothingSent() {
      this.controller.clickBlock(1, 2, 3, 1);
      // Air under the dig ends it on the next hit with no packet, so a later click starts over and
      // sends status 0 again.
      this.world.setBlockId(1, 2, 3, 0);
      this.hit(1, 1);
      assertEquals(List.of(dig(0, 1)), this.sent);
      this.controller.clickBlock(1, 2, 3, 1);
      assertEquals(2, this.sent.size());
   }

   @Test
   public void breakingPlaysTheEffectClearsTheBlockAndWearsTheTool() {
      this.world.setBlockId(4, 2, 3, 3);
      // The effect data is the id plus metadata times 256: 3 + 2 * 256 = 515.
      this.world.metadata.put(List.of(4, 2, 3), 2);
      this.controller.clickBlock(4, 2, 3, 1);
      assertEquals(List.of(dig(0, 4)), this.sent);
      assertEquals(List.of(List.of(2001, 4, 2, 3, 515)), this.world.auxEffects);
      assertEquals(0, this.world.getBlockId(4, 2, 3));
      assertEquals(1, this.ore.timesDestroyed);
      // The first break wears the tool to 1, its limit, and the same stack stays in the slot.
      assertEquals(1, this.tool.getItemDamage());
      assertSame(this.tool, this.player.inventory.mainInventory[0]);

      this.world.setBlockId(4, 2, 3, 3);
      // The second break brings damage to 2, over the limit, so the stack size drops to 0 and the
      // slot is emptied.
      this.controller.clickBlock(4, 2, 3, 1);
      assertNull(this.player.inventory.mainInventory[0]);
      this.world.setBlockId(4, 2, 3, 3);
      // With nothing in hand the block still breaks, and its destroy callback still runs.
      this.controller.clickBlock(4, 2, 3, 1);
      assertEquals(3, this.ore.timesDestroyed);
   }

   @Test
   public void setCreativeSwitchesAbilitiesAndModeBothWays() {
      this.controller.setCreative(true);
      assertTrue(this.player.allowFlying && this.player.disableDamage);
      assertFalse(this.controller.isSurvival() || this.controller.canPlaceBlocks());
      assertTrue(this.controller.isCreative() && this.controller.isCreativeFlying());
      assertEquals(5.0F, this.controller.getBlockReachDistance(), 0.0F);
      assertTrue(this.controller.hasExtendedReach());

      // Flying that was turned on by hand must be turned off when leaving creative.
      this.player.isFlying = true;
      this.controller.setCreative(false);
      assertFalse(this.player.allowFlying || this.player.disableDamage || this.player.isFlying);
      assertTrue(this.controller.isSurvival() && this.controller.canPlaceBlocks());
      assertFalse(this.controller.isCreative() || this.controller.isCreativeFlying());
      assertEquals(4.0F, this.controller.getBlockReachDistance(), 0.0F);
      assertFalse(this.controller.hasExtendedReach());
   }

   @Test
   public void creativeHitRemovesTheBlockAtOnceAndHeldCallsWaitFive() {
      this.controller.setCreative(true);
      // The effect data is 1 + 2 * 256 = 513, and the creative break leaves the tool unworn.
      this.world.metadata.put(List.of(1, 2, 3), 2);
      this.controller.clickBlock(1, 2, 3, 1);
      assertEquals(0, this.world.getBlockId(1, 2, 3));
      assertEquals(List.of(List.of(2001, 1, 2, 3, 513)), this.world.auxEffects);
      assertEquals(1, this.stone.timesDestroyed);
      assertEquals(0, this.tool.getItemDamage());

      // A creative break also starts the five-call delay. Five held calls on x 2 send nothing, and
      // the sixth sends status 0 and removes that block at once.
      this.hit(2, 5);
      assertEquals(List.of(dig(0, 1)), this.sent);
      this.hit(2, 1);
      assertEquals(List.of(dig(0, 1), dig(0, 2)), this.sent);
      assertEquals(0, this.world.getBlockId(2, 2, 3));
      this.world.setBlockId(2, 2, 3, 1);
      // That removal restarted the delay, so five more held calls on the restored block send
      // nothing.
      this.hit(2, 5);
      assertEquals(2, this.sent.size());

      // Clicking air plays no effect.
      this.controller.clickBlock(5, 2, 3, 1);
      assertEquals(2, this.world.auxEffects.size());
      assertTrue(this.controller.breakBlock(2, 2, 3, 1));
      assertEquals(0, this.world.getBlockId(2, 2, 3));
      assertEquals(0, this.tool.getItemDamage());
   }

   @Test
   public void useItemOnBlockSendsThePlacementFirst() {
      ItemStack blocks = new ItemStack(1, 2, 0);
      this.player.inventory.mainInventory[0] = blocks;
      // The placement packet is queued before the item acts. Face 1 puts the block one above, at y
      // 3, and uses one of the two.
      assertTrue(this.controller.useItemOnBlock(this.player, this.world, blocks, 1, 2, 3, 1));
      assertEquals(List.of(new PacketPlayerBlockPlacement(1, 2, 3, 1, blocks)), this.sent);
      assertEquals(1, this.world.getBlockId(1, 3, 3));
      assertEquals(1, blocks.stackSize);

      new Block(5, 1.0F) {
         @Override
         public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer entityplayer) {
            return true;
         }
      };
      // Block 5 answers activation with true, so the item is not used and nothing appears above.
      // This anonymous block stays in the static list after the test.
      this.world.setBlockId(5, 2, 3, 5);
      assertTrue(this.controller.useItemOnBlock(this.player, this.world, blocks, 5, 2, 3, 1));
      assertEquals(0, this.world.getBlockId(5, 3, 3));
      // A null item on a plain block gives false, yet its placement packet is still sent, which
      // makes three.
      assertFalse(this.controller.useItemOnBlock(this.player, this.world, null, 2, 2, 3, 1));
      assertEquals(3, this.sent.size());
   }

   @Test
   public void creativeUseItemOnBlockGivesCountAndDamageBack() {
      // Its use sets damage 4, then places id 290 and takes one from the stack.
      ItemStack hoe = new ItemStack(290, 1, 10) {
         @Override
         public boolean useItem(EntityPlayer entityplayer, World world, int x, int y, int z, int face) {
            this.setItemDamage(4);
            return super.useItem(entityplayer, world, x, y, z, face);
         }
      };
      this.controller.setCreative(true);
      // In creative the controller restores the count of 1 and the damage of 0 it held before the
      // use.
      assertTrue(this.controller.useItemOnBlock(this.player, this.world, hoe, 1, 2, 3, 1));
      assertEquals(290, this.world.getBlockId(1, 3, 3));
      assertEquals(1, hoe.stackSize);
      assertEquals(0, hoe.getItemDamage());
   }

   @Test
   public void sendUseItemWritesAChangedStackBackIntoTheHeldSlot() {
      ItemStack food = new ItemStack(260, 2, 0);
      // The packet carries the held item, here the tool, not the stack passed in, with -1
      // coordinates and direction 255.
      assertTrue(this.controller.sendUseItem(this.player, this.world, food));
      assertEquals(List.of(new PacketPlayerBlockPlacement(-1, -1, -1, 255, this.tool)), this.sent);
      // The right click took the food from 2 to 1, a change, so the stack is written into the held
      // slot.
      assertSame(food, this.player.inventory.mainInventory[0]);
      assertTrue(this.controller.sendUseItem(this.player, this.world, food));
      // The second use brings it to 0, and the slot is emptied.
      assertNull(this.player.inventory.mainInventory[0]);

      ItemStack bow = new ItemStack(261, 1, 0) {
         @Override
         public ItemStack onItemRightClick(World world, EntityPlayer entityplayer) {
            return this;
         }
      };
      // The same object with the same count counts as no change, so the result is false and the
      // slot is left as it was.
      assertFalse(this.controller.sendUseItem(this.player, this.world, bow));
      assertNull(this.player.inventory.mainInventory[0]);
   }

   @Test
   public void attackAndUseEntitySendThePacketAndActOnTheTarget() {
      Entity target = new Entity();
      this.controller.attackEntity(this.player, target);
      this.controller.interactWithEntity(this.player, target);
      // Action 0 is the attack and 1 the use. Each call also acts on the target.
      assertEquals(List.of(new PacketUseEntity(this.player.entityId, target.entityId, 0), new PacketUseEntity(this.player.entityId, target.entityId, 1)), this.sent);
      assertEquals(1, target.timesAttacked);
      assertEquals(1, target.timesUsed);
   }

   @Test
   public void windowClickSendsTheClickWithItsResultAndTransactionId() {
      Container chest = new Container(new ItemStack[] {null, this.tool});
      // The chest has handed out id 1 already, so the controller's own request gets 2 for the
      // packet.
      chest.getNextTransactionID(this.player.inventory);
      this.player.openContainer = chest;
      assertSame(this.tool, this.controller.windowClick(7, 1, 0, true, this.player));
      assertEquals(List.of(new PacketWindowClick(7, 1, 0, true, this.tool, (short)2)), this.sent);
   }

   @Test
   public void creativeInventorySendsSlotsAndDropsOnlyInCreativeMode() {
      ItemStack stack = new ItemStack(4, 0, 0);
      stack.setItemDamage(3);
      // In survival neither call sends anything.
      this.controller.sendSlotChange(stack, 36);
      this.controller.dropItem(stack);
      assertTrue(this.sent.isEmpty());

      this.controller.setCreative(true);
      this.controller.sendSlotChange(stack, 36);
      this.controller.sendSlotChange(null, 37);
      this.controller.dropItem(stack);
      this.controller.dropItem(null);
      // The slot packet carries count 1 for this count-0 stack, while the drop, at slot -1,
      // carries 0. A null slot gives id -1 and zeros, and dropping null sends nothing.
      assertEquals(List.of(new PacketCreativeSlot(36, 4, 1, 3), new PacketCreativeSlot(37, -1, 0, 0), new PacketCreativeSlot(-1, 4, 0, 3)), this.sent);
   }

   @Test
   public void heldSlotIsSentOnlyWhenChangedOnTickAndBeforeActions() {
      Entity target = new Entity();
      // The held slot starts at 0, which matches what the controller recorded at init, so this
      // tick sends nothing. Each change is sent once, on the next tick or just before an entity
      // action's packet.
      this.controller.tick();
      this.player.inventory.currentItem = 2;
      this.controller.tick();
      this.controller.tick();
      this.player.inventory.currentItem = 3;
      this.controller.interactWithEntity(this.player, target);
      assertEquals(List.of(new PacketCurrentSlot(2), new PacketCurrentSlot(3), new PacketUseEntity(this.player.entityId, target.entityId, 1)), this.sent);
      // Each tick updates the effects once.
      assertEquals(3, this.mc.effectRenderer.updates);
   }

   @Test
   public void setPartialTimeInterpolatesDamageIntoBothRenderers() {
      // With no dig the damage is zero, so both renderers are set to 0.
      this.mc.itemRenderer.equippedProgress = 9.0F;
      this.mc.entityRenderer.prevEquippedProgress = 9.0F;
      this.controller.setPartialTime(0.5F);
      assertEquals(0.0F, this.mc.itemRenderer.equippedProgress + this.mc.entityRenderer.prevEquippedProgress, 0.0F);

      this.controller.clickBlock(1, 2, 3, 1);
      this.hit(1, 3);
      // The tick stores the 0.375 from three hits as the previous value. One more hit makes 0.5,
      // and halfway gives 0.375 + 0.125 * 0.5 = 0.4375.
      this.controller.tick();
      this.hit(1, 1);
      this.controller.setPartialTime(0.5F);
      assertEquals(0.4375F, this.mc.itemRenderer.equippedProgress, 0.0F);
      assertEquals(0.4375F, this.mc.entityRenderer.prevEquippedProgress, 0.0F);
   }

   @Test
   public void joiningGivesABoundPlayerTurnedToYawMinus180() {
      // The cast shows that createPlayer builds the multiplayer player type, whose queue is this
      // handler.
      assertSame(this.handler, ((EntityClientPlayerMP)this.player).sendQueue);
      assertEquals(-180.0F, this.player.rotationYaw, 0.0F);
   }

   @Test
   public void syncPlayerSendsStatusFiveThenClosesTheScreen() {
      this.player.openContainer = new Container(new ItemStack[1]);
      // After status 5 is sent, the screen closes, which puts the player's own inventory container
      // back.
      this.controller.syncPlayer(this.player);
      assertEquals(List.of(new PacketBlockDig(5, 0, 0, 0, 255)), this.sent);
      assertSame(this.player.inventoryContainer, this.player.openContainer);
   }
}
