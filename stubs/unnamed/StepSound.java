package unnamed;

/**
 * Stand-in for the game's block sound.
 */
public class StepSound {
   private final String name;
   private final float volume;
   private final float pitch;

   public StepSound(String name, float volume, float pitch) {
      this.name = name;
      this.volume = volume;
      this.pitch = pitch;
   }

   /**
    * This returns the bare name, while the game's adds a "step." prefix.
    */
   public String getBreakSound() {
      return this.name;
   }

   public float getVolume() {
      return this.volume;
   }

   public float getPitch() {
      return this.pitch;
   }
}
