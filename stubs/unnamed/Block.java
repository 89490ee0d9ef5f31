package unnamed;

/**
 * Stand-in for the game's block: registered under its id, with how much of it one hit digs, and
 * a count of the clicks and destroys it saw.
 */
public class Block {
   public static final Block[] blocksList = new Block[256];
   public final int blockId;
   public final StepSound stepSound = new StepSound("stone", 1.0F, 1.0F);
   private final float relativeHardness;
   public int timesClicked = 0;
   public int timesDestroyed = 0;

   public Block(int id, float relativeHardness) {
      this.blockId = id;
      this.relativeHardness = relativeHardness;
      blocksList[id] = this;
   }

   /**
    * This ignores the player, whose held tool changes this value in the game.
    */
   public float getPlayerRelativeBlockHardness(EntityPlayer entityplayer) {
      return this.relativeHardness;
   }

   public void onBlockClicked(World world, int x, int y, int z, EntityPlayer entityplayer) {
      ++this.timesClicked;
   }

   /**
    * A plain block takes no activation.
    */
   public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer entityplayer) {
      return false;
   }

   public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int metadata) {
      ++this.timesDestroyed;
   }
}
