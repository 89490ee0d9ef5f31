package net.minecraft.move;

import net.minecraft.client.Minecraft;
import unnamed.NetClientHandler;
import unnamed.World;

/**
 * Stand-in for the game's local player in a multiplayer session, bound to the send queue.
 */
public class EntityClientPlayerMP extends EntityPlayerSP {
   public final NetClientHandler sendQueue;

   public EntityClientPlayerMP(Minecraft minecraft, World world, String session, NetClientHandler netclienthandler, Object extra) {
      super(minecraft, world, session, world.worldInfo.gameType);
      this.sendQueue = netclienthandler;
   }
}
