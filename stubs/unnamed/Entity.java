package unnamed;

/**
 * Stand-in for the game's entity: a new id each, and a count of the attacks and uses it got.
 */
public class Entity {
   private static int nextEntityId = 1;
   public int entityId = nextEntityId++;
   public float rotationYaw = 0.0F;
   public int timesAttacked = 0;
   public int timesUsed = 0;
}
