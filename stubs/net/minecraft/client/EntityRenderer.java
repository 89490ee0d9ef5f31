package net.minecraft.client;

/**
 * Stand-in for the game's entity renderer: only the progress the controller writes.
 */
public class EntityRenderer {
   public float prevEquippedProgress = 0.0F;
}
