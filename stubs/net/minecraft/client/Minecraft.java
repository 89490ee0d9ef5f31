package net.minecraft.client;

import unnamed.EntityPlayer;
import unnamed.World;

/**
 * Stand-in for the game's client, which is the host and can't be had here: only the fields the
 * controller reads.
 */
public class Minecraft {
   public World theWorld;
   public EntityPlayer thePlayer;
   public String session = "Player";
   public final EffectRenderer effectRenderer = new EffectRenderer();
   public final ItemRenderer itemRenderer = new ItemRenderer();
   public final EntityRenderer entityRenderer = new EntityRenderer();
}
