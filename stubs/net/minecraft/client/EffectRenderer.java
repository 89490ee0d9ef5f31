package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's effect renderer: keeps each sound asked for, as name, position, volume
 * and pitch, and counts the updates.
 */
public class EffectRenderer {
   public final List<List<Object>> sounds = new ArrayList<>();
   public int updates = 0;

   public void playSound(String name, float x, float y, float z, float volume, float pitch) {
      this.sounds.add(List.of(name, x, y, z, volume, pitch));
   }

   public void updateEffects() {
      ++this.updates;
   }
}
