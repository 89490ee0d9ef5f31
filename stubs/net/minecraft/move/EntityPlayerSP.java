package net.minecraft.move;

import net.minecraft.client.Minecraft;
import unnamed.EntityPlayer;
import unnamed.World;

/**
 * Stand-in for the game's local player.
 */
public class EntityPlayerSP extends EntityPlayer {
   public EntityPlayerSP(Minecraft minecraft, World world, String session, int gameType) {
   }
}
