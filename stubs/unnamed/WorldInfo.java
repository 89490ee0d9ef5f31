package unnamed;

/**
 * Stand-in for the game's world settings: only the game type.
 */
public class WorldInfo {
   public int gameType = 0;
}
