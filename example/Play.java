import net.minecraft.client.Minecraft;
import unnamed.Block;
import unnamed.ItemStack;
import unnamed.NetClientHandler;
import unnamed.NetworkPlayerController;
import unnamed.World;

/**
 * Plays the game's part: a client with a small world, the network controller and its player. It
 * digs one block in survival mode and hits the other in creative mode, then prints the packets
 * sent, in order, and what stands at both positions.
 */
public class Play {
   public static void main(String[] args) {
      Minecraft mc = new Minecraft();
      World world = new World();
      mc.theWorld = world;
      // Each Block puts itself in Block.blocksList under its id, so the objects need not be kept.
      new Block(1, 0.25F);
      new Block(3, 0.5F);
      world.setBlockId(0, 64, 0, 1);
      world.setBlockId(2, 64, 0, 3);
      NetClientHandler handler = new NetClientHandler();
      NetworkPlayerController controller = new NetworkPlayerController(mc, handler);
      mc.thePlayer = controller.createPlayer(world);
      controller.onPlayerInit(mc.thePlayer);
      mc.thePlayer.inventory.mainInventory[0] = new ItemStack(270, 1, 59);

      // The button is held on the first block: one click, then a hit each tick until it breaks.
      controller.clickBlock(0, 64, 0, 1);
      // The loop ends once the id reads 0; at 0.25 per hit, four hits bring the damage to 1.
      while (world.getBlockId(0, 64, 0) != 0) {
         controller.onPlayerDamageBlock(0, 64, 0, 1);
         controller.tick();
      }

      // Creative mode starts only here, so the first block went through the survival dig.
      controller.setCreative(true);
      controller.clickBlock(2, 64, 0, 1);

      handler.sendQueue.forEach(System.out::println);
      System.out.println("block at 0, 64, 0: " + world.getBlockId(0, 64, 0));
      System.out.println("block at 2, 64, 0: " + world.getBlockId(2, 64, 0));
   }
}
