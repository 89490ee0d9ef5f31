package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's world: a block id and a metadata value per position (absent means 0),
 * and each effect it was asked to play, as effect, x, y, z and data.
 */
public class World {
   public final WorldInfo worldInfo = new WorldInfo();
   public final Map<List<Integer>, Integer> blockIds = new HashMap<>();
   public final Map<List<Integer>, Integer> metadata = new HashMap<>();
   public final List<List<Integer>> auxEffects = new ArrayList<>();

   public int getBlockId(int x, int y, int z) {
      return this.blockIds.getOrDefault(List.of(x, y, z), 0);
   }

   public int getBlockMetadata(int x, int y, int z) {
      return this.metadata.getOrDefault(List.of(x, y, z), 0);
   }

   /**
    * A new id drops the metadata. True when the world changed.
    */
   public boolean setBlockId(int x, int y, int z, int id) {
      if (this.getBlockId(x, y, z) == id) {
         return false;
      }
      this.blockIds.put(List.of(x, y, z), id);
      this.metadata.remove(List.of(x, y, z));
      return true;
   }

   public void playAuxSFX(int effect, int x, int y, int z, int data) {
      this.auxEffects.add(List.of(effect, x, y, z, data));
   }
}
