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

   /**
    * Unlike enableAbilities, this also clears isFlying, so a player flying when creative mode ends
    * is not left in the air.
    */
   public static void disableAbilities(EntityPlayer entityplayer) {
      entityplayer.allowFlying = false;
      entityplayer.disableDamage = false;
      entityplayer.isFlying = false;
   }

   /**
    * Breaks the hit block through the controller, which in creative mode removes it without wearing
    * the held item. Air is left alone.
    */
   public static void clickBlockCreative(Minecraft minecraft, PlayerController playercontroller, int i, int j, int k, int l) {
      // The result of breakBlock is dropped, so callers can't tell whether anything was removed.
      playercontroller.breakBlock(i, j, k, l);
   }
}
