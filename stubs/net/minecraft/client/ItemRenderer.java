package net.minecraft.client;

/**
 * Stand-in for the game's held-item renderer: only the progress the controller writes.
 */
public class ItemRenderer {
   public float equippedProgress = 0.0F;
}
