package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Creative mode for the network controller: the player's abilities, and the hit that removes a
 * block at once.
 */
public class ClientUtil {
   public static void enableAbilities(EntityPlayer entityplayer) {
      entityplayer.allowFlying = true;
      entityplayer.disableDamage = true;
   }

   public static void disableAbilities(EntityPlayer entityplayer) {
      entityplayer.allowFlying = false;
      entityplayer.disableDamage = false;
      entityplayer.isFlying = false;
   }

   /**
    * Breaks the hit block the way PlayerController.breakBlock does. It can't go through the
    * controller, whose breakBlock breaks nothing in creative mode. Air is left alone.
    */
   public static void clickBlockCreative(Minecraft minecraft, PlayerController playercontroller, int i, int j, int k, int l) {
      World world = minecraft.theWorld;
      Block block = Block.blocksList[world.getBlockId(i, j, k)];
      if (block != null) {
         int i1 = world.getBlockMetadata(i, j, k);
         world.playAuxSFX(2001, i, j, k, block.blockId + i1 * 256);
         if (world.setBlockId(i, j, k, 0)) {
            block.onBlockDestroyedByPlayer(world, i, j, k, i1);
         }
      }
   }
}
